/*
 * Dagger factory for the Boolean qualified as HiltViewModelMap.KeySet, always yielding true.
 * create hands out one shared instance from the nested holder.
 */
package app.home;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory {
    public ViewModelKeySetProvider() {
    }

    // Used by the singleton holder.
    public ViewModelKeySetProvider(int i) {
    }

    public static ViewModelKeySetProvider create() {
        return ViewModelKeySetProvider.SingletonHolder.getInstance();
    }

    public static boolean isEnabled() {
        return true;
    }

    public Boolean getValue() {
                return isEnabled();
            }

    @Override
    public Object get() {
        // Returns Boolean.TRUE directly, the same value that isEnabled and getValue give.
        return Boolean.TRUE;
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on its first use, normally
         * through create.
         */
        public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider(0);

        public static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
