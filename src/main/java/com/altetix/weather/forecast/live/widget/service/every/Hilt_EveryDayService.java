/*
 * Sets up Hilt injection for EveryDayService, which extends this class: the service's component
 * manager is built lazily on first request, and onCreate injects the service's fields through
 * EveryDayService_GeneratedInjector before LifeService's own creation runs.
 */
package com.altetix.weather.forecast.live.widget.service.every;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import com.altetix.weather.forecast.live.widget.service.LifeService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EveryDayService extends LifeService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking on the volatile field builds at most one manager even when
        // threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so later calls skip injection.
        if (!injected) {
            injected = true;
            EveryDayService_GeneratedInjector injector = (EveryDayService_GeneratedInjector) generatedComponent();
            EveryDayService everyDayService = (EveryDayService) this;
            injector.injectEveryDayService(everyDayService);
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injecting first means the fields are already set while LifeService's onCreate runs.
        inject();
        super.onCreate();
    }
}
