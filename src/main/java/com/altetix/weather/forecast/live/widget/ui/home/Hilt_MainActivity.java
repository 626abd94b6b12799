/*
 * Connects MainActivity to Hilt dependency injection. The constructor registers a
 * context-available callback that calls inject, which gets the activity component from a lazily
 * built ActivityComponentManager and passes the MainActivity to MainActivityInjector. onCreate
 * then takes the SavedStateHandleHolder from that same manager, and onDestroy clears it. ViewModel
 * creation is also routed through Hilt's activity factory.
 */
package com.altetix.weather.forecast.live.widget.ui.home;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.home.MainActivityInjector;

/**
 * Abstract, so it is never created on its own; the cast in inject needs the runtime object to be a
 * MainActivity.
 */
public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Built at most once by componentManager(); volatile so a thread that reads it as non-null
     * outside the lock also sees the fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps the component's injection to a single run per activity instance.
     */
    private boolean injected = false;


    public Hilt_MainActivity() {
        // Registered in the constructor so the callback is already in place when the activity's
        // context becomes available during creation.
        registerContextListener();


    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection is driven by this callback, not by onCreate; the injected flag turns
                // any repeat into a no-op.
                inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // If the application is not a GeneratedComponentManager, the holder stays null, which is why onDestroy checks
        // it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // componentManager() builds the manager here on first use if inject has not already
            // done so.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Give the holder the default creation extras if its check passes
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }


    /**
     * Called from componentManager() under its lock; each call builds a new manager, so any other
     * caller would not get the cached one.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so ViewModels that Hilt can build get their dependencies,
        // while others still fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a re-entrant call made during injection returns at once; if
            // injection throws, later calls do not retry.
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
        }
    }


    /**
     * Subclasses that override onCreate must call this version, or the saved-state holder is never
     * set up and onDestroy has nothing to clear.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        // The holder is cleared only after super.onDestroy, so it stays usable while the
        // superclass tears down.
        super.onDestroy();
        // Release the holder's reference
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path: once the field is set, it is read without taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // double check in case component manager was created while waiting for the lock
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

}
