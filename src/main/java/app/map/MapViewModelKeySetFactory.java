/*
 * Dagger factory whose get always yields Boolean true, the value carried by Hilt's view model
 * key-set qualifier; create returns one shared instance held in InstanceHolder.
 */
package app.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MapViewModelKeySetFactory implements Factory {
  public MapViewModelKeySetFactory() {
  }

  public MapViewModelKeySetFactory(int i) {
  }

  public static MapViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean isSupported() {
    return true;
  }

  public Boolean provideBoolean() {
    return Boolean.valueOf(isSupported());
  }

  @Override
  public Object get() {
    return provideBoolean();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which Java defers until create first reaches
     * getInstance; the int argument is ignored.
     */
    public static final MapViewModelKeySetFactory INSTANCE = new MapViewModelKeySetFactory(0);

    public static MapViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
