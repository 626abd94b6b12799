/*
 * Dependency-injection factory that builds an ApiKeyInterceptor from a RemoteConfigLoader supplied
 * by a Provider. get() asks the provider for a loader on each call and passes it to newInstance.
 * Whether the loader is shared across interceptors depends on the provider.
 */
package app.common;

import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import app.repository.RemoteConfigLoader;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseRepoFactory implements Factory<ApiKeyInterceptor> {
    public final Provider<RemoteConfigLoader> repositoryProvider;

    public FirebaseRepoFactory(Provider<RemoteConfigLoader> firebaseRepositoryProvider) {
        this.repositoryProvider = firebaseRepositoryProvider;
    }

    public static FirebaseRepoFactory create(Provider<RemoteConfigLoader> firebaseRepositoryProvider) {
        return new FirebaseRepoFactory(firebaseRepositoryProvider);
    }

    public static ApiKeyInterceptor newInstance(RemoteConfigLoader firebaseRepository) {
        return new ApiKeyInterceptor(firebaseRepository);
    }

    @Override
    public ApiKeyInterceptor get() {
        // Builds a new interceptor on every call; nothing is cached here.
        return newInstance(this.repositoryProvider.get());
    }
}
