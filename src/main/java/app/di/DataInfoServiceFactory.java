/*
 * Dagger factory for the data-API Retrofit service. Its get method takes an ApiKeyInterceptor from
 * its provider and hands it to AppModule.provideDataInfoService, which builds an OkHttp client
 * around it. Each get call therefore builds a new client and a new service.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;

import app.common.ApiKeyInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DataInfoServiceFactory implements Factory<DataInfoService> {
    public final Provider<ApiKeyInterceptor> interceptorProvider;
    public final AppModule module;

    public DataInfoServiceFactory(AppModule module, Provider<ApiKeyInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static DataInfoServiceFactory create(AppModule module, Provider<ApiKeyInterceptor> interceptorProvider) {
        return new DataInfoServiceFactory(module, interceptorProvider);
    }

    public static DataInfoService proxyProvideDataInfoService(AppModule instance, ApiKeyInterceptor interceptor) {
        // The Preconditions check throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDataInfoService(interceptor));
    }

    @Override
    public DataInfoService get() {
        // The interceptor is fetched anew on every call, and nothing is stored in this factory.
        return proxyProvideDataInfoService(this.module, this.interceptorProvider.get());
    }
}
