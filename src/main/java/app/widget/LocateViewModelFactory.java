package app.widget;

import android.app.Application;

import app.repository.LocateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory that builds LocateViewModel from providers of Application and LocateRepository.
 * get asks both providers on each call and passes the results to newInstance, so each get returns
 * a new view model. The create method only wraps the given providers and does not resolve them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocateViewModelFactory implements Factory<LocateViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public LocateViewModelFactory(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public LocateViewModel get() {
    // Asks the application provider first and the repository provider second, then builds the view
    // model with both values.
    return newInstance(applicationProvider.get(), locateRepositoryProvider.get());
  }

  public static LocateViewModelFactory create(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    return new LocateViewModelFactory(applicationProvider, locateRepositoryProvider);
  }

  /**
   * Builds the view model directly, without providers, from values that are already resolved.
   */
  public static LocateViewModel newInstance(Application application,
      LocateRepository locateRepository) {
    return new LocateViewModel(application, locateRepository);
  }
}
