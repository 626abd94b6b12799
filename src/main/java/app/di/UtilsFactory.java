/*
 * Dagger factory for SpUtils. It returns the shared SpUtils default directly rather than calling
 * AppModule.provideUtils, which returns the value of the same getter.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilsFactory implements Factory {
    public final AppModule module;

    public UtilsFactory(AppModule module) {
        this.module = module;
    }

    public static UtilsFactory create(AppModule module) {
        return new UtilsFactory(module);
    }

    public static SpUtils proxyProvideUtils(AppModule instance) {
        // Calling getClass on instance throws a NullPointerException when the module is null,
        // which keeps the null check that a call into the module would have made.
        instance.getClass();
        // Throws a NullPointerException when the default instance is null.
        return Preconditions.checkNotNullFromProvides(SpUtils.factory.getDefault());
    }

    public SpUtils getSpUtils() {
        return proxyProvideUtils(this.module);
    }

    @Override
    public Object get() {
        return proxyProvideUtils(this.module);
    }
}
