/*
 * Dagger members injector for MapTabsFragment that fills its firebaseInstance field from a
 * provider. create wraps the provider, and injectMembers calls the static field setter with a
 * value fetched at injection time, so the loader is looked up only when a fragment is actually
 * injected.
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
public final class MapTabsFragmentMembersInjector implements MembersInjector<MapTabsFragment> {
    public final Provider<RemoteConfigLoader> firebaseInstanceProvider;

    public MapTabsFragmentMembersInjector(Provider<RemoteConfigLoader> firebaseInstanceProvider) {
        this.firebaseInstanceProvider = firebaseInstanceProvider;
    }

    public static MembersInjector<MapTabsFragment> create(Provider<RemoteConfigLoader> firebaseInstanceProvider) {
        return new MapTabsFragmentMembersInjector(firebaseInstanceProvider);
    }

    @InjectedFieldSignature("com.altetix.weather.forecast.live.widget.ui.map.MapTabsFragment.firebaseInstance")
    public static void injectFirebaseInstance(MapTabsFragment mapTabsFragment, RemoteConfigLoader firebaseInstance) {
        mapTabsFragment.firebaseInstance = firebaseInstance;
    }

    @Override
    public void injectMembers(MapTabsFragment mapTabsFragment) {
        // get is called on every injection, so the provider alone decides whether each fragment
        // receives a new loader or a shared one.
        injectFirebaseInstance(mapTabsFragment, this.firebaseInstanceProvider.get());
    }
}
