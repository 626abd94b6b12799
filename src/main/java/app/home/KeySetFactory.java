/*
 * Dagger factory that supplies true for a Hilt view-model key-set entry; get and providesFlag
 * return the same constant, and create hands out one shared instance.
 */
package app.home;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class KeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return providesFlag();
  }

  public static KeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providesFlag() {
    return true;
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create call, because the JVM initializes this holder class only when it
     * is first used.
     */
    private static final KeySetFactory INSTANCE = new KeySetFactory();
  }
}
