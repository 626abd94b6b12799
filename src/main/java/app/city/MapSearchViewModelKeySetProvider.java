/*
 * Supplies the boolean marker that puts MapSearchViewModel in Hilt's view-model key set; the value
 * is always true, and create hands out one shared instance.
 */
package app.city;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class MapSearchViewModelKeySetProvider implements Factory<Boolean> {
  public MapSearchViewModelKeySetProvider() {
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static MapSearchViewModelKeySetProvider create() {
    return MapSearchViewModelKeySetProvider.InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return true;
  }

  /**
   * The holder class is initialised on first use of instance, so the shared factory is created
   * lazily and only once under JVM class-initialisation rules.
   */
  public static final class InstanceHolder {
    public static final MapSearchViewModelKeySetProvider INSTANCE = new MapSearchViewModelKeySetProvider();

    public static MapSearchViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
