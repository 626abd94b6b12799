package app.common;

import data.FirebaseRepository;

@fa.e_2
@fa.w_2
@fa.x_2
public final class FirebaseRepoFactory implements fa.h_2<ApiKeyInterceptor> {
    public final tb.c_2<FirebaseRepository> repositoryProvider;

    public FirebaseRepoFactory(tb.c_2<FirebaseRepository> firebaseRepositoryProvider) {
        this.repositoryProvider = firebaseRepositoryProvider;
    }

    public static FirebaseRepoFactory create(tb.c_2<FirebaseRepository> firebaseRepositoryProvider) {
        return new FirebaseRepoFactory(firebaseRepositoryProvider);
    }

    public static ApiKeyInterceptor newInstance(FirebaseRepository firebaseRepository) {
        return new ApiKeyInterceptor(firebaseRepository);
    }

    /**
     * Each call builds a new ApiKeyInterceptor, taking the repository from repositoryProvider at
     * that moment rather than once at construction.
     */
    @Override
    public ApiKeyInterceptor get() {
        return newInstance(this.repositoryProvider.get());
    }
}
