/*
 * Dagger factory for the Boolean key-set entry of DayDetailViewModel's Hilt binding. get always
 * returns TRUE, and create returns one shared instance held by InstanceHolder, which the class
 * loader initializes on first use.
 */
package app.forecast.day;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ViewModelKeySetProvider implements Factory {

    public ViewModelKeySetProvider() {
    }

    public ViewModelKeySetProvider(int ignored) {
    }

    public static final class InstanceHolder {
        /**
         * Holder idiom: INSTANCE is built lazily and only once, the first time create reaches
         * InstanceHolder.
         */
        public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider(0);

        public static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static boolean isEnabled() {
        return true;
    }

    public Boolean provideTrue() {
        return Boolean.TRUE;
    }

    @Override
    public Object get() {
        return Boolean.TRUE;
    }
}
