/*
 * Gives DetailAllergyActivity Hilt injection. A listener registered in the constructor calls
 * inject() once the context exists, and inject() hands this instance to the
 * AllergyActivityInjector taken from the activity component. A single ActivityComponentManager is
 * built lazily under double-checked locking. generatedComponent(), onCreate and the view-model
 * factory all go through it. onCreate links the manager's SavedStateHandleHolder after
 * super.onCreate, and onDestroy clears it.
 */
package com.altetix.weather.forecast.live.widget.ui.allergy;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.allergy.AllergyActivityInjector;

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
public abstract class Hilt_DetailAllergyActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock; volatile makes the finished object visible to readers that
     * skip the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject() so the injector runs at most once per instance, even if the context callback
     * fires again.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentHolder;

    public Hilt_DetailAllergyActivity() {
        // Runs during construction so injection is hooked up before any context is delivered.
        registerInjectionListener();
    }

    public void inject() {
        if (!injected) {
            // The flag flips before injection starts, so a re-entrant call made while injecting
            // returns at once.
            injected = true;
            ((AllergyActivityInjector) generatedComponent())
                    .inject((DetailAllergyActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Two checks around the lock: the first keeps later calls lock-free, and the second lets
        // only one racing thread create the manager.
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
        // Called only from componentManager(), inside the lock, the first time the cached value is
        // null.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt while keeping the superclass factory as the
        // fallback delegate.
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
        // Only a GeneratedComponentManager gets a holder. Otherwise componentHolder stays null and
        // onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder =
                    componentManager()
                            .getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                // Extras are supplied only when the holder reports itself invalid.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            // Clears the holder's saved state on destroy. The holder stays null when onCreate
            // skipped it.
            componentHolder.clear();
        }
    }

}
