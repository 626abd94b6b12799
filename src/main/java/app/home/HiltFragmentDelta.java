package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import f.l0_2;

import j9.p_2;

import app.base.BaseFragment;

/**
 * Base for HomeFragment only. inject casts this to that type, so any other subclass fails with
 * ClassCastException.
 */
public abstract class HiltFragmentDelta extends BaseFragment implements s9.d_2 {
    public ContextWrapper contextWrapper;
    public boolean contextSet;
    public volatile j9.g_2 componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Creates the wrapped context only once.
    private void initContextWrapper() {
        // Later calls keep the first wrapper, even if the base context has changed since.
        if (contextWrapper == null) {
            contextWrapper = new p_2.a_2(super.getContext(), this);
            contextSet = e9.a_2.a(super.getContext());
        }
    }

    @f.i_2
    @Override
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so the first attach always passes the check and a later
        // attach is compared with the earlier wrapper.
        ContextWrapper wrapper = contextWrapper;
        s9.f_2.d(
                wrapper == null || j9.g_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach this returns null unless contextSet is true. Once a wrapper exists and
        // contextSet is true, it is returned even after the base context is gone.
        if (super.getContext() == null && !contextSet) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final j9.g_2 componentManager() {
        // Double-checked locking. volatile makes the built manager visible to other threads, and
        // createComponentManager runs at most once.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager();
                }
            }
        }
        return componentCache;
    }

    public j9.g_2 createComponentManager() {
        return new j9.g_2(this);
    }

    @f.i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapper built with this fragment, not the
        // plain base context.
        return inflater.cloneInContext(new p_2.a_2(inflater, this));
    }

    public void inject() {
        // Both onAttach overloads call this, and the fragment may attach again. The flag limits
        // injection to one run.
        if (!injected) {
            injected = true;
            WeatherComponent injector = (WeatherComponent) generatedComponent();
            injector.inject((HomeFragment) this);
        }
    }
}
