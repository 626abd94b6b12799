/*
 * Dagger factory that always supplies true for the HiltViewModelMap key set qualifier, shared
 * through one lazily created instance.
 */
package app.city;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ViewModel KeySet 提供者
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  public ViewModelKeySetProvider() {}

  public static ViewModelKeySetProvider create() {
    // The holder class is initialised on first access, so the shared instance is built the first
    // time create runs.
    return ViewModelKeySetHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return true;
  }

  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static final class ViewModelKeySetHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
