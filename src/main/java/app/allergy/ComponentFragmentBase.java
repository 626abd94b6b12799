package app.allergy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import f.l0_2;

import j9.p_2;

import s9.d_2;

public abstract class ComponentFragmentBase extends BaseFragment implements d_2 {
    public ContextWrapper contextWrapper;

    public volatile j9.g_2 componentManagerCache;

    public final Object componentLock = new Object();

    public boolean contextFlag;

    public boolean injected = false;

    /**
     * Wraps the host context only once, so a later attach keeps the first wrapper.
     */
    private void initContext() {
        if (contextWrapper == null) {
            this.contextWrapper = new p_2.a_2(super.getContext(), this);
            this.contextFlag = e9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless the flag from the first wrap is set. Otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final j9.g_2 componentManager() {
        // The volatile field and the lock together ensure that only one component manager is ever
        // created per fragment.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public j9.g_2 createComponentManager() {
        return new j9.g_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @f.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run for one attach, and inject's flag turns the second call
        // into a no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that wraps it.
        return localInflater.cloneInContext(new p_2.a_2(localInflater, this));
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call never injects twice. The cast
            // only succeeds when this is an AllergyPagerFragment.
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((AllergyPagerFragment) this);
        }
    }

    @Override
    @f.i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was built from.
        s9.f_2.d(contextWrapper == null || j9.g_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
