package com.altetix.weather.forecast.live.widget.ui.hour;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hour.ui.HourListActivityInjector;

import f.i_2;
import f.q0_2;

import j9.a_2;
import j9.l_2;

import s9.c_2;

/**
 * Base for HourListActivity; inject() casts this to HourListActivity, so any other subclass fails
 * on injection.
 */
public abstract class Hilt_HourListActivity extends BaseActivity implements s9.d_2 {
    public volatile a_2 componentManager;
    public l_2 savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HourListActivity() {
        // Injection waits for the context-available callback rather than running during
        // construction.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new b.d_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // If the application is not a c_2, the holder stays null, which is why onDestroy checks
        // it.
        if (getApplication() instanceof c_2) {
            savedStateHandleHolder = componentManager().c();
            // Give the holder the default creation extras if its check passes
            if (savedStateHandleHolder.c()) {
                savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
            }
        }
    }


    public a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory stays the delegate the wrapping factory falls back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so a repeated callback or a failed inject never injects
            // again.
            injected = true;
            ((HourListActivityInjector) generatedComponent()).inject((HourListActivity) this);
        }
    }


    @i_2
    @Override
    public void onCreate(@q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the holder's reference
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    @Override
    public final a_2 componentManager() {
        // Volatile field plus lock: each activity creates exactly one manager, even across
        // threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // double check in case component manager was created while waiting for the lock
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

}
