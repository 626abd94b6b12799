/*
 * Connects AirMoreActivity to Hilt. The constructor adds a context-available listener that calls
 * inject(), which casts the activity component to AirMoreActivityEntryPoint and injects this
 * instance. componentManager() creates the component manager on first use, and onCreate then uses
 * it to obtain a SavedStateHandleHolder. onDestroy clears that holder. View models are built
 * through a Hilt factory that wraps the inherited one.
 */
package com.altetix.weather.forecast.live.widget.ui.aqi;

import android.content.Context;
import android.os.Bundle;

import airquality.AirMoreActivityEntryPoint;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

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
public abstract class Hilt_AirMoreActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile field read outside the lock in componentManager(), so a manager published by
     * another thread is seen complete.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true once set, making inject() a no-op on every call after the first.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_AirMoreActivity() {
        // The listener must exist before the context arrives, so it is added while the object is
        // being constructed.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Marked before the entry point runs, so a nested call during injection cannot inject
            // a second time.
            injected = true;
            ((AirMoreActivityEntryPoint) generatedComponent()).inject((AirMoreActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: only the first caller to reach the inner null check creates the
        // manager, and later calls return without locking.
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
        // Hilt's activity factory creates view models, with the superclass factory supplied as its
        // delegate.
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
        // A holder is only fetched when the application is a GeneratedComponentManager. Otherwise
        // componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder =
                    componentManager()
                            .getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                // An invalid holder is given the default view-model creation extras, and a valid
                // one is left unchanged.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears the stored holder on destroy. The null check covers applications that never
            // supplied one.
            componentHolder.clear();
        }
    }

}
