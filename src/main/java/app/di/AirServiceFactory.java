package app.di;

import com.altetix.weather.forecast.live.widget.model.api.AirService;

import fa.s_2;
import fa.w_2;
import fa.x_2;

/**
 * Unlike most factories here, this one has no scope string and uses the interface raw, so get()
 * returns Object.
 */
@fa.e_2
@w_2
@x_2
public final class AirServiceFactory implements fa.h_2 {
    public final AppModule module;

    public AirServiceFactory(AppModule module) {
        this.module = module;
    }

    public static AirServiceFactory create(AppModule module) {
        return new AirServiceFactory(module);
    }

    public static AirService proxyProvideAirService(AppModule instance) {
        return s_2.f(instance.provideAirService());
    }

    /**
     * Typed accessor with the same result as get(), without a cast.
     */
    public AirService getAirService() {
        return proxyProvideAirService(this.module);
    }

    @Override
    public Object get() {
        return proxyProvideAirService(this.module);
    }
}
