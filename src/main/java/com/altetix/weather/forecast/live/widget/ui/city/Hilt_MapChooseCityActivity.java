/*
 * Handles Hilt injection for MapChooseCityActivity. The constructor adds a context-available
 * listener, and that listener calls inject() once, which casts the activity component to
 * MapChooseCityActivityInjector and injects this instance. A single ActivityComponentManager is
 * created lazily, and generatedComponent() and onCreate share it. onCreate stores the manager's
 * SavedStateHandleHolder, and onDestroy clears it.
 */
package com.altetix.weather.forecast.live.widget.ui.city;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.city.MapChooseCityActivityInjector;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that creates its component lazily and injects itself once a context is available.
 */
public abstract class Hilt_MapChooseCityActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Written only inside componentLock; volatile publishes it to threads that read it outside the
     * lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Once true, later calls to inject() do nothing, so injection happens at most once.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_MapChooseCityActivity() {
        // Registered at construction time so the callback exists before the context is attached.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // Set ahead of the injector call so a nested call cannot start a second injection.
            injected = true;
            ((MapChooseCityActivityInjector) generatedComponent())
                    .inject((MapChooseCityActivity)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first null check avoids locking after creation, and the second, under the lock,
        // keeps racing threads from building two managers.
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
        // Hilt's activity factory wraps the superclass factory, which it receives as its delegate.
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
        // Without a GeneratedComponentManager application, no holder is fetched and
        // componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder =
                    componentManager()
                            .getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                // An invalid holder gets the default view-model creation extras, and a valid one
                // keeps its current state.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears the holder on destroy. Skipped when onCreate never set one.
            componentHolder.clear();
        }
    }

}
