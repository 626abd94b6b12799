package app.di;

import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;

import app.common.ApiKeyInterceptor;

import fa.s_2;
import fa.w_2;
import fa.x_2;

/**
 * Supplies DataInfoService, built around the ApiKeyInterceptor taken from its provider.
 */
@fa.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class DataInfoServiceFactory implements fa.h_2<DataInfoService> {
    public final tb.c_2<ApiKeyInterceptor> interceptorProvider;
    public final AppModule module;

    public DataInfoServiceFactory(AppModule module, tb.c_2<ApiKeyInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static DataInfoServiceFactory create(AppModule module, tb.c_2<ApiKeyInterceptor> interceptorProvider) {
        return new DataInfoServiceFactory(module, interceptorProvider);
    }

    public static DataInfoService proxyProvideDataInfoService(AppModule instance, ApiKeyInterceptor interceptor) {
        return s_2.f(instance.provideDataInfoService(interceptor));
    }

    @Override
    public DataInfoService get() {
        // Every get() looks up the interceptor again and goes through provideDataInfoService,
        // which builds a fresh client and Retrofit each time.
        return proxyProvideDataInfoService(this.module, this.interceptorProvider.get());
    }
}
