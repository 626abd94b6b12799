/*
 * Abstract fragment base that wires Dagger Hilt injection through a fragment component manager. On
 * attach it wraps the host context and injects members once; getContext and onGetLayoutInflater
 * hand out that wrapper, so lookups and inflated views reach the component. The component manager
 * is created lazily under a lock, and injection requires the instance to be an AqiMoreFragment.
 */
package airquality;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the unlocked null check in componentManager sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object lock = new Object();
    public boolean componentInjected = false;
    /**
     * Created once from the first attached context and reused afterwards.
     */
    public ContextWrapper contextWrapper;
    public boolean contextInjected;

    /**
     * Returns null before attach. Once the wrapper exists, it is still returned after detach when
     * contextInjected is true.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextInjected is true when the get-context fix flag is disabled, which lets
            // getContext keep returning the wrapper after detach.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Inflates views with the wrapped fragment context
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context, so inflated views resolve against the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second check inside the lock stops two threads from each
     * creating a manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's members only once
    public void injectIfNeeded() {
        // The flag is set before injecting, so a repeated onAttach does not inject twice; the cast
        // means only an AqiMoreFragment gets past this line.
        if (!componentInjected) {
            componentInjected = true;
            ((AirFragmentEntryPoint) this.generatedComponent()).inject((AqiMoreFragment) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The order is super first, then the wrapper, then injection, so members are injected only
        // after the fragment holds a context.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here, because the wrapper built for the
        // first activity would otherwise be reused.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
