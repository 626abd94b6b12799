/*
 * Dagger factory for MapFirstShowViewModel that holds one provider per constructor argument; get
 * takes a value from each provider and passes both to newInstance, which calls the constructor
 * directly.
 */
package app.map;

import android.app.Application;

import com.altetix.weather.forecast.live.widget.util.SpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapFirstShowViewModel_Factory implements Factory<MapFirstShowViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SpUtils> preferencesProvider;

  public MapFirstShowViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SpUtils> sputniksProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = sputniksProvider;
  }

  @Override
  public MapFirstShowViewModel get() {
    // Each call asks both providers again and builds a new view model; whether the arguments are
    // shared depends on how the providers are scoped.
    return newInstance(applicationProvider.get(), preferencesProvider.get());
  }

  public static MapFirstShowViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SpUtils> sputniksProvider) {
    return new MapFirstShowViewModel_Factory(applicationProvider, sputniksProvider);
  }

  public static MapFirstShowViewModel newInstance(Application application, SpUtils sputniks) {
    return new MapFirstShowViewModel(application, sputniks);
  }
}
