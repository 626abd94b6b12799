/*
 * Dagger factory that builds a SearchViewModel from providers of the application,
 * WeatherRepository and LocateRepository. create stores the three providers, get reads a current
 * value from each, and newInstance hands them to the constructor.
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
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherRepository> apiRepositoryProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public SearchViewModelFactory(Provider<Application> applicationProvider,
      Provider<WeatherRepository> apiRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Every call reads each provider again and returns a new view model; no instance is kept here.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get(), locateRepositoryProvider.get());
  }

  public static SearchViewModelFactory create(Provider<Application> applicationProvider,
      Provider<WeatherRepository> apiRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    return new SearchViewModelFactory(applicationProvider, apiRepositoryProvider, locateRepositoryProvider);
  }

  /**
   * Argument order is application, WeatherRepository, then LocateRepository, matching the
   * SearchViewModel constructor and the reverse of LocateViewModelFactory.
   */
  public static SearchViewModel newInstance(Application application,
      WeatherRepository apiRepository, LocateRepository locateRepository) {
    return new SearchViewModel(application, apiRepository, locateRepository);
  }
}
