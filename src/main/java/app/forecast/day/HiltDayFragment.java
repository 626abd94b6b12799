/*
 * Hilt base class for DayListFragment, following the same attach-then-inject sequence. On attach
 * it wraps the host context once, then injectOnce fetches the lazily built component, casts it to
 * DayListFragmentInjector and injects this fragment. getContext and onGetLayoutInflater return
 * contexts wrapped with this fragment, and the default view model factory is wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package app.forecast.day;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.altetix.weather.forecast.live.widget.ui.day.DayListFragment;

public abstract class HiltDayFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextCheckDisabled;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object lock = new Object();
    /**
     * Set before the injector call, so a second onAttach overload in the same attach does not
     * inject again.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // contextCheckDisabled is read only here, so until the first wrapper is built,
            // getContext returns null while detached.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null again. The stored wrapper is returned only if
        // the flag read during wrapping allowed it.
        if (super.getContext() == null && !contextCheckDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // componentManagerCache is volatile, which makes this lock-free first check reliable. The
        // synchronized recheck ensures createComponentManager runs at most once.
        if (componentManagerCache == null) {
            synchronized (lock) {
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

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fragment-bound context, so views inflated here get a
        // context that reaches this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!injected) {
            // The cast to DayListFragment fails for any other subclass, so only that fragment may
            // extend this base.
            injected = true;
            ((DayListFragmentInjector) this.generatedComponent()).injectDayListFragment((DayListFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedActivity = contextWrapper;
        // The check passes on the first attach, when no wrapper exists yet, or when the new
        // activity is the one the existing wrapper was built for.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        initContextWrapper();
        injectOnce();
    }
}
