/*
 * Dagger factory that builds a CityManagerViewModel from providers of the application,
 * LocateRepository and WeatherRepository. create wraps the three providers, get pulls a current
 * value from each, and newInstance passes them to the constructor.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocateViewModelFactory implements Factory<CityManagerViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public final Provider<WeatherRepository> apiRepositoryProvider;

  public LocateViewModelFactory(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CityManagerViewModel get() {
    // Each call asks every provider again and returns a new view model; this factory caches
    // nothing.
    return newInstance(applicationProvider.get(), locateRepositoryProvider.get(), apiRepositoryProvider.get());
  }

  public static LocateViewModelFactory create(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherRepository> apiRepositoryProvider) {
    return new LocateViewModelFactory(applicationProvider, locateRepositoryProvider, apiRepositoryProvider);
  }

  /**
   * Argument order is application, LocateRepository, then WeatherRepository, the reverse of
   * SearchViewModelFactory, which takes WeatherRepository before LocateRepository.
   */
  public static CityManagerViewModel newInstance(Application application,
      LocateRepository locateRepository, WeatherRepository apiRepository) {
    return new CityManagerViewModel(application, locateRepository, apiRepository);
  }
}
