/*
 * Gives a city-list fragment Hilt-style injection through a FragmentComponentManager. On either
 * onAttach overload it builds a context wrapper around the host context and then injects once,
 * casting the lazily built component to CityMembersInjector and this fragment to CityListFragment.
 * The same wrapper is what getContext returns and what the layout inflater is cloned with, so
 * views inflated here see the component-aware context. The manager is built at most once under a
 * lock, and the injected flag keeps injection to one pass per instance.
 */
package app.city;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.altetix.weather.forecast.live.widget.ui.city.CityListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created by ensureContext on first attach or first getContext call, then reused for the life of
   * the instance.
   */
  public ContextWrapper contextWrapper;
  public boolean hiltContextEnabled;

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Holds the flag read from FragmentGetContextFix; getContext consults it to decide whether
      // to return null once the base context is gone.
      hiltContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Detached with the flag false yields null; otherwise the cached wrapper is returned, even
    // after detach.
    if (super.getContext() == null && !hiltContextEnabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once built, and the second check
    // inside the lock stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. */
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
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The first attach has no wrapper yet and passes; a later attach must resolve to the same
    // activity, or checkState throws.
    boolean contextMatches = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(
        contextMatches,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // The flag is set before injecting, so when both onAttach overloads run for one attach the
    // fragment is injected only once; the cast throws if a subclass is not a CityListFragment.
    if (!injected) {
      injected = true;
      ((CityMembersInjector) generatedComponent()).injectCityListFragment((CityListFragment) this);
    }
  }
}
