/*
 * Dagger factory for the Boolean bound under the HiltViewModelMap.KeySet qualifier; get,
 * provideBoolean and isEnabled each yield true.
 */
package app.city;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory {

    public ViewModelKeySetFactory() {
    }

    public static ViewModelKeySetFactory getInstance() {
        // Returns the one shared instance kept in InstanceHolder.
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

    public static final class InstanceHolder {
        /**
         * Built when the JVM first initializes InstanceHolder, so the shared instance is created
         * lazily and exactly once.
         */
        public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory(0);

        public static ViewModelKeySetFactory getInstance() {
            return INSTANCE;
        }
    }
}
