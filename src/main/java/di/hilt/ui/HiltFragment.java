/*
 * Base fragment, built on BaseFragment, that connects a ThemeListFragment to Hilt. onAttach
 * creates a context wrapper once and then injects through FragmentInjectorComponent, using a
 * component that the lazily created FragmentComponentManager supplies. The wrapper, manager and
 * injected flag belong to the instance and are never cleared, so any later attach must come from
 * the same activity. getContext, inflation and view model creation all go through wrappers tied to
 * this fragment.
 */
package di.hilt.ui;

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

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Lock object for the one-time creation in componentManager().
     */
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so threads that skip the lock still see a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * Guards against injecting twice, since both onAttach overloads reach inject.
     */
    public boolean injected = false;

    /**
     * Created once by ensureContextWrapper and reused afterwards, including after detach when the
     * get-context fix is disabled.
     */
    public ContextWrapper componentContext;
    /**
     * Stays false until the wrapper is first built, which is when it is read.
     */
    public boolean disableGetContextFix;

    /** Creates the component manager; called once from {@link #componentManager()}. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The manager creates the component on its first call and returns the same one afterwards.
        return componentManager().generatedComponent(); //dispatch call to component
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that the base context exists when the wrapper is built.
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If an earlier attach already made a wrapper, the activity behind it must match the one
        // attaching now; otherwise IllegalStateException is thrown.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Uses super.getContext() to avoid the overridden getContext, which calls this method.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // With the app's get-context fix disabled, getContext() keeps returning the wrapper
            // even after detach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the Hilt context wrapper instead of the plain fragment context.
    @Override
    public Context getContext() {
        // Returns null when detached, unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Covers getContext calls made while attached before onAttach has built the wrapper.
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fresh wrapper around its context, so inflated views can reach
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Returns the component manager, creating it on first use. */
    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check avoids locking on later calls; the second, under the lock, keeps
        // createComponentManager to a single call.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /** Injects the fragment if it has not yet been injected. */
    public void inject() {
        if (!injected) {
            // Marked before the injection call, so a reentrant inject is a no-op.
            injected = true;
            FragmentInjectorComponent injectorComponent =
                    ((FragmentInjectorComponent) generatedComponent());
            // Only a ThemeListFragment subclass passes this cast; any other subclass gets a
            // ClassCastException.
            ThemeListFragment fragment = ((ThemeListFragment) this);
            injectorComponent.injectFragment(fragment);
        }
    }
}
