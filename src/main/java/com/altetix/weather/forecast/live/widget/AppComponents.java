/*
 * Declares the Dagger graph for the Hilt application: the @Singleton root ApplicationGraph and
 * seven scoped subcomponents, each serving the injection methods of the interfaces it implements.
 * Each nested binding module names one subcomponent in its subcomponents attribute and binds that
 * child's Builder to the matching Hilt builder type. Whichever component lists the module becomes
 * that child's parent. Parents also implement the Hilt builder entry point for each child, and
 * that entry point resolves only while the builder binding is reachable from the parent. Bindings
 * are inherited downward only, never sideways to siblings or upward to parents.
 */
package com.altetix.weather.forecast.live.widget;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;

import airquality.AirFragmentEntryPoint;
import airquality.AirMoreActivityEntryPoint;
import airquality.AirQualityHiltModule;

import app.allergy.AllergyActivityInjector;
import app.allergy.AllergyFragmentInjector;
import app.allergy.ActivityInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import app.city.FragmentInjector;
import app.city.CityManagerNavigator;
import app.city.CityMembersInjector;
import app.city.CityRouter;
import app.city.LocateMembersInjector;
import app.city.LocateViewModelModule;
import app.city.MapChooseCityActivityInjector;
import app.city.MapSearchActivityInjector;
import app.city.SearchActivityInjector;
import app.city.SearchViewModelModule;

import dagger.hilt.internal.GeneratedComponent;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.forecast.day.DayListFragmentInjector;
import app.forecast.day.DayDetailFragmentInjector;
import day.DayInfoActivityInjector;
import day.DayListActivityInjector;
import app.forecast.day.DayViewModelModule;

import app.di.AppModule;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.flags.FragmentGetContextFix;

import every.EveryInjector;
import every.EveryDayDataInfoActivityInjector;

import feature.ActivityFeatureInjector;
import a8.DetailMinuteComponent;

import di.hilt.ui.ActivityInjectorComponent;
import di.hilt.ui.FragmentInjectorComponent;

import app.home.AirInfoActivityInjector;
import app.home.AirModule;
import app.home.FragmentInjectorAlpha;
import app.home.FragmentInjectorBeta;
import app.home.FragmentInjectorDelta;
import app.home.FragmentInjectorGamma;
import app.home.WeatherComponent;
import app.home.MainActivityInjector;

import dagger.hilt.components.SingletonComponent;

import app.hour.ui.HourFragmentInjector;
import app.hour.ui.HourInfoActivityInjector;
import app.hour.ui.HourInfoFragmentInjector;
import app.hour.ui.HourListActivityInjector;
import hour.HourViewModelModule;

import javax.inject.Singleton;

import injection.AppInjector;

import dagger.hilt.migration.DisableInstallInCheck;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;

import app.map.MapActivityInjector;
import app.map.VipFeatureDialogInjector;
import app.map.MapTabsFragmentInjector;
import app.map.MapViewModelModule;
import app.map.RainViewerInjector;
import app.map.TileOverlayFragmentInjector;

import app.notify.style.DataInformationUpdateWorkerModule;
import app.notify.style.NotificationServiceInjector;
import app.notify.style.PeriodTaskWorkerModule;
import app.notify.style.PushNotifyWorkerFactory;
import app.notify.style.WidgetUpdateWorkModule;

import app.prefs.ChooseLocationInjector;
import app.prefs.SettingsInjector;
import app.prefs.SettingsSheetInjector;

import report.ReportInjector;
import report.ReportSubInjector;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ServiceScoped;

import splash.SplashInjector;

import alarm.AlarmActivityInjector;
import system.SystemInjector;

import tracker.TrackerInjector;
import tracker.TrackerSubInjector;

import viewfeature.ViewFeature;
import com.altetix.weather.forecast.live.widget.service.every.EveryDayService_GeneratedInjector;

import weatherhome.WeatherHomeInjector;

