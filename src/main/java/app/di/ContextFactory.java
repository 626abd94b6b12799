package app.di;

import android.app.Application;
import android.content.Context;

import fa.s_2;
import fa.w_2;
import fa.x_2;

/**
 * Supplies Context by routing through AppModule.provideContext.
 */
@fa.e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ContextFactory implements fa.h_2<Context> {
    public final tb.c_2<Application> applicationProvider;
    public final AppModule module;

    public ContextFactory(AppModule module, tb.c_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextFactory create(AppModule module, tb.c_2<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context proxyProvideContext(AppModule instance, Application application) {
        return s_2.f(instance.provideContext(application));
    }

    @Override
    public Context get() {
        // The Application is fetched from its provider on every get() and then handed to
        // provideContext.
        return proxyProvideContext(this.module, this.applicationProvider.get());
    }
}
