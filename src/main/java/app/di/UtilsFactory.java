package app.di;

import com.altetix.weather.forecast.live.widget.util.SpUtils;

import fa.s_2;
import fa.w_2;
import fa.x_2;

@fa.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class UtilsFactory implements fa.h_2 {
    public final AppModule module;

    public UtilsFactory(AppModule module) {
        this.module = module;
    }

    public static UtilsFactory create(AppModule module) {
        return new UtilsFactory(module);
    }

    public static SpUtils proxyProvideUtils(AppModule instance) {
        // Throws NullPointerException when instance is null, even though the module is not used
        // after this line.
        instance.getClass();
        // Reads SpUtils.factory directly instead of calling provideUtils, so edits to that method
        // do not reach this path.
        return s_2.f(SpUtils.factory.getInstances());
    }

    public SpUtils getSpUtils() {
        return proxyProvideUtils(this.module);
    }

    @Override
    public Object get() {
        return proxyProvideUtils(this.module);
    }
}