import app.widget.AppWidget21ConfigInjector;
import app.widget.AppWidget41ConfigInjector;
import app.widget.AppWidget42ConfigInjector;
import app.widget.AppWidgetChartConfigInjector;
import app.widget.AppWidgetConfigCityListInjector;
import app.widget.AppWidgetDailyConfigInjector;
import app.widget.AppWidgetNormalConfigInjector;
import app.widget.ViewModelModules;
import app.widget.WidgetAddLocationInjector;

import app.widget.ui.WidgetListComponent;
import app.widget.ui.PagerComponent;
import app.widget.ui.WidgetModule;
import app.widget.ui.ThemePagerComponent;

/**
 * Tree as wired by the binding modules below. ApplicationGraph holds ActivityRetainedComponent and
 * ServiceComponent. ActivityRetainedComponent holds ViewModelComponent and ActivityComponent.
 * ActivityComponent holds FragmentComponent and ViewComponent. FragmentComponent holds
 * ViewWithFragmentComponent. Moving a binding module into another modules list moves its
 * subcomponent under that component.
 */
public final class AppComponents {

    /**
     * Child of FragmentComponent through ViewWithFragmentBindingModule. Shares ViewScoped with
     * ViewComponent, which sits on the ActivityComponent branch instead.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentComponent implements
            dagger.hilt.android.components.ViewWithFragmentComponent,
            GeneratedComponent {

        public ViewWithFragmentComponent() {}

        public ViewWithFragmentComponent(int ignored) {}

        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Its only module, ViewWithFragmentBindingModule, is what places ViewWithFragmentComponent
     * beneath it. Each implemented interface adds injection methods this component must serve;
     * dropping one removes them.
     */
    @Subcomponent(modules = ViewWithFragmentBindingModule.class)
    @FragmentScoped
    public abstract static class FragmentComponent implements
            ActivityFeatureInjector,
            AllergyFragmentInjector,
            ActivityInjector,
            AirFragmentEntryPoint,
            CityMembersInjector,
            FragmentInjector,
            LocateMembersInjector,
            CityRouter,
            DayDetailFragmentInjector,
            DayListFragmentInjector,
            EveryInjector,
            app.home.ActivityInjector,
            FragmentInjectorAlpha,
            FragmentInjectorBeta,
            FragmentInjectorGamma,
            FragmentInjectorDelta,
            WeatherComponent,
            WeatherHomeInjector,
            HourFragmentInjector,
            HourInfoFragmentInjector,
            MapTabsFragmentInjector,
            RainViewerInjector,
            TileOverlayFragmentInjector,
            VipFeatureDialogInjector,
            SystemInjector,
            ChooseLocationInjector,
            SettingsSheetInjector,
            PagerComponent,
            ThemePagerComponent,
            TrackerInjector,
            TrackerSubInjector,
            ReportInjector,
            ReportSubInjector,
            ActivityInjectorComponent,
            FragmentInjectorComponent,
            SplashInjector,
            dagger.hilt.android.components.FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {

        public FragmentComponent() {}

        public FragmentComponent(int ignored) {}

        /**
         * FragmentBindingModule publishes this builder as FragmentComponentBuilder, and
         * ActivityComponent's FragmentComponentBuilderEntryPoint hands it out. Each
         * FragmentComponent built this way can see ActivityComponent's bindings and everything
         * above it.
         */
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Child of ActivityComponent through ViewBindingModule.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewComponent implements
            dagger.hilt.android.components.ViewComponent,
            GeneratedComponent {

        public ViewComponent() {}

        public ViewComponent(int ignored) {}

        /**
         * Reached through ActivityComponent's ViewComponentBuilderEntryPoint, which resolves only
         * while ViewBindingModule sits on ActivityComponent or an ancestor. Components built here
         * see activity-level bindings but none from FragmentComponent; ViewWithFragmentComponent
         * is the variant that adds those.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
        }
    }

    @Subcomponent(
            modules = {
                    AirQualityHiltModule.BindingModule.class,
                    app.city.ViewModelBindingModule.ViewModelBindsModule.class,
                    DayViewModelModule.ViewModelBindingModule.class,
                    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                    HourViewModelModule.BindsModule.class,
                    AirModule.AirBindsModule.class,
                    app.home.ViewModelModule.ViewModelBindsModule.class,
                    LocateViewModelModule.LocateViewModelBindingModule.class,
                    MapViewModelModule.BindsModule.class,
                    SearchViewModelModule.SearchViewModelBindingModule.class,
                    app.prefs.ViewModelModule.BindsModule.class,
                    WidgetModule.WidgetViewModelBindingModule.class,
                    ViewModelModules.ViewModelBindingModule.class
            }
    )
    @ViewModelScoped
    public abstract static class ViewModelComponent implements
            dagger.hilt.android.components.ViewModelComponent,
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {

        public ViewModelComponent() {}

        public ViewModelComponent(int ignored) {}

        // Built through the ViewModelComponentBuilder binding on ActivityRetainedComponent. Both
        // the ViewModel branch and the ActivityComponent branch beneath it can reach this builder,
        // but ServiceComponent, which hangs off the root, cannot.
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Child of ActivityRetainedComponent through ActivityBindingModule, and parent of
     * FragmentComponent and ViewComponent through the first two modules listed.
     */
    @Subcomponent(
            modules = {
                    FragmentBindingModule.class,
                    ViewBindingModule.class,
                    HiltWrapper_ActivityModule.class,
                    dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
            }
    )
    @ActivityScoped
    public abstract static class ActivityComponent implements
            DetailMinuteComponent,
            AllergyActivityInjector,
            AirMoreActivityEntryPoint,
            CityManagerNavigator,
            MapChooseCityActivityInjector,
            MapSearchActivityInjector,
            SearchActivityInjector,
            DayInfoActivityInjector,
            DayListActivityInjector,
            EveryDayDataInfoActivityInjector,
            MainActivityInjector,
            AirInfoActivityInjector,
            HourInfoActivityInjector,
            HourListActivityInjector,
            MapActivityInjector,
            AlarmActivityInjector,
            SettingsInjector,
            WidgetListComponent,
            AppWidget21ConfigInjector,
            AppWidget41ConfigInjector,
            AppWidget42ConfigInjector,
            AppWidgetChartConfigInjector,
            AppWidgetConfigCityListInjector,
            AppWidgetDailyConfigInjector,
            AppWidgetNormalConfigInjector,
            WidgetAddLocationInjector,
            dagger.hilt.android.components.ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {

        public ActivityComponent() {}

        public ActivityComponent(int ignored) {}

        // Each build() yields a new ActivityComponent that parents its own FragmentComponent and
        // ViewComponent instances. It has its own @ActivityScoped instances, while the
        // @ActivityRetainedScoped ones above it stay shared.
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    @Subcomponent(
            modules = {
                    AirQualityHiltModule.EnabledModule.class,
                    ActivityBindingModule.class,
                    ViewModelBindingModule.class,
                    app.city.ViewModelBindingModule.ViewModelKeySetModule.class,
                    DayViewModelModule.ViewModelKeyModule.class,
                    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                    HiltWrapper_SavedStateHandleModule.class,
                    HourViewModelModule.KeyModule.class,
                    AirModule.AirProvidesModule.class,
                    app.home.ViewModelModule.ViewModelProvidesModule.class,
                    LocateViewModelModule.LocateViewModelKeyModule.class,
                    MapViewModelModule.FlagProvider.class,
                    SearchViewModelModule.SearchViewModelKeyModule.class,
                    app.prefs.ViewModelModule.ProvideModule.class,
                    WidgetModule.FeatureFlagsModule.class,
                    ViewModelModules.FlagModule.class
            }
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedComponent implements
            dagger.hilt.android.components.ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {

        public ActivityRetainedComponent() {}

        public ActivityRetainedComponent(int ignored) {}

        // Each build() yields a new ActivityRetainedComponent, and every ActivityComponent,
        // ViewModelComponent and their children built beneath it hang off that one instance.
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Direct child of ApplicationGraph through ServiceBindingModule.
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceComponent implements
            NotificationServiceInjector,
            EveryDayService_GeneratedInjector,
            ViewFeature,
            dagger.hilt.android.components.ServiceComponent,
            GeneratedComponent {

        public ServiceComponent() {}

        public ServiceComponent(int ignored) {}

        /**
         * Bound as ServiceComponentBuilder by ServiceBindingModule and handed out by
         * ApplicationGraph's ServiceComponentBuilderEntryPoint. Because its parent is the root,
         * only ApplicationGraph's bindings are visible to it.
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    @Singleton
    @Component(modules = {AppModule.class, ActivityRetainedBindingModule.class, ServiceBindingModule.class, ApplicationContextModule.class, DataInformationUpdateWorkerModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HiltWrapper_WorkerFactoryModule.class, PeriodTaskWorkerModule.class, PushNotifyWorkerFactory.class, WidgetUpdateWorkModule.class})
    public abstract static class ApplicationGraph implements AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {

        public ApplicationGraph() {}

        public ApplicationGraph(int ignored) {}
    }

    @Module(subcomponents = ViewWithFragmentComponent.class)
    @DisableInstallInCheck
    public interface ViewWithFragmentBindingModule {
        /**
         * A request for ViewWithFragmentComponentBuilder is served by ViewWithFragmentComponent's
         * own builder.
         */
        @Binds
        ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(ViewWithFragmentComponent.Builder builder);
    }

    /**
     * Installed in ActivityComponent.
     */
    @Module(subcomponents = FragmentComponent.class)
    @DisableInstallInCheck
    public interface FragmentBindingModule {
        /**
         * Requests for FragmentComponentBuilder receive FragmentComponent.Builder directly. Dagger
         * would reject a second binding for FragmentComponentBuilder in the same component as a
         * duplicate.
         */
        @Binds
        FragmentComponentBuilder bindFragmentBuilder(FragmentComponent.Builder builder);
    }

    /**
     * Also installed in ActivityComponent.
     */
    @Module(subcomponents = ViewComponent.class)
    @DisableInstallInCheck
    public interface ViewBindingModule {
        /**
         * Requests for ViewComponentBuilder made in ActivityComponent or any of its descendants
         * receive ViewComponent.Builder.
         */
        @Binds
        ViewComponentBuilder bindViewBuilder(ViewComponent.Builder builder);
    }

    /**
     * Listed on ActivityRetainedComponent next to ActivityBindingModule, which makes
     * ViewModelComponent a sibling of ActivityComponent rather than its child.
     */
    @Module(subcomponents = ViewModelComponent.class)
    @DisableInstallInCheck
    public interface ViewModelBindingModule {
        @Binds
        ViewModelComponentBuilder bindViewModelBuilder(ViewModelComponent.Builder builder);
    }

    /**
     * Installed in ActivityRetainedComponent, which makes ActivityComponent a grandchild of
     * ApplicationGraph.
     */
    @Module(subcomponents = ActivityComponent.class)
    @DisableInstallInCheck
    public interface ActivityBindingModule {
        /**
         * Backs ActivityRetainedComponent's ActivityComponentBuilderEntryPoint. Without this
         * module on that component or an ancestor, the entry point would have no binding and
         * Dagger would fail at compile time.
         */
        @Binds
        ActivityComponentBuilder bindActivityBuilder(ActivityComponent.Builder builder);
    }

    /**
     * Listed on ApplicationGraph, placing ActivityRetainedComponent directly under the root beside
     * ServiceComponent.
     */
    @Module(subcomponents = ActivityRetainedComponent.class)
    @DisableInstallInCheck
    public interface ActivityRetainedBindingModule {
        /**
         * Serves ApplicationGraph's ActivityRetainedComponentBuilderEntryPoint, which is declared
         * on the same component that lists this module.
         */
        @Binds
        ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedComponent.Builder builder);
    }

    /**
     * Listed on ApplicationGraph. Moving it into ActivityRetainedComponent's modules would leave
     * the root's ServiceComponentBuilderEntryPoint without a binding, because a parent cannot see
     * bindings declared in its children.
     */
    @Module(subcomponents = ServiceComponent.class)
    @DisableInstallInCheck
    public interface ServiceBindingModule {
        @Binds
        ServiceComponentBuilder bindServiceBuilder(ServiceComponent.Builder builder);
    }
}
