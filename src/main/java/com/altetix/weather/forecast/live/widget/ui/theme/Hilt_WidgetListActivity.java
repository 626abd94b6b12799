/*
 * Sets up dependency injection and view model creation for WidgetListActivity. The constructor
 * registers a listener that runs inject when a context becomes available, and inject passes this
 * activity to WidgetListComponent's injectWidgetListActivity on the first call only.
 * componentManager lazily builds a single ActivityComponentManager under componentLock for
 * generatedComponent and the holder setup. onCreate prepares the saved-state holder after
 * super.onCreate, and onDestroy clears it.
 */
package com.altetix.weather.forecast.live.widget.ui.theme;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.altetix.weather.forecast.live.widget.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.widget.ui.WidgetListComponent;

public abstract class Hilt_WidgetListActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Remains null if the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  public SavedStateHandleHolder componentHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  // Set once the activity has been injected.
  public boolean injected = false;

  public Hilt_WidgetListActivity() {
    super();

    // Registered in the constructor, before the activity has a context, so the callback is in
    // place when the context arrives.
    _registerInjectionListener();
  }

  private void _registerInjectionListener() {
    // Injects the activity as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_WidgetListActivity.this.inject();
      }
    });
  }

  // Hands the default view model creation extras to the holder when the application provides components.
  private void initComponentHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.componentHolder = componentManager().getSavedStateHandleHolder();
      if (this.componentHolder.isInvalid()) {
          // Only an invalid holder receives the default creation extras.
          this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories, which returns the factory this
    // activity uses for view models.
    return DefaultViewModelFactories.getActivityFactory(
      this,
      super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag flips before the injection call, so repeated or nested calls do nothing; the cast
      // throws ClassCastException if the component is not a WidgetListComponent.
      injected = true;
      ((WidgetListComponent) generatedComponent()).injectWidgetListActivity(((WidgetListActivity) this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null check covers the case where initComponentHolder never assigned the holder.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked once without the lock and once inside it, so at most one manager is created even if
    // several threads race here.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
