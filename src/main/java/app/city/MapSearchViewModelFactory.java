/*
 * Builds MapSearchViewModel for Dagger from three providers. get asks each provider for a value on
 * every call, in the order application, weather repository, locate repository, and passes the
 * three to newInstance. Whether those values are shared between calls depends on how the providers
 * themselves are scoped.
 */
package app.city;

import android.app.Application;

import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MapSearchViewModelFactory implements Factory<MapSearchViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherRepository> apiRepositoryProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public MapSearchViewModelFactory(Provider<Application> applicationProvider,
      Provider<WeatherRepository> apiRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public MapSearchViewModel get() {
    // No caching: every call constructs a new view model.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get(), locateRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers in a new factory.
   */
  public static MapSearchViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<WeatherRepository> apiRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    return new MapSearchViewModelFactory(applicationProvider, apiRepositoryProvider, locateRepositoryProvider);
  }

  /**
   * Calls the view model constructor directly with ready values, bypassing the providers.
   */
  public static MapSearchViewModel newInstance(Application application,
      WeatherRepository apiRepository, LocateRepository locateRepository) {
    return new MapSearchViewModel(application, apiRepository, locateRepository);
  }
}
