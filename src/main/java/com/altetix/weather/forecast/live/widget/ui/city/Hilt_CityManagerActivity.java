/*
 * Wires CityManagerActivity into Hilt. A listener set up in the constructor calls inject() when
 * the context becomes available, and inject() passes this instance to attachActivity on the
 * CityManagerNavigator obtained from the activity component. That component comes from one lazily
 * built, lock-guarded ActivityComponentManager, which onCreate also uses to obtain the
 * SavedStateHandleHolder. onDestroy clears the holder, and view models come from a Hilt factory
 * wrapping the inherited one.
 */
package com.altetix.weather.forecast.live.widget.ui.city;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.city.CityManagerNavigator;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_CityManagerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager() never sees a partly built manager
     * from another thread.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures attachActivity runs at most once for this instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_CityManagerActivity() {
        // Adding the listener at construction means it is ready before the activity's context is
        // available.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Flag set first, so a call that re-enters inject() while attachActivity runs returns
            // immediately.
            injected = true;
            ((CityManagerNavigator) generatedComponent())
                    .attachActivity((CityManagerActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Lock-free fast path once the manager is set. Inside the lock the null check is repeated,
        // so concurrent first callers create only one manager.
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
        // View models are created through Hilt, with the superclass factory kept as the delegate.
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
        // Runs after super.onCreate. When the application is not a GeneratedComponentManager, no holder
        // is kept.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder =
                    componentManager()
                            .getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                // Only an invalid holder receives the default creation extras.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears the saved state kept in the holder when the activity is destroyed, if
            // onCreate stored one.
            componentHolder.clear();
        }
    }

}
