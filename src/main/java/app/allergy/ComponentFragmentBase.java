/*
 * Gives a fragment Hilt injection in the same way as AllergyFragmentBase, but injects it as an
 * AllergyPagerFragment through ActivityInjector. Attach creates the context wrapper, then injects
 * once; getContext and inflation hand out the wrapped context, and the component manager is built
 * lazily under a lock. A subclass must be an AllergyPagerFragment, or the cast in inject throws
 * ClassCastException.
 */
package app.allergy;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ComponentFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach or getContext and never replaced afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read without the lock first, so it must stay volatile for the double-checked creation in
     * componentManager.
     */
    public volatile FragmentComponentManager componentManagerCache;

    public final Object componentLock = new Object();

    /**
     * True when the get-context fix is disabled; then getContext still goes on to return a wrapper
     * while the base context is null.
     */
    public boolean contextFlag;

    /**
     * Guards inject so that its two callers, the two onAttach overloads, trigger only one
     * injection.
     */
    public boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context in the same step as the wrapper, so the flag and
            // wrapper are set together and only once.
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returning null here matches a detached fragment, rather than a wrapper built over a
        // missing base context.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            // The second null check under the lock stops a thread that waited on the lock from
            // replacing a manager created meanwhile.
            synchronized (componentLock) {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested from this fragment go through
        // Hilt's fragment factory first.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a wrapper context that leads back to this fragment's
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public void inject() {
        // The flag is set before the call, so a throw during injection is not retried on a later
        // attach.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((AllergyPagerFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds only on a re-attach to the same activity; a different activity fails this state
        // check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
