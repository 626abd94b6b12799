/*
 * Dagger factory for SettingsViewModel. It keeps one provider per constructor argument and, on
 * each get, asks every provider for a value and builds a new view model, so repeated get calls
 * never return the same instance. create only wraps the three providers in a new factory, while
 * provideInstance skips providers and builds a view model straight from values already in hand.
 */
package app.prefs;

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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherRepository> dataApiProvider;

  public final Provider<LocateRepository> dataLocProvider;

  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WeatherRepository> dataApiInstanceProvider,
      Provider<LocateRepository> dataLocInstanceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataApiProvider = dataApiInstanceProvider;
    this.dataLocProvider = dataLocInstanceProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are read in constructor order; whether each returns a fresh object or a shared one
    // depends on how it was bound.
    Application application = applicationProvider.get();
    WeatherRepository dataApi = dataApiProvider.get();
    LocateRepository dataLoc = dataLocProvider.get();
    return new SettingsViewModel(application, dataApi, dataLoc);
  }

  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WeatherRepository> dataApiInstanceProvider,
      Provider<LocateRepository> dataLocInstanceProvider) {
    return new SettingsViewModel_Factory(applicationProvider, dataApiInstanceProvider, dataLocInstanceProvider);
  }

  public static SettingsViewModel provideInstance(Application application,
      WeatherRepository dataApiInstance,
      LocateRepository dataLocInstance) {
    return new SettingsViewModel(application, dataApiInstance, dataLocInstance);
  }
}
