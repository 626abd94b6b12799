/*
 * Hooks WidgetThemeFragment into Hilt's fragment component. On attach, through either onAttach
 * overload, it wraps the host context once and injects the fragment's fields once, through the
 * SplashInjector entry point of the component. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views reach the same component. The component manager is built
 * lazily under componentLock and then shared by generatedComponent and inject.
 */
package themes;

import splash.SplashInjector;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseFragment;
import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment;

/**
 * WidgetThemeFragment's generated Hilt base, under the name the fragment gives its superclass. inject
 * casts this to WidgetThemeFragment.
 */
public abstract class DataInfoUpdateManager extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach, or until the first getContext call after super has a
     * context; later calls reuse it.
     */
    public ContextWrapper contextWrapper;
    public boolean contextSet;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Creates the wrapped context only once.
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the fix flag is disabled, contextSet is true and getContext keeps returning
            // this wrapper even after detach.
            contextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach must come from the activity the wrapper already holds; a retained
        // fragment moved to a new activity fails here instead of keeping a stale context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
        // While detached, this returns null, matching the plain fragment, unless contextSet is
        // true.
        if (super.getContext() == null && !contextSet) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field makes a manager built on one thread visible
        // to the others, and the lock keeps it to one instance.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager();
                }
            }
        }
        return componentCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context that wraps this fragment, so views inflated here
        // can resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // Both onAttach overloads end here, and both may run in one attach, so the flag limits
        // field injection to a single run.
        if (!injected) {
            injected = true;
            SplashInjector injector = (SplashInjector) generatedComponent();
            injector.inject((WidgetThemeFragment) this);
        }
    }
}
