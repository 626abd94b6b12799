/*
 * Supplies RemoteConfigLoader objects to the injector: get and provideLoader build a new loader on
 * each call, and create hands out one shared factory.
 */
package app.repository;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteConfigLoaderFactory implements Provider<RemoteConfigLoader> {
    public RemoteConfigLoaderFactory() {
    }

    public RemoteConfigLoader provideLoader() {
        return newInstance();
    }

    @Override
    public RemoteConfigLoader get() {
        return this.provideLoader();
    }

    /**
     * Always returns the same factory object, created when SingletonHolder is first loaded.
     */
    public static RemoteConfigLoaderFactory create() {
        return SingletonHolder.instance();
    }

    public static RemoteConfigLoader newInstance() {
        return new RemoteConfigLoader();
    }

    public static final class SingletonHolder {
        public static final RemoteConfigLoaderFactory INSTANCE = new RemoteConfigLoaderFactory();

        public static RemoteConfigLoaderFactory instance() {
            return INSTANCE;
        }
    }
}
