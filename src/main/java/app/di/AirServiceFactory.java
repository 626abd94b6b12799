/*
 * Dagger factory that builds the AirService by calling AppModule.provideAirService on the module
 * it holds. Both get and getAirService go through the static proxy. The scope metadata is empty
 * and nothing is cached, so every call builds a fresh service.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import com.altetix.weather.forecast.live.widget.model.api.AirService;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AirServiceFactory implements Factory {
    public final AppModule module;

    public AirServiceFactory(AppModule module) {
        this.module = module;
    }

    public static AirServiceFactory create(AppModule module) {
        return new AirServiceFactory(module);
    }

    public static AirService proxyProvideAirService(AppModule instance) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideAirService());
    }

    public AirService getAirService() {
        return proxyProvideAirService(this.module);
    }

    @Override
    public Object get() {
        return proxyProvideAirService(this.module);
    }
}
