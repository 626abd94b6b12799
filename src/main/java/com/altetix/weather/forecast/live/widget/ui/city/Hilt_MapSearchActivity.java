/*
 * Sets up Hilt injection for MapSearchActivity. A constructor-registered listener calls inject()
 * when the context is ready, and inject() passes this instance to the MapSearchActivityInjector
 * from the activity component. componentManager() creates the manager once under double-checked
 * locking and reuses it for generatedComponent() and the SavedStateHandleHolder. onCreate keeps
 * the SavedStateHandleHolder, and onDestroy clears it. View models come from a Hilt factory
 * wrapping the inherited one.
 */
package com.altetix.weather.forecast.live.widget.ui.city;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.city.MapSearchActivityInjector;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_MapSearchActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager created under the lock by one thread is seen fully constructed by
     * others reading without the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting this instance twice.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_MapSearchActivity() {
        // The listener is added during construction, which is before any context can be delivered
        // to it.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Flipped before injection begins, so a re-entrant inject() call during injection
            // returns at once.
            injected = true;
            ((MapSearchActivityInjector) generatedComponent())
                    .inject((MapSearchActivity)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Only the first caller to find the field null inside the lock creates a manager, and
        // later calls skip locking altogether.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View-model creation goes through Hilt, with the inherited factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Defers injection until the activity has a context.
     */
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. Without a GeneratedComponentManager, componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder =
                    componentManager()
                            .getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                // Default creation extras are applied only when the holder is invalid.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Releases the holder's saved state on destroy. Guarded because it may never have been
            // set.
            componentHolder.clear();
        }
    }

}
