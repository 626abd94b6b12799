/*
 * Gives a BottomSheetDialogFragment subclass Hilt injection in the same way as HiltBaseFragment.
 * Attaching wraps the host context once and injects through a fragment component manager that is
 * created lazily under a lock. The wrapped context is then returned by getContext and passed to
 * XML-inflated views through the cloned layout inflater.
 */
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt bottom sheet base class that wraps the context and injects on attach. inject() casts this
 * to LocationDialogFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Hilt wrapper around the attached context, created lazily.
     */
    public ContextWrapper contextWrapper;

    /**
     * Whether the get-context fix is disabled for the attached context.
     */
    public boolean contextCreated;
    /**
     * Volatile so threads that skip the lock in componentManager still see a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentInstance;
    public final Object componentLock = new Object();
    /**
     * Set before the injector is called, so the second inject call made during one attach, through
     * the other onAttach overload, does nothing.
     */
    public boolean injected = false;

    public HiltBottomSheet() {

    }

    /**
     * Passes the layout id to the superclass, which inflates it as the fragment's view.
     */
    public HiltBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Without an attached context, return null unless the get-context fix is disabled
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        // A detached fragment with the fix disabled gets the wrapper from its first attach,
        // because initContext keeps any existing wrapper.
        initContext();
        return contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching with a wrapper tied to a different activity fails here rather than injecting
        // against a stale context; a first attach has no wrapper and passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContext();
        // initContext runs before inject, so getContext already returns the wrapper when injection
        // happens.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from XML get the Hilt context wrapper
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    private void initContext() {
        if (contextWrapper == null) {
            // contextCreated is computed once, from the first attached context, and kept for all
            // later getContext calls.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ChooseLocationInjector) generatedComponent()).inject((LocationDialogFragment) this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock builds at most one manager, even when threads
        // race on the first call.
        if (componentInstance == null) {
            synchronized (componentLock) {
                if (componentInstance == null) {
                    componentInstance = createComponentManager();
                }
            }
        }
        return componentInstance;
    }

}
