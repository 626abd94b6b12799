package app.di;

import com.altetix.weather.forecast.live.widget.util.DataDb;

import fa.s_2;
import fa.w_2;
import fa.x_2;

@fa.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class DataDbFactory implements fa.h_2 {
    public final AppModule module;

    public DataDbFactory(AppModule module) {
        this.module = module;
    }

    public static DataDbFactory create(AppModule module) {
        return new DataDbFactory(module);
    }

    /**
     * Calls provideDatabase on every use; any reuse of a single DataDb has to come from outside
     * this class.
     */
    public static DataDb proxyProvideDataDb(AppModule instance) {
        return s_2.f(instance.provideDatabase());
    }

    /**
     * Typed accessor; get() returns the same object as Object.
     */
    public DataDb getDataDb() {
        return proxyProvideDataDb(this.module);
    }

    @Override
    public Object get() {
        return proxyProvideDataDb(this.module);
    }
}
