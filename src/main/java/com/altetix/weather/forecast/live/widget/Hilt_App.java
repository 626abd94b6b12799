/*
 * Base Application that builds the app's Dagger component through ApplicationComponentManager and
 * injects the App subclass once, in onCreate, before the superclass runs.
 */
package com.altetix.weather.forecast.live.widget;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import injection.AppInjector;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    /**
     * The supplier builds the component with this application wrapped in ApplicationContextModule.
     * It runs when the manager's generatedComponent() needs the component.
     */
    public final ApplicationComponentManager componentManagerHolder = new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public Object get() {
            DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
            builder.applicationContextModule = new ApplicationContextModule(Hilt_App.this);
            return builder.build();
        }
    });
    public boolean injected = false;

    @Override
    public GeneratedComponentManager componentManager() {
        return componentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerHolder.generatedComponent();
    }

    public final ApplicationComponentManager getComponentManagerHolder() {
        return componentManagerHolder;
    }

    public void inject() {
        // The flag turns repeat calls into no-ops, so an early inject() call is not followed by a
        // second injection in onCreate.
        if (this.injected) {
            return;
        }
        // Set before injectApp runs. That call casts this to App and throws ClassCastException for
        // any other subclass.
        this.injected = true;
        ((AppInjector) componentManagerHolder.generatedComponent()).injectApp((App) this);
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate(), so an App.onCreate that calls super first sees
        // its fields set once that call returns.
        inject();
        super.onCreate();
    }
}
