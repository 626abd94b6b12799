/*
 * Dagger members injector for TileOverlayFragment that fills its firebaseConfigRepository field
 * from a provider. create wraps the provider, and injectMembers fetches a loader and passes it to
 * the static setter, which writes the field directly. The setter can also be called on its own to
 * set the field without a provider.
 */
package app.map;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.repository.RemoteConfigLoader;

@DaggerGenerated
@QualifierMetadata
public final class TileOverlayFragmentMembersInjector implements MembersInjector<TileOverlayFragment> {
    public final Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider;

    public TileOverlayFragmentMembersInjector(Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider) {
        this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    }

    public static MembersInjector<TileOverlayFragment> create(Provider<RemoteConfigLoader> firebaseConfigRepositoryProvider) {
        return new TileOverlayFragmentMembersInjector(firebaseConfigRepositoryProvider);
    }

    /**
     * The annotation records which field the static setter writes, and the setter assigns the
     * value as given.
     */
    @InjectedFieldSignature("com.altetix.weather.forecast.live.widget.ui.map.TileOverlayFragment.firebaseConfigRepository")
    public static void injectFirebaseConfigRepository(TileOverlayFragment tileOverlayFragment, RemoteConfigLoader firebaseConfigRepository) {
        tileOverlayFragment.firebaseConfigRepository = firebaseConfigRepository;
    }

    @Override
    public void injectMembers(TileOverlayFragment tileOverlayFragment) {
        // The provider is queried on each injection, so it alone decides whether fragments share
        // one loader.
        injectFirebaseConfigRepository(tileOverlayFragment, this.firebaseConfigRepositoryProvider.get());
    }
}
