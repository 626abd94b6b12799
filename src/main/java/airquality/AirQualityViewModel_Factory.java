/*
 * Dagger factory that builds AirQualityViewModel from an Application provider and a
 * WeatherRepository provider. get resolves both providers on each call and hands them to
 * newInstance, so every get returns a new view model. create only wraps the providers and resolves
 * nothing.
 */
package airquality;

import android.app.Application;

import app.repository.WeatherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirQualityViewModel_Factory implements Factory<AirQualityViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherRepository> apiRepositoryProvider;

  public AirQualityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WeatherRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AirQualityViewModel get() {
    // Providers are resolved here rather than in the constructor, so each view model receives
    // whatever the providers return at creation time.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static AirQualityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WeatherRepository> apiRepositoryProvider) {
    return new AirQualityViewModel_Factory(applicationProvider, apiRepositoryProvider);
  }

  public static AirQualityViewModel newInstance(Application application,
      WeatherRepository apiRepository) {
    return new AirQualityViewModel(application, apiRepository);
  }
}
