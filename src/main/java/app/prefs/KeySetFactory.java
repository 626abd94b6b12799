/*
 * Dagger factory for the Boolean flag bound under the HiltViewModelMap.KeySet qualifier. Both get
 * and the static provideEnabled yield true, and create returns the single shared instance kept in
 * InstanceHolder.
 */
package app.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KeySetFactory implements Factory<Boolean> {
  public KeySetFactory() {
  }

  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static KeySetFactory create() {
    return KeySetFactory.InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return true;
  }

  /**
   * Holds the one instance that create returns, so every caller of create gets the same factory.
   */
  public static final class InstanceHolder {
    public static final KeySetFactory INSTANCE = new KeySetFactory();

    public static KeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
