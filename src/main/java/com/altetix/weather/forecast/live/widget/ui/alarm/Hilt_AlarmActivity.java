/*
 * Injects AlarmActivity's dependencies through Hilt. The constructor registers a context-available
 * listener that calls inject(). inject() fetches the activity component and passes this instance
 * to AlarmActivityInjector. componentManager() builds the component manager lazily, and
 * generatedComponent() and initComponentHolder() both reuse it. The manager's
 * SavedStateHandleHolder is attached in onCreate and cleared in onDestroy, so the holder is kept
 * only between those two callbacks.
 */
package com.altetix.weather.forecast.live.widget.ui.alarm;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import alarm.AlarmActivityInjector;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_AlarmActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager assigned inside the lock is seen fully built by threads that read
     * it without taking the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_AlarmActivity() {
        // Registering in the constructor puts the listener in place before the activity receives
        // its context.
        registerInjectionListener();
    }

    /**
     * Defers injection until the activity has a context.
     */
    public final void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so a repeated callback or a nested call during
            // injection finds it true and returns without injecting twice.
            injected = true;
            ((AlarmActivityInjector) generatedComponent()).inject((AlarmActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once a manager exists. The inner check stops two threads
        // that both saw null from each creating a manager.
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
        // Hilt's activity factory is used for view models, with the inherited factory passed in as
        // its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. Without a GeneratedComponentManager, componentHolder stays null.
        initComponentHolder();
    }

    public final void initComponentHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                // Only an invalid holder receives the default view-model creation extras. A valid
                // holder keeps the extras it already has.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Releases the holder's saved state when the activity goes away. The guard covers the
            // case where initComponentHolder never stored a holder.
            componentHolder.clear();
        }
    }

}
