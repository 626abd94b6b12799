/*
 * Builds and wires the app's dependency graph as a tree of components, starting with one
 * application-wide graph that the Builder creates from an AppModule and an
 * ApplicationContextModule. Retained, activity, fragment, view, view-model and service components
 * are each made by a small builder that receives its parent component instances and passes them
 * down, so any child can reach the application-wide providers directly. The application-wide
 * providers cache the repositories, database, DAO, remote config loader and SpUtils, and hand them
 * to view models, workers, services and the few fragments that take fields. View models are built
 * on demand by switch-based providers chosen through class-name maps. Workers are built through a
 * HiltWorkerFactory keyed by worker class name.
 */
package com.altetix.weather.forecast.live.widget;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService;
import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService;
import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;
import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;
import com.altetix.weather.forecast.live.widget.service.every.EveryDayJobService;
import com.altetix.weather.forecast.live.widget.service.every.EveryDayService;
import com.altetix.weather.forecast.live.widget.ui.alarm.AlarmActivity;
import com.altetix.weather.forecast.live.widget.ui.allergy.DetailAllergyActivity;
import com.altetix.weather.forecast.live.widget.ui.aqi.AirMoreActivity;
import com.altetix.weather.forecast.live.widget.ui.city.CityManagerActivity;
import com.altetix.weather.forecast.live.widget.ui.city.CityListFragment;
import com.altetix.weather.forecast.live.widget.ui.city.MapChooseCityActivity;
import com.altetix.weather.forecast.live.widget.ui.city.MapSearchActivity;
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity;
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.day.DayListActivity;
import com.altetix.weather.forecast.live.widget.ui.day.DayListFragment;
import com.altetix.weather.forecast.live.widget.ui.every.EveryDayDataInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.home.AirInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;
import com.altetix.weather.forecast.live.widget.ui.hour.HourInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.hour.HourListActivity;
import com.altetix.weather.forecast.live.widget.ui.hour.HourListFragment;
import com.altetix.weather.forecast.live.widget.ui.map.MapActivity;
import com.altetix.weather.forecast.live.widget.ui.minute.DetailMinuteActivity;
import com.altetix.weather.forecast.live.widget.ui.setting.SettingsActivity;
import com.altetix.weather.forecast.live.widget.ui.theme.WidgetListActivity;
import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget21ConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget41ConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget42ConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetChartConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetConfigCityListActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetDailyConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetNormalConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetAddLocationActivity;
import com.altetix.weather.forecast.live.widget.util.DataDb;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.altetix.weather.forecast.live.widget.ui.hour.HourListViewModel;

import alarm.AlarmFragment;
import app.allergy.AllergyPagerFragment;
import app.allergy.DetailAllergyFragment;
import app.prefs.SettingsFragment;
import background.BGAppCompatDialogFragment;
import background.BGThemeFragment;
import app.common.ApiKeyInterceptor;
import app.common.WeatherDao;
import app.widget.ui.TabbedThemePagerFragment;
import app.widget.ui.TabbedPagerFragment;
import app.di.AirServiceFactory;
import app.di.AppModule;
import app.di.DaoFactory;
import app.di.DataDbFactory;
import app.di.DataInfoServiceFactory;
import app.di.DataRepositoryFactory;
import app.di.UtilsFactory;
import app.di.AqiRepositoryFactory;
import ui.every.EveryDayFragment;
import icon.IconAppCompatDialogFragment;
import icon.IconThemeFragment;
import a8.DetailMinuteFragment;
import di.hilt.ui.ThemeListFragment;
import di.hilt.ui.NotifyDialogFragment;
import airquality.AqiMoreFragment;
import airquality.AirQualityViewModel;
import app.city.LocationDialogFragment;
import app.city.MapSearchCityFragment;
import app.city.SearchCityFragment;
import app.city.CityManagerViewModel;
import app.city.SearchViewModel;
import app.city.MapSearchViewModel;
import app.forecast.day.DayDetailFragment;
import app.forecast.day.DayDetailViewModel;
import app.repository.LocateRepository;
import app.repository.RemoteConfigLoader;
import app.repository.WeatherRepository;
import app.home.AddLocFragment;
import app.home.AirLevelFragment;
import app.home.WeatherViewModel;
import app.home.WeatherViewModel2;
import app.home.DrawerFragment;
import app.home.HomeFragment;
import app.home.SettingsDialog;
import app.home.WelcomeFragment;
import app.hour.ui.HourDetailFragment;
import app.weather.home.HomeChildFragment;
import app.notify.style.DataInformationUpdateWorkerSubcomponent;
import app.notify.style.PeriodTaskWorkerSubcomponent;
import app.notify.style.PushNotifyWorkerSubcomponent;
import app.notify.style.WidgetUpdateWorkSubcomponent;
import app.map.MapTabsFragment;
import app.map.VipFeatureDialog;
import app.map.MapFirstShowViewModel;
import app.prefs.SettingsViewModel;
import app.widget.ui.WidgetViewModel;
import app.widget.LocateViewModel;
import app.map.RainOverlayFragment;
import app.map.TileOverlayFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

