/*
 * Dagger factory for the Hilt view-model key-set flag that always yields true. create returns one
 * shared instance kept in InstanceHolder, since the factory holds no state.
 */
package app.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KeySetProvider implements Factory<Boolean> {
  public KeySetProvider() {
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * Every call returns the same INSTANCE rather than allocating a new factory.
   */
  public static KeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean isEnabled() {
    return true;
  }

  public static final class InstanceHolder {
    public static final KeySetProvider INSTANCE = new KeySetProvider();

    public static KeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
