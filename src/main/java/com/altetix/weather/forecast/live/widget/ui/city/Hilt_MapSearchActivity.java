package com.altetix.weather.forecast.live.widget.ui.city;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activitycontext.OnContextAvailableListener;

import annotations.CallSuper;
import annotations.Nullable;

import app.city.MapSearchActivityInjector;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import components.ComponentContextHolder;
import components.ComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import generatedcomponents.ComponentApplication;
import generatedcomponents.GeneratedComponentOwner;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_MapSearchActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile so a reader that bypasses the lock gets a completely built manager.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ComponentContextHolder componentHolder;

    public Hilt_MapSearchActivity() {
        // Injection is deferred to the context callback registered here.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Flag set first, so inject() takes effect at most once, even after a failure.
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
    public final ComponentManager componentManager() {
        // Double-checked locking: the lock is taken only until the manager exists, and never
        // yields two managers.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the inherited factory as the delegate of the wrapped one.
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
        // Runs after super.onCreate. Without a ComponentApplication, componentHolder stays null.
        if (getApplication() instanceof ComponentApplication) {
            ComponentContextHolder holder =
                    componentManager()
                            .getContextHolder();
            this.componentHolder = holder;
            // Extras are set only when requested by the holder.
            if (holder.needsExtras()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears extras so the holder does not retain them past onDestroy.
            componentHolder.extras = null;
        }
    }

}
