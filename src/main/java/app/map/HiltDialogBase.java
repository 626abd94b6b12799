/*
 * Hilt injection base for a dialog fragment. When attached, it wraps the host context in Hilt's
 * fragment context wrapper and injects itself as TileOverlayFragment through the
 * TileOverlayFragmentInjector entry point of its fragment component. The component manager is
 * built lazily under a lock, ensureContext builds the wrapper once, and a flag limits inject to
 * one run. getContext, inflation and the default ViewModel factory are routed through Hilt, so
 * views and ViewModels resolve against this fragment's component.
 */
package app.map;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseDialogFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

public abstract class HiltDialogBase extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager written inside the lock is fully visible to the unlocked null check
     * in componentManager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public boolean componentInjected = false;
    public ContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled. In that case getContext still returns the
     * wrapper after the fragment loses its base context.
     */
    public boolean hasContext;
    public final Object lock;

    public HiltDialogBase() {
        this.lock = new Object();
    }

    private void ensureContext() {
        // The wrapper is created only on the first call. It wraps whatever super.getContext
        // returns, which is the host context once super.onAttach has run.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no context and the fix is enabled, matching a
        // detached fragment.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checks once without the lock for speed, then again inside the lock so that only one
        // manager is ever stored.
        if (this.cachedComponentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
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
        // The cloned inflater carries a wrapped context, so views it inflates can look up this
        // fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!this.componentInjected) {
            // The flag is set before injecting, and both onAttach overloads lead here, so
            // injection happens once.
            this.componentInjected = true;
            ((TileOverlayFragmentInjector) generatedComponent()).inject((TileOverlayFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a reattach to a different activity, because the wrapper and the injected objects
        // were made for the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
