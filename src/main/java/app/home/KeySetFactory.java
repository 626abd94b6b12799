package app.home;

import fa.w_2;
import fa.x_2;

@fa.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class KeySetFactory implements fa.h_2<Boolean> {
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
    private static final KeySetFactory INSTANCE = new KeySetFactory();
  }
}