/**
 * Only builder() is the way in. Every nested component keeps final references to all of its
 * ancestors, so a fragment-level method can read singletonCImpl providers without walking up
 * through parents.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Each call returns a new, empty Builder. Building twice gives two separate graphs, each with
   * its own cached repositories and database instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional. When it is still null at build time, build() puts a default AppModule in its
     * place.
     */
    public AppModule appModule;

    /**
     * Required. build() fails when this was never set, because the application context comes only
     * from here.
     */
    public ApplicationContextModule applicationContextModule;

    public Builder() {}

    /**
     * Rejects null right away through checkNotNull, so a bad argument fails at the call site and
     * not later inside build().
     */
    public Builder setAppModule(AppModule componentParams0) {
      this.appModule = Preconditions.checkNotNull(componentParams0);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The default AppModule is filled in before the requirement check, so only a missing
     * ApplicationContextModule can make this throw. The returned graph is typed as
     * AppComponents.ApplicationGraph, but it is a SingletonCImpl.
     */
    public AppComponents.ApplicationGraph build() {
      if (appModule == null) {
        this.appModule = new AppModule(0);
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Creates one retained component per retained scope. It holds the application graph so that the
   * new component and every component below it share the same singleton providers.
   */
  public static final class ActivityRetainedCBuilder implements AppComponents.ActivityRetainedComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Null is refused here. build() refuses a holder that was never set, so both paths stop
      // before a retained component exists.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppComponents.ActivityRetainedComponent build() {
      // The holder is the only required input. The singleton reference came in through the
      // constructor and cannot be missing.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Made by a retained component for one activity. The two final fields fix the parent chain, and
   * only the Activity must be supplied before build().
   */
  public static final class ActivityCBuilder implements AppComponents.ActivityComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponents.ActivityComponent build() {
      // Fails when activity(...) was not called, which keeps ActivityCImpl from being created
      // without the activity it belongs to.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Made by an ActivityCImpl for a fragment hosted in that activity. All three parents are final,
   * so a fragment component always sits under exactly one activity component.
   */
  public static final class FragmentCBuilder implements AppComponents.FragmentComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppComponents.FragmentComponent build() {
      // The fragment must be set first. Otherwise checkBuilderRequirement throws before any
      // FragmentCImpl is made.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Made by a FragmentCImpl for a view attached to that fragment. It carries the full chain,
   * including the fragment component, so the view component also reaches every ancestor.
   */
  public static final class ViewWithFragmentCBuilder implements AppComponents.ViewWithFragmentComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppComponents.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view argument is checked but not kept by ViewWithFragmentCImpl. The component only
      // stores the parent references it was built with.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Made by an ActivityCImpl for a view with no fragment. Compared with ViewWithFragmentCBuilder,
   * it carries no FragmentCImpl.
   */
  public static final class ViewCBuilder implements AppComponents.ViewComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppComponents.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Made for each view model that gets created. It holds the application graph and the retained
   * component, but no activity, so a view model cannot take anything from the activity component.
   */
  public static final class ViewModelCBuilder implements AppComponents.ViewModelComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppComponents.ViewModelComponent build() {
      // Both inputs are required and are checked in this order. When both are missing, the error
      // names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Sits directly under the application graph with no activity parent. Services get only
   * singleton-scoped dependencies.
   */
  public static final class ServiceCBuilder implements AppComponents.ServiceComponent.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppComponents.ServiceComponent build() {
      // The service must be supplied before a ServiceCImpl is built. Otherwise this throws.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * The leaf component for views inside fragments. It declares no inject methods of its own and
   * only keeps references to its ancestors.
   */
  public static final class ViewWithFragmentCImpl extends AppComponents.ViewWithFragmentComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * A self reference that matches the parent fields, so code written against this field keeps a
     * uniform form.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * The leaf component for views attached to an activity without a fragment. It keeps only parent
   * references.
   */
  public static final class ViewCImpl extends AppComponents.ViewComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * One component per injected fragment. It holds its parents, and it hands view model creation up
   * to the activity component.
   */
  public static final class FragmentCImpl extends AppComponents.FragmentComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the host activity, so fragments use the same view model key set and the same
     * creation path as their activity. Each call builds a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this component as the fragment parent, which ties views created from it to this
     * fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This fragment type takes no injected fields, so the method leaves it unchanged. It still has
     * to exist because the component type declares it. The same holds for the other empty inject,
     * injectFragment, injectActivity and routeTo methods below.
     */
    @Override
    public void injectCityListFragment(CityListFragment cityListFragment) {
    }

    @Override
    public void inject3(DetailAllergyFragment detailAllergyFragment) {
    }

    @Override
    public void routeTo(MapSearchCityFragment mapSearchCityFragment) {
    }

    @Override
    public void injectDayListFragment(DayListFragment dayListFragment) {
    }

    @Override
    public void injectFragment(AddLocFragment addLocFragment) {
    }

    @Override
    public void inject(AllergyPagerFragment allergyPagerFragment) {
    }

    @Override
    public void inject(VipFeatureDialog vipFeatureDialog) {
    }

    @Override
    public void inject(RainOverlayFragment rainOverlayFragment) {
    }

    @Override
    public void inject(EveryDayFragment everyDayFragment) {
    }

    @Override
    public void inject(SearchCityFragment searchCityFragment) {
    }

    @Override
    public void inject(
        app.prefs.LocationDialogFragment chooseLocDialogFragment) {
    }

    @Override
    public void injectActivity(SettingsDialog settingsDialog) {
    }

    @Override
    public void injectHourDetailFragment(HourDetailFragment hourDetailFragment) {
    }

    @Override
    public void inject(TabbedPagerFragment tabbedPagerFragment) {
    }

    @Override
    public void inject(
        TabbedThemePagerFragment tabbedThemePagerFragment) {
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
    }

    @Override
    public void inject(IconThemeFragment iconThemeFragment) {
    }

    @Override
    public void inject(AqiMoreFragment aqiMoreFragment) {
    }

    @Override
    public void injectHourListFragment(HourListFragment hourListFragment) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
    }

    @Override
    public void injectFragment(WelcomeFragment welcomeFragment) {
    }

    /**
     * Reads the cached RemoteConfigLoader from the application graph. The provider is wrapped in
     * DoubleCheck, so this fragment, TileOverlayFragment, App and WeatherViewModel2 all get the
     * same loader instance. The instance is returned for chaining, and the callers ignore it.
     */
    @CanIgnoreReturnValue
    public final MapTabsFragment injectMapTabsFragment(MapTabsFragment instance) {
      instance.firebaseInstance = singletonCImpl.remoteConfigLoaderProvider.get();
      return instance;
    }

    /**
     * The entry point that the component declares. It forwards to the helper above and drops the
     * returned instance.
     */
    @Override
    public void inject(MapTabsFragment mapTabsFragment) {
      injectMapTabsFragment(mapTabsFragment);
    }

    @Override
    public void inject(WidgetThemeFragment widgetThemeFragment) {
    }

    /**
     * Like injectMapTabsFragment, but it assigns the same cached loader to a differently named
     * field on TileOverlayFragment.
     */
    @CanIgnoreReturnValue
    public final TileOverlayFragment injectTileOverlayFragment(
        TileOverlayFragment instance) {
      instance.firebaseConfigRepository = singletonCImpl.remoteConfigLoaderProvider.get();
      return instance;
    }

    @Override
    public void inject(TileOverlayFragment tileOverlayFragment) {
      injectTileOverlayFragment(tileOverlayFragment);
    }

    @Override
    public void injectFragment(ThemeListFragment themeListFragment) {
    }

    @Override
    public void inject(BGThemeFragment bGThemeFragment) {
    }

    @Override
    public void injectDayDetailFragment(DayDetailFragment dayDetailFragment) {
    }

    @Override
    public void inject(DetailMinuteFragment detailMinuteFragment) {
    }

    @Override
    public void inject(AlarmFragment alarmFragment) {
    }

    @Override
    public void injectFragment(AirLevelFragment airLevelFragment) {
    }

    @Override
    public void inject(BGAppCompatDialogFragment bGAppCompatDialogFragment) {
    }

    @Override
    public void inject(IconAppCompatDialogFragment iconAppCompatDialogFragment) {
    }

    @Override
    public void inject(HomeChildFragment homeChildFragment) {
    }

    @Override
    public void inject(LocationDialogFragment locationDialogFragment) {
    }

    @Override
    public void injectActivity(NotifyDialogFragment notifyDialogFragment) {
    }

    @Override
    public void injectFragment(DrawerFragment drawerFragment) {
    }
  }

  /**
   * One component per injected activity. Its main jobs are to supply the view model factory, list
   * the view model keys, and create child fragment and view builders.
   */
  public static final class ActivityCImpl extends AppComponents.ActivityComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the current key map with a new ViewModelCBuilder. The factory can then tell which
      // view model classes take the injected path and can build a ViewModelCImpl for each one it
      // creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Marks twelve view model classes as injectable, each mapped to TRUE. The map is built from
      // class-name strings and LazyClassKeyMap resolves Class keys by name, so a lookup never
      // loads these classes early. Keep this list in step with getHiltViewModelMap in
      // ViewModelCImpl. A class listed here needs a provider there, or it is marked injectable
      // with no way to build it. A new map is built on every call.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(12).put(ViewModelKeys.airQualityViewModelKey, Boolean.TRUE).put(ViewModelKeys.cityManagerViewModelKey, Boolean.TRUE).put(ViewModelKeys.dayDetailViewModelKey, Boolean.TRUE).put(ViewModelKeys.hourViewModelKey, Boolean.TRUE).put(ViewModelKeys.weatherViewModel2Key, Boolean.TRUE).put(ViewModelKeys.weatherViewModelKey, Boolean.TRUE).put(ViewModelKeys.mapSearchViewModelKey, Boolean.TRUE).put(ViewModelKeys.mapFirstShowViewModelKey, Boolean.TRUE).put(ViewModelKeys.searchViewModelKey, Boolean.TRUE).put(ViewModelKeys.settingsViewModelKey, Boolean.TRUE).put(ViewModelKeys.widgetViewModelKey, Boolean.TRUE).put(ViewModelKeys.locateViewModelKey, Boolean.TRUE).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on every call, so each view model gets its own ViewModelCImpl and
      // its own set of unshared providers.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Passes this activity component as the view's parent, so views built from it reach the
      // activity-scoped chain.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * HourListActivity takes no injected fields, so the body is empty. The same applies to the
     * other empty activity inject methods in this class, including attachActivity.
     */
    @Override
    public void injectHourListActivity(HourListActivity hourListActivity) {
    }

    @Override
    public void inject(DayInfoActivity dayInfoActivity) {
    }

    @Override
    public void inject(
        AppWidgetDailyConfigActivity appWidgetDailyConfigActivity) {
    }

    /**
     * Each fragment gets a new builder that is tied to this activity component and its retained
     * parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void inject(
        AppWidgetChartConfigActivity appWidgetChartConfigActivity) {
    }

    @Override
    public void inject(MapSearchActivity mapSearchActivity) {
    }

    @Override
    public void inject(
        AppWidgetConfigCityListActivity appWidgetConfigCityListActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(DayListActivity dayListActivity) {
    }

    @Override
    public void inject(SearchActivity searchActivity) {
    }

    @Override
    public void inject(AirMoreActivity airMoreActivity) {
    }

    @Override
    public void injectHourInfoActivity(HourInfoActivity hourInfoActivity) {
    }

    @Override
    public void inject(
        AppWidget41ConfigActivity appWidget41ConfigActivity) {
    }

    @Override
    public void inject(MapChooseCityActivity mapChooseCityActivity) {
    }

    @Override
    public void inject(
        AppWidget42ConfigActivity appWidget42ConfigActivity) {
    }

    @Override
    public void inject(
        EveryDayDataInfoActivity everyDayDataInfoActivity) {
    }

    @Override
    public void inject(DetailMinuteActivity detailMinuteActivity) {
    }

    @Override
    public void inject(AlarmActivity alarmActivity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(DetailAllergyActivity detailAllergyActivity) {
    }

    @Override
    public void inject(AirInfoActivity airInfoActivity) {
    }

    @Override
    public void inject(
        AppWidget21ConfigActivity appWidget21ConfigActivity) {
    }

    @Override
    public void attachActivity(CityManagerActivity cityManagerActivity) {
    }

    @Override
    public void inject(
        AppWidgetNormalConfigActivity appWidgetNormalConfigActivity) {
    }

    @Override
    public void inject(
        WidgetAddLocationActivity widgetAddLocationActivity) {
    }

    @Override
    public void injectWidgetListActivity(WidgetListActivity widgetListActivity) {
    }

    @Override
    public void inject(MapActivity mapActivity) {
    }

    // View model class names; the map compares them with Class.getName()
    @IdentifierNameString
    public static final class ViewModelKeys {
      public static String weatherViewModel2Key = "app.home.WeatherViewModel2";

      public static String searchViewModelKey = "app.city.SearchViewModel";

      public static String mapFirstShowViewModelKey = "app.map.MapFirstShowViewModel";

      public static String locateViewModelKey = "app.widget.LocateViewModel";

      public static String cityManagerViewModelKey = "app.city.CityManagerViewModel";

      public static String weatherViewModelKey = "app.home.WeatherViewModel";

      public static String widgetViewModelKey = "app.widget.ui.WidgetViewModel";

      public static String airQualityViewModelKey = "airquality.AirQualityViewModel";

      public static String hourViewModelKey = "com.altetix.weather.forecast.live.widget.ui.hour.HourListViewModel";

      public static String mapSearchViewModelKey = "app.city.MapSearchViewModel";

      public static String settingsViewModelKey = "app.prefs.SettingsViewModel";

      public static String dayDetailViewModelKey = "app.forecast.day.DayDetailViewModel";

      @KeepFieldType
      public WeatherViewModel2 weatherViewModel2;

      @KeepFieldType
      public SearchViewModel searchViewModel;

      @KeepFieldType
      public MapFirstShowViewModel mapFirstShowViewModel;

      @KeepFieldType
      public LocateViewModel locateViewModel;

      @KeepFieldType
      public CityManagerViewModel cityManagerViewModel;

      @KeepFieldType
      public WeatherViewModel weatherViewModel;

      @KeepFieldType
      public WidgetViewModel widgetViewModel;

      @KeepFieldType
      public AirQualityViewModel airQualityViewModel;

      @KeepFieldType
      public HourListViewModel hourViewModel;

      @KeepFieldType
      public MapSearchViewModel mapSearchViewModel;

      @KeepFieldType
      public SettingsViewModel settingsViewModel;

      @KeepFieldType
      public DayDetailViewModel dayDetailViewModel;
    }
  }

  /**
   * One component per retained scope, which sits above the activities that share it. It creates
   * activity builders and caches a single ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedCImpl extends AppComponents.ActivityRetainedComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Despite its name, this field provides the ActivityRetainedLifecycle. It is wrapped in
     * DoubleCheck, so the lifecycle is created once per retained component.
     */
    public Provider<ActivityRetainedLifecycle> viewModelProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolder) {
      super(0);
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolder);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
      // DoubleCheck caches the first result behind double-checked locking. Every call to
      // getActivityRetainedLifecycle on this component returns the same object, even when called
      // from several threads.
      this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes this retained component down, so all activity components built from it share one
      // retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return viewModelProvider.get();
    }

    /**
     * Chooses what to build by the integer id fixed at construction. Only id 0 exists, so any
     * other id reaches the AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One component per view model creation, built by ViewModelCBuilder. Its twelve providers are
   * not cached, so each get() makes a new view model instance. The view model store decides
   * whether an instance is reused.
   */
  public static final class ViewModelCImpl extends AppComponents.ViewModelComponent {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public Provider<AirQualityViewModel> airQualityViewModelProvider;

    public Provider<CityManagerViewModel> cityManagerViewModelProvider;

    public Provider<DayDetailViewModel> dayDetailViewModelProvider;

    public Provider<HourListViewModel> hourViewModelProvider;

    public Provider<WeatherViewModel2> weatherViewModel2Provider;

    public Provider<WeatherViewModel> weatherViewModelProvider;

    public Provider<MapSearchViewModel> mapSearchViewModelProvider;

    public Provider<MapFirstShowViewModel> mapFirstShowViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<SettingsViewModel> settingsViewModelProvider;

    public Provider<WidgetViewModel> widgetViewModelProvider;

    public Provider<LocateViewModel> locateViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each provider gets a fixed id that must match a case label in SwitchingProvider.get. For
     * example, hourViewModelProvider gets id 3, and case 3 builds a HourListViewModel. Giving two
     * providers the same id would make both build the same class behind different keys.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.airQualityViewModelProvider = new SwitchingProvider<AirQualityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.cityManagerViewModelProvider = new SwitchingProvider<CityManagerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.dayDetailViewModelProvider = new SwitchingProvider<DayDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.hourViewModelProvider = new SwitchingProvider<HourListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.weatherViewModel2Provider = new SwitchingProvider<WeatherViewModel2>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.weatherViewModelProvider = new SwitchingProvider<WeatherViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mapSearchViewModelProvider = new SwitchingProvider<MapSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mapFirstShowViewModelProvider = new SwitchingProvider<MapFirstShowViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.widgetViewModelProvider = new SwitchingProvider<WidgetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.locateViewModelProvider = new SwitchingProvider<LocateViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * No view model here uses assisted creation, so the assisted map is always empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Pairs each class-name key with the provider for that class. The raw Provider casts are
      // needed because Java generics are invariant: a Provider<AirQualityViewModel> cannot be
      // assigned to Provider<ViewModel> without one. A mismatch, such as putting the weather
      // provider under the search key, would compile but return the wrong class. A new map is
      // built on every call.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(12).put(ViewModelClassKeys.airQualityViewModelKey, ((Provider) airQualityViewModelProvider)).put(ViewModelClassKeys.cityManagerViewModelKey, ((Provider) cityManagerViewModelProvider)).put(ViewModelClassKeys.dayDetailViewModelKey, ((Provider) dayDetailViewModelProvider)).put(ViewModelClassKeys.hourViewModelKey, ((Provider) hourViewModelProvider)).put(ViewModelClassKeys.weatherViewModel2Key, ((Provider) weatherViewModel2Provider)).put(ViewModelClassKeys.weatherViewModelKey, ((Provider) weatherViewModelProvider)).put(ViewModelClassKeys.mapSearchViewModelKey, ((Provider) mapSearchViewModelProvider)).put(ViewModelClassKeys.mapFirstShowViewModelKey, ((Provider) mapFirstShowViewModelProvider)).put(ViewModelClassKeys.searchViewModelKey, ((Provider) searchViewModelProvider)).put(ViewModelClassKeys.settingsViewModelKey, ((Provider) settingsViewModelProvider)).put(ViewModelClassKeys.widgetViewModelKey, ((Provider) widgetViewModelProvider)).put(ViewModelClassKeys.locateViewModelKey, ((Provider) locateViewModelProvider)).build());
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      /**
       * Each provider keeps the full parent chain plus the id. The view models are built at get()
       * time, and they read whatever singleton providers exist at that moment.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case gets the Application from applicationContextModule. The repositories come
        // from DoubleCheck providers, so every view model built here shares one WeatherRepository
        // and one LocateRepository.
        switch (id) {
          case 0: // AirQualityViewModel
          return (T) new AirQualityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.weatherRepositoryProvider.get());

          case 1: // CityManagerViewModel
          return (T) new CityManagerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.locateRepositoryProvider.get(),singletonCImpl.weatherRepositoryProvider.get());

          case 2: // DayDetailViewModel
          return (T) new DayDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.weatherRepositoryProvider.get());

          case 3: // HourListViewModel
          return (T) new HourListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.weatherRepositoryProvider.get());

          case 4: // WeatherViewModel2
          // WeatherViewModel2 takes the most inputs: the cached remote config loader, both
          // repositories, and SpUtils. On the first call this can build much of the application
          // graph, because each get() may set off its own dependency chain.
          return (T) new WeatherViewModel2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.remoteConfigLoaderProvider.get(),singletonCImpl.locateRepositoryProvider.get(),singletonCImpl.weatherRepositoryProvider.get(),singletonCImpl.utilProvider.get());

          case 5: // WeatherViewModel
          return (T) new WeatherViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.weatherRepositoryProvider.get(),singletonCImpl.locateRepositoryProvider.get());

          case 6: // MapSearchViewModel
          return (T) new MapSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.weatherRepositoryProvider.get(),singletonCImpl.locateRepositoryProvider.get());

          case 7: // MapFirstShowViewModel
          return (T) new MapFirstShowViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.utilProvider.get());

          case 8: // SearchViewModel
          return (T) new SearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.weatherRepositoryProvider.get(),singletonCImpl.locateRepositoryProvider.get());

          case 9: // SettingsViewModel
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.weatherRepositoryProvider.get(),singletonCImpl.locateRepositoryProvider.get());

          case 10: // WidgetViewModel
          // WidgetViewModel needs only the Application and no repository, so creating it never
          // builds the database or the network service.
          return (T) new WidgetViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 11: // LocateViewModel
          return (T) new LocateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),singletonCImpl.locateRepositoryProvider.get());

          // Reached only for an id outside 0 to 11, which initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }

    // View model class names; the map compares them with Class.getName()
    @IdentifierNameString
    public static final class ViewModelClassKeys {
      /**
       * Holds the same twelve class names as ViewModelKeys in ActivityCImpl. When a view model
       * class is renamed or moved, both sets of strings must change together, or the key map and
       * the provider map stop matching.
       */
      public static String dayDetailViewModelKey = "app.forecast.day.DayDetailViewModel";

      public static String weatherViewModel2Key = "app.home.WeatherViewModel2";

      public static String weatherViewModelKey = "app.home.WeatherViewModel";

      public static String mapFirstShowViewModelKey = "app.map.MapFirstShowViewModel";

      public static String widgetViewModelKey = "app.widget.ui.WidgetViewModel";

      public static String locateViewModelKey = "app.widget.LocateViewModel";

      public static String cityManagerViewModelKey = "app.city.CityManagerViewModel";

      public static String hourViewModelKey = "com.altetix.weather.forecast.live.widget.ui.hour.HourListViewModel";

      public static String mapSearchViewModelKey = "app.city.MapSearchViewModel";

      public static String searchViewModelKey = "app.city.SearchViewModel";

      public static String settingsViewModelKey = "app.prefs.SettingsViewModel";

      public static String airQualityViewModelKey = "airquality.AirQualityViewModel";

      @KeepFieldType
      public DayDetailViewModel dayDetailViewModel;

      @KeepFieldType
      public WeatherViewModel2 weatherViewModel2;

      @KeepFieldType
      public WeatherViewModel weatherViewModel;

      @KeepFieldType
      public MapFirstShowViewModel mapFirstShowViewModel;

      @KeepFieldType
      public WidgetViewModel widgetViewModel;

      @KeepFieldType
      public LocateViewModel locateViewModel;

      @KeepFieldType
      public CityManagerViewModel cityManagerViewModel;

      @KeepFieldType
      public HourListViewModel hourViewModel;

      @KeepFieldType
      public MapSearchViewModel mapSearchViewModel;

      @KeepFieldType
      public SearchViewModel searchViewModel;

      @KeepFieldType
      public SettingsViewModel settingsViewModel;

      @KeepFieldType
      public AirQualityViewModel airQualityViewModel;
    }
  }

  /**
   * The application-wide graph and the root of every other component. It owns all cached singleton
   * providers, injects the App, and builds the worker factory.
   */
  public static final class SingletonCImpl extends AppComponents.ApplicationGraph {
    public final AppModule appModule;

    public final ApplicationContextModule applicationContextModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Despite its name, this field provides the WeatherDao, which is built from the cached DataDb.
     */
    public Provider<WeatherDao> repositoryProvider;

    public Provider<DataDb> dataDbProvider;

    public Provider<DataInfoService> dataInfoServiceProvider;

    public Provider<WeatherRepository> weatherRepositoryProvider;

    public Provider<LocateRepository> locateRepositoryProvider;

    public Provider<RemoteConfigLoader> remoteConfigLoaderProvider;

    public Provider<SpUtils> utilProvider;

    /**
     * The four worker factory providers below use SingleCheck rather than DoubleCheck.
     * workerClassMap looks them up by the worker's class name.
     */
    public Provider<DataInformationUpdateWorkerSubcomponent> dataInformationUpdateWorkerSubcomponentProvider;

    public Provider<PeriodTaskWorkerSubcomponent> periodTaskWorkerSubcomponentProvider;

    public Provider<PushNotifyWorkerSubcomponent> pushNotifyWorkerSubcomponentProvider;

    public Provider<WidgetUpdateWorkSubcomponent> widgetUpdateWorkSubcomponentProvider;

    public SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      // initialize runs inside the constructor, so every provider field is assigned before the
      // graph is returned and before any get() can run.
      super(0);
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Builds a new ApiKeyInterceptor around the cached remote config loader on each call. Its
     * caller, case 3, sits behind DoubleCheck, so the DataInfoService that uses it is built once
     * per graph.
     */
    public final ApiKeyInterceptor createDataRepository() {
      return new ApiKeyInterceptor(remoteConfigLoaderProvider.get());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // The order of these assignments does not need to follow the dependency order. A
      // SwitchingProvider reads the fields only when get() is called, not when it is constructed.
      // For example, weatherRepositoryProvider.get() runs case 2, which asks for the
      // DataInfoService (case 3, which uses the loader from case 0) and then the WeatherDao (case
      // 4, which needs the DataDb from case 5).
      this.remoteConfigLoaderProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigLoader>(singletonCImpl, 0));
      this.dataInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider<DataInfoService>(singletonCImpl, 3));
      this.dataDbProvider = DoubleCheck.provider(new SwitchingProvider<DataDb>(singletonCImpl, 5));
      this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<WeatherDao>(singletonCImpl, 4));
      this.weatherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WeatherRepository>(singletonCImpl, 2));
      this.locateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocateRepository>(singletonCImpl, 6));
      // SingleCheck caches the first value it builds without locking. If two threads call get()
      // for the first time at once, more than one factory object may be built. Each one still
      // builds workers from the same cached repositories.
      this.dataInformationUpdateWorkerSubcomponentProvider = SingleCheck.provider(new SwitchingProvider<DataInformationUpdateWorkerSubcomponent>(singletonCImpl, 1));
      this.periodTaskWorkerSubcomponentProvider = SingleCheck.provider(new SwitchingProvider<PeriodTaskWorkerSubcomponent>(singletonCImpl, 7));
      this.pushNotifyWorkerSubcomponentProvider = SingleCheck.provider(new SwitchingProvider<PushNotifyWorkerSubcomponent>(singletonCImpl, 8));
      this.widgetUpdateWorkSubcomponentProvider = SingleCheck.provider(new SwitchingProvider<WidgetUpdateWorkSubcomponent>(singletonCImpl, 9));
      // SpUtils is cached with DoubleCheck, so WeatherViewModel2 and MapFirstShowViewModel receive
      // the same instance.
      this.utilProvider = DoubleCheck.provider(new SwitchingProvider<SpUtils>(singletonCImpl, 10));
    }

    /**
     * Sets the App's fields in this order: first the cached remote config loader, then a new
     * HiltWorkerFactory. The factory reads the worker providers lazily, so no repository is built
     * at this point.
     */
    @CanIgnoreReturnValue
    public final App injectAppFields(App instance) {
      instance.firebaseInstance = remoteConfigLoaderProvider.get();
      instance.workerFactory = getWorkerFactory();
      return instance;
    }

    /**
     * The entry point for the App. It forwards to injectAppFields and ignores the returned
     * instance.
     */
    @Override
    public void injectApp(App app) {
      injectAppFields(app);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each retained scope gets a new builder. The SavedStateHandleHolder must be set on it
      // before build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Always an empty set, so no binding in this graph contributes a value to that fragment
     * context option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Builds a new HiltWorkerFactory from a newly built class map on each call. The worker
     * factories themselves stay cached in the SingleCheck providers.
     */
    public final HiltWorkerFactory getWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerClassMap());
    }

    public final Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerClassMap(
        ) {
      // Maps fully qualified worker class names to their factory providers, and the worker factory
      // looks up the worker class name it is asked for. A worker class that is not in this map
      // gets no injected factory from it. The names are plain literals, so moving or renaming a
      // worker class means editing these strings.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker", ((Provider) dataInformationUpdateWorkerSubcomponentProvider), "com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker", ((Provider) periodTaskWorkerSubcomponentProvider), "com.altetix.weather.forecast.live.widget.service.PushNotifyWorker", ((Provider) pushNotifyWorkerSubcomponentProvider), "com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork", ((Provider) widgetUpdateWorkSubcomponentProvider));
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids match the numbers passed in initialize: 0 to 10 here, each with one case. The
        // casts to T are unchecked. Their correctness depends only on each id being paired with
        // the matching field type.
        switch (id) {
          case 0: // RemoteConfigLoader
          return (T) new RemoteConfigLoader();

          case 1: // DataInformationUpdateWorkerSubcomponent
          // Returns a factory object, not a worker. Every create call makes a new
          // DataInformationUpdateWorker and reads both cached repositories at that moment.
          // SwitchingProvider.this points to the enclosing provider, which is where the
          // application graph is reached.
          return (T) new DataInformationUpdateWorkerSubcomponent() {
            @Override
            public DataInformationUpdateWorker create(Context context, WorkerParameters workerParams) {
              return new DataInformationUpdateWorker(context, workerParams, SwitchingProvider.this.singletonCImpl.weatherRepositoryProvider.get(), SwitchingProvider.this.singletonCImpl.locateRepositoryProvider.get());
            }
          };

          case 2: // WeatherRepository
          // Builds the WeatherRepository from the cached DataInfoService, an air service made by
          // the module, and the cached DAO. The air service is not cached separately, but case 2
          // runs once because weatherRepositoryProvider is wrapped in DoubleCheck.
          return (T) AqiRepositoryFactory.proxyProvideAqiRepository(singletonCImpl.appModule, singletonCImpl.dataInfoServiceProvider.get(), AirServiceFactory.proxyProvideAirService(singletonCImpl.appModule), singletonCImpl.repositoryProvider.get());

          case 3: // DataInfoService
          // Builds the network service with a new interceptor that wraps the cached remote config
          // loader. Caching happens one level up, in dataInfoServiceProvider.
          return (T) DataInfoServiceFactory.proxyProvideDataInfoService(singletonCImpl.appModule, singletonCImpl.createDataRepository());

          case 4: // WeatherDao
          // Needs the DataDb first, so the first DAO request also opens or builds the database
          // through case 5.
          return (T) DaoFactory.proxyProvideDao(singletonCImpl.appModule, singletonCImpl.dataDbProvider.get());

          case 5: // DataDb
          return (T) DataDbFactory.proxyProvideDataDb(singletonCImpl.appModule);

          case 6: // LocateRepository
          // LocateRepository receives the same cached DataInfoService, DAO and DataDb as the
          // WeatherRepository, so both repositories share one database and one network service.
          return (T) DataRepositoryFactory.proxyProvideDataRepository(singletonCImpl.appModule, singletonCImpl.dataInfoServiceProvider.get(), singletonCImpl.repositoryProvider.get(), singletonCImpl.dataDbProvider.get());

          case 7: // PeriodTaskWorkerSubcomponent
          // The factory for PeriodTaskWorker. Each worker it creates takes only the cached
          // WeatherRepository.
          return (T) new PeriodTaskWorkerSubcomponent() {
            @Override
            public PeriodTaskWorker create(Context context, WorkerParameters workerParams) {
              return new PeriodTaskWorker(context, workerParams, SwitchingProvider.this.singletonCImpl.weatherRepositoryProvider.get());
            }
          };

          case 8: // PushNotifyWorkerSubcomponent
          // The factory for PushNotifyWorker. As in case 7, each new worker gets only the
          // WeatherRepository.
          return (T) new PushNotifyWorkerSubcomponent() {
            @Override
            public PushNotifyWorker create(Context context, WorkerParameters workerParams) {
              return new PushNotifyWorker(context, workerParams, SwitchingProvider.this.singletonCImpl.weatherRepositoryProvider.get());
            }
          };

          case 9: // WidgetUpdateWorkSubcomponent
          // The factory for WidgetUpdateWork. Like case 1, it passes both repositories to each new
          // worker.
          return (T) new WidgetUpdateWorkSubcomponent() {
            @Override
            public WidgetUpdateWork create(Context context, WorkerParameters workerParams) {
              return new WidgetUpdateWork(context, workerParams, SwitchingProvider.this.singletonCImpl.weatherRepositoryProvider.get(), SwitchingProvider.this.singletonCImpl.locateRepositoryProvider.get());
            }
          };

          case 10: // SpUtils
          // Cached by utilProvider's DoubleCheck, so the module's utility provider runs once per
          // graph.
          return (T) UtilsFactory.proxyProvideUtils(singletonCImpl.appModule);

          // Reached only for an id that initialize never assigns, such as 11 or a negative value.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One component per injected service. It sits directly under the application graph, so services
   * see only singleton providers.
   */
  public static final class ServiceCImpl extends AppComponents.ServiceComponent {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      super(0);
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Sets the job service's repository field to the cached WeatherRepository. The job service and
     * the view models therefore work on the same repository instance.
     */
    @CanIgnoreReturnValue
    public final EveryDayJobService injectEveryDayJobService(EveryDayJobService instance) {
      instance.repository = singletonCImpl.weatherRepositoryProvider.get();
      return instance;
    }

    @Override
    public void inject(EveryDayJobService everyDayJobService) {
      injectEveryDayJobService(everyDayJobService);
    }

    /**
     * NotificationCompatService takes no injected fields, so the body is empty.
     */
    @Override
    public void injectMembers(NotificationCompatService notificationCompatService) {
    }

    /**
     * Like injectEveryDayJobService, but for EveryDayService. It assigns the same cached
     * WeatherRepository and returns the instance for optional chaining.
     */
    @CanIgnoreReturnValue
    public final EveryDayService injectEveryDayService2(EveryDayService instance) {
      instance.repository = singletonCImpl.weatherRepositoryProvider.get();
      return instance;
    }

    /**
     * The entry point that the component declares. It forwards to injectEveryDayService2 and
     * discards the returned instance.
     */
    @Override
    public void injectEveryDayService(EveryDayService everyDayService) {
      injectEveryDayService2(everyDayService);
    }
  }
}
