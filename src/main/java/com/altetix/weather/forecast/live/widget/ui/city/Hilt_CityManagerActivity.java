package com.altetix.weather.forecast.live.widget.ui.city;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activitycontext.OnContextAvailableListener;

import annotations.CallSuper;
import annotations.Nullable;

import app.city.CityManagerNavigator;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import components.ComponentContextHolder;
import components.ComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import generatedcomponents.ComponentApplication;
import generatedcomponents.GeneratedComponentOwner;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_CityManagerActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so threads reading outside the lock see the completed manager.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ComponentContextHolder componentHolder;

    public Hilt_CityManagerActivity() {
        // Injection waits for the context callback instead of running during construction.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Guard set before attaching, so attachActivity runs at most once per instance, with
            // no retry on failure.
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
    public final ComponentManager componentManager() {
        // Double-checked locking: one manager per instance, and no lock once it exists.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Reached only under componentLock and at most once per instance.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Runs after super.onCreate. When the application is not a ComponentApplication, no holder
        // is kept.
        if (getApplication() instanceof ComponentApplication) {
            ComponentContextHolder holder =
                    componentManager()
                            .getContextHolder();
            this.componentHolder = holder;
            if (holder.needsExtras()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears extras so they do not outlive this activity.
            componentHolder.extras = null;
        }
    }

}
