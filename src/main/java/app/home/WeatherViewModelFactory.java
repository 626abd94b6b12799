package app.home;

import android.app.Application;

import app.repository.LocateRepository;
import app.repository.RemoteConfigLoader;
import app.repository.WeatherRepository;

import com.altetix.weather.forecast.live.widget.util.SpUtils;

import fa.w_2;
import fa.x_2;

import tb.c_2;

/**
 * Each get() builds a new WeatherViewModel2 from the current provider values; this factory caches
 * nothing.
 */
@fa.e_2
@w_2
@x_2
public final class WeatherViewModelFactory implements fa.h_2<WeatherViewModel2> {
  private final c_2<Application> appProvider;

  private final c_2<RemoteConfigLoader> firebaseRepositoryProvider;

  private final c_2<LocateRepository> locateRepositoryProvider;

  private final c_2<WeatherRepository> apiRepositoryProvider;

  private final c_2<SpUtils> spUtilsProvider;

  public WeatherViewModelFactory(c_2<Application> appProvider,
      c_2<RemoteConfigLoader> firebaseRepositoryProvider,
      c_2<LocateRepository> locateRepositoryProvider,
      c_2<WeatherRepository> apiRepositoryProvider, c_2<SpUtils> spUtilsProvider) {
    this.appProvider = appProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public WeatherViewModel2 get() {
    // Providers are read in the same order as the view model's constructor parameters.
    return newInstance(appProvider.get(), firebaseRepositoryProvider.get(), locateRepositoryProvider.get(), apiRepositoryProvider.get(), spUtilsProvider.get());
  }

  public static WeatherViewModelFactory create(c_2<Application> appProvider,
      c_2<RemoteConfigLoader> firebaseRepositoryProvider,
      c_2<LocateRepository> locateRepositoryProvider,
      c_2<WeatherRepository> apiRepositoryProvider, c_2<SpUtils> spUtilsProvider) {
    return new WeatherViewModelFactory(appProvider, firebaseRepositoryProvider, locateRepositoryProvider, apiRepositoryProvider, spUtilsProvider);
  }

  /**
   * This builds the view model directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static WeatherViewModel2 newInstance(Application app,
      RemoteConfigLoader firebaseRepository, LocateRepository locateRepository,
      WeatherRepository apiRepository, SpUtils spUtils) {
    return new WeatherViewModel2(app, firebaseRepository, locateRepository, apiRepository, spUtils);
  }
}
