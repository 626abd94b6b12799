package com.altetix.weather.forecast.live.widget.ui.city;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activitycontext.OnContextAvailableListener;

import annotations.CallSuper;
import annotations.Nullable;

import app.city.SearchActivityInjector;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import components.ComponentContextHolder;
import components.ComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import generatedcomponents.ComponentApplication;
import generatedcomponents.GeneratedComponentOwner;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentOwner {
    /**
     * Volatile ensures a lock-free reader sees the fully constructed manager.
     */
    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ComponentContextHolder componentHolder;

    public Hilt_SearchActivity() {
        // Registered during construction so it precedes context attachment.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Set before injecting; later callbacks, or a retry after an exception, do nothing.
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
    public final ComponentManager componentManager() {
        // The first check avoids locking. The recheck under componentLock keeps the manager
        // single.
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
     * Invoked only under componentLock, at most once per instance.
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
        // Requires super.onCreate first. Other application types get no holder, and onDestroy then
        // has nothing to clear.
        if (getApplication() instanceof ComponentApplication) {
            ComponentContextHolder holder =
                    componentManager()
                            .getContextHolder();
            this.componentHolder = holder;
            // Extras go to the holder only when it needs them.
            if (holder.needsExtras()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Releases the extras held for this activity.
            componentHolder.extras = null;
        }
    }

}
