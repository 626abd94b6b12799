/*
 * Dagger factory for the boolean key-set entry of the view-model map; get, keySetEnabled and
 * provideKeySet all return true. create returns the one shared instance held in SingletonHolder,
 * which is built with the int constructor whose argument is ignored.
 */
package airquality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  public ViewModelKeySetProvider() {
  }

  public ViewModelKeySetProvider(int ignored) {
  }

  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static ViewModelKeySetProvider create() {
    return SingletonHolder.getInstance();
  }

  public static boolean keySetEnabled() {
    return true;
  }

  public Boolean provideKeySet() {
    return Boolean.TRUE;
  }

  public static final class SingletonHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider(0);

    public static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
