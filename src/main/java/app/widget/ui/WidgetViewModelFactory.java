/*
 * Creates WidgetViewModel instances for Dagger. get asks the stored provider for the Application
 * on each call and passes it to newInstance, so each get returns a new view model. create and
 * newInstance build a factory or a view model directly.
 */
package app.widget.ui;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetViewModelFactory implements Factory<WidgetViewModel> {
  public final Provider<Application> applicationProvider;

  public WidgetViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static WidgetViewModelFactory create(Provider<Application> applicationProvider) {
    return new WidgetViewModelFactory(applicationProvider);
  }

  public static WidgetViewModel newInstance(Application application) {
    return new WidgetViewModel(application);
  }
}
