/*
 * Holds the injection wiring for the add-location widget activity: the constructor registers a
 * listener that injects the activity once its context is available, and componentManager lazily
 * builds one ActivityComponentManager that generatedComponent and inject both use. onCreate then
 * binds the default view-model creation extras to the saved-state holder, and onDestroy clears
 * that holder. The view-model factory is wrapped so view models come from the component graph
 * rather than only from the superclass factory.
 */
package com.altetix.weather.forecast.live.widget.ui.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.widget.WidgetAddLocationInjector;

public abstract class Hilt_WidgetAddLocationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Set only in bindViewModelExtras, and only when the application is a
     * GeneratedComponentManager; otherwise it stays null, which is why onDestroy checks it before
     * clearing.
     */
    public SavedStateHandleHolder contextHolder;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads that skip the lock.
     */
    public volatile ActivityComponentManager managerInstance;

    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_WidgetAddLocationActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void bindViewModelExtras() {
        if (getApplication() instanceof GeneratedComponentManager) {
            contextHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports invalid, so a holder that is
            // already bound keeps its existing extras.
            if (contextHolder.isInvalid()) {
                contextHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (managerInstance == null) {
            synchronized (lock) {
                if (managerInstance == null) {
                    managerInstance = createComponentManager();
                }
            }
        }
        return managerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection run at most once even if the context listener fires again; it
        // is set before the call, so an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((WidgetAddLocationInjector) generatedComponent()).inject((WidgetAddLocationActivity) this);
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViewModelExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (contextHolder != null) {
            contextHolder.clear();
        }
    }
}
