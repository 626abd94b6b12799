/*
 * Dagger factory that builds WeatherViewModel2. It keeps one provider per constructor argument,
 * and on each get it asks every provider for a value and passes the values to newInstance in
 * constructor order. create wraps a set of providers in a new factory, and newInstance is the
 * direct constructor call.
 */
package app.home;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import android.app.Application;

import app.repository.LocateRepository;
import app.repository.RemoteConfigLoader;
import app.repository.WeatherRepository;

import com.altetix.weather.forecast.live.widget.util.SpUtils;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeatherViewModelFactory implements Factory<WeatherViewModel2> {
  /**
   * Providers are stored, not resolved, so no dependency is created until get runs.
   */
  private final Provider<Application> appProvider;

  private final Provider<RemoteConfigLoader> firebaseRepositoryProvider;

  private final Provider<LocateRepository> locateRepositoryProvider;

  private final Provider<WeatherRepository> apiRepositoryProvider;

  private final Provider<SpUtils> spUtilsProvider;

  public WeatherViewModelFactory(Provider<Application> appProvider,
      Provider<RemoteConfigLoader> firebaseRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherRepository> apiRepositoryProvider, Provider<SpUtils> spUtilsProvider) {
    this.appProvider = appProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  /**
   * Builds a new view model on every call; whether the dependencies are new or shared depends on
   * how each provider is bound.
   */
  @Override
  public WeatherViewModel2 get() {
    return newInstance(appProvider.get(), firebaseRepositoryProvider.get(), locateRepositoryProvider.get(), apiRepositoryProvider.get(), spUtilsProvider.get());
  }

  public static WeatherViewModelFactory create(Provider<Application> appProvider,
      Provider<RemoteConfigLoader> firebaseRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherRepository> apiRepositoryProvider, Provider<SpUtils> spUtilsProvider) {
    return new WeatherViewModelFactory(appProvider, firebaseRepositoryProvider, locateRepositoryProvider, apiRepositoryProvider, spUtilsProvider);
  }

  /**
   * The argument order matches the WeatherViewModel2 constructor exactly.
   */
  public static WeatherViewModel2 newInstance(Application app,
      RemoteConfigLoader firebaseRepository, LocateRepository locateRepository,
      WeatherRepository apiRepository, SpUtils spUtils) {
    return new WeatherViewModel2(app, firebaseRepository, locateRepository, apiRepository, spUtils);
  }
}
