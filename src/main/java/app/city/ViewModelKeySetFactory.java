package app.city;

import fa.e_2;
import fa.h_2;
import fa.w_2;
import fa.x_2;

/**
 * Always provides Boolean.TRUE for this key-set entry. One shared instance lives in
 * InstanceHolder.
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ViewModelKeySetFactory implements h_2 {

    public ViewModelKeySetFactory() {
    }

    public static ViewModelKeySetFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static boolean isEnabled() {
        return true;
    }

    public Boolean provideBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public Object get() {
        return Boolean.TRUE;
    }

    public ViewModelKeySetFactory(int i) {
    }

    /**
     * The holder class creates INSTANCE only on the first getInstance call. Class initialization
     * makes that creation happen once.
     */
    public static final class InstanceHolder {
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory(0);

        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
