/*
 * Gives EveryDayJobService, a JobService, its dependency injection. onCreate injects members
 * before the platform's own startup runs, using a service component manager that is created on
 * first use. Injection casts the component to ViewFeature and this instance to EveryDayJobService,
 * so any other subclass would fail that cast.
 */
package com.altetix.weather.forecast.live.widget.service.every;

import android.app.job.JobService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import viewfeature.ViewFeature;

public abstract class Hilt_EveryDayJobService extends JobService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, made under the
        // lock, stops two threads that start together from each building a manager.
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
        if (!injected) {
            injected = true;
            ((ViewFeature) generatedComponent()).inject((EveryDayJobService) this);
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes first so fields are already set when JobService.onCreate and later job
        // callbacks run.
        inject();
        super.onCreate();
    }
}
