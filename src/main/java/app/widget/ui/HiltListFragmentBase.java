/*
 * Attaches a fragment subclass to its Hilt component. onAttach wraps the host context in a
 * fragment-aware ContextWrapper and then performs member injection once. Both the component lookup
 * in inject and the wrapper used by getContext and the inflater depend on that first attach. The
 * manager behind generatedComponent is built on demand and shared by every later call.
 */
package app.widget.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltListFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    public final Object componentManagerLock = new Object();

    public boolean injected;

    public boolean injectionDone = false;

    public ContextWrapper componentContext;


    /**
     * Runs its body only once per fragment, because componentContext is never reset. The flag it
     * records decides whether getContext returns null when no host is attached.
     */
    private void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models bound through Hilt are built from this
        // fragment's component, and other view models fall back to the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManagerCache;

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager is set. The second check inside the
        // lock stops two racing threads from each creating one.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The casts require the concrete subclass to be TabbedPagerFragment with a PagerComponent; any
     * other subclass fails with ClassCastException on first attach.
     */
    public void inject() {
        if (!injectionDone) {
            // Both onAttach overloads call this; only the first call injects.
            injectionDone = true;
            ((PagerComponent) generatedComponent()).inject((TabbedPagerFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes when nothing is cached yet, or when the cached wrapper resolves to this same
        // activity; otherwise it throws IllegalStateException with the message below.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
