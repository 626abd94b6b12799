/*
 * Dagger factory that turns the Application from its provider into the application Context through
 * AppModule.provideContext. The module's Intrinsics check rejects a null Application, and the
 * Preconditions check rejects a null result.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContextFactory implements Factory<Context> {
    public final Provider<Application> applicationProvider;
    public final AppModule module;

    public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context proxyProvideContext(AppModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
    }

    @Override
    public Context get() {
        // The Application is fetched from the provider on each call, and nothing is kept between
        // calls.
        return proxyProvideContext(this.module, this.applicationProvider.get());
    }
}
