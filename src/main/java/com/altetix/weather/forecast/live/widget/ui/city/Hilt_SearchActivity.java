/*
 * Provides Hilt injection for SearchActivity. The constructor adds a context-available listener
 * that calls inject(), which injects this instance through the SearchActivityInjector taken from
 * the activity component. The ActivityComponentManager is built on first use behind a lock, then
 * reused by generatedComponent() and onCreate. onCreate stores the manager's
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
 */
package com.altetix.weather.forecast.live.widget.ui.city;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.city.SearchActivityInjector;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() sees a manager fully built by another
     * thread.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject() effective only on its first call.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_SearchActivity() {
        // Registers the injection callback during construction so it is waiting when the context
        // is attached.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs, so a nested call cannot inject a second time.
            injected = true;
            ((SearchActivityInjector) generatedComponent())
                    .inject((SearchActivity)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Two null checks: the outer one avoids locking after setup, and the inner one lets a
        // single racing thread create the manager.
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
        // Hilt's activity factory creates view models and delegates to the superclass factory.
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
        // Only a GeneratedComponentManager application supplies a holder. Otherwise
        // componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder =
                    componentManager()
                            .getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                // An invalid holder is given the default view-model creation extras.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears the holder on destroy, when onCreate stored one.
            componentHolder.clear();
        }
    }

}
