package com.altetix.weather.forecast.live.widget;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import activitystate.ActivityStateModule;

import airquality.AirFragmentEntryPoint;
import airquality.AirMoreActivityEntryPoint;
import airquality.AirQualityHiltModule;

import app.allergy.AllergyActivityInjector;
import app.allergy.AllergyFragmentInjector;
import allergy.AllergyInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;

import builders.ActivityComponentBuilderBase;
import builders.ActivityRetainedComponentBuilderBase;
import builders.FragmentComponentBuilderBase;
import builders.ServiceComponentBuilderBase;
import builders.SingletonComponentBuilderBase;
import builders.ViewComponentBuilderBase;
import builders.ViewModelComponentBuilderBase;

import city.CityFragmentInjector;
import app.city.CityManagerNavigator;
import app.city.CityMembersInjector;
import app.city.CityRouter;
import city.CityViewModelModule;
import app.city.LocateMembersInjector;
import app.city.LocateViewModelModule;
import app.city.MapChooseCityActivityInjector;
import app.city.MapSearchActivityInjector;
import app.city.SearchActivityInjector;
import app.city.SearchViewModelModule;

import dagger.hilt.internal.GeneratedComponent;

import core.CoreModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import day.DayActivityInjector;
import day.DayFragmentInjector;
import day.DayInjector;
import day.DayListInjector;
import app.forecast.day.DayViewModelModule;

import app.di.AppModule;

import events.EventBusModule;
import events.EventComponent;

import every.EveryInjector;
import every.EverySettingsInjector;

import feature.ActivityFeatureInjector;
import feature.AppFeatureInjector;

import hierarchy.ActivityComponentType;
import hierarchy.ActivityRetainedComponentType;
import hierarchy.FragmentComponentType;
import hierarchy.ServiceComponentType;
import hierarchy.SingletonComponentType;
import hierarchy.ViewComponentType;
import hierarchy.ViewModelComponentType;

import di.hilt.ui.ActivityInjectorComponent;
import di.hilt.ui.FragmentInjectorComponent;

import app.home.AirInfoActivityInjector;
import app.home.AirModule;
import app.home.FragmentInjectorAlpha;
import app.home.FragmentInjectorBeta;
import app.home.FragmentInjectorDelta;
import app.home.FragmentInjectorGamma;
import home.HomeFragmentInjector;
import home.HomeInjector;
import home.HomeViewModelModule;
import app.home.MainActivityInjector;

import hooks.LifecycleHooks;

import app.hour.ui.HourFragmentInjector;
import app.hour.ui.HourInfoActivityInjector;
import app.hour.ui.HourInfoFragmentInjector;
import app.hour.ui.HourListActivityInjector;
import hour.HourViewModelModule;

import javax.inject.Singleton;

import injection.AppInjector;

import dagger.hilt.migration.DisableInstallInCheck;

import managers.ComponentExtras;
import managers.ComponentHandle;
import managers.ComponentManager;
import managers.ComponentOwner;
import managers.NestedComponentManager;
import managers.PluginRegistry;
import managers.SharedModule;
import managers.StateModule;

import app.map.MapActivityInjector;
import map.MapFragmentInjector;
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
import prefs.SettingsViewModelModule;

import report.ReportInjector;
import report.ReportSubInjector;

import scopes.ActivityRetainedScope;
import scopes.ActivityScope;
import scopes.NestedScope;
import scopes.SingletonScope;
import scopes.ViewModelScope;
import scopes.ViewScope;

import splash.SplashInjector;

import system.SystemActivityInjector;
import system.SystemInjector;

import tracker.TrackerInjector;
import tracker.TrackerSubInjector;

import viewfeature.ViewFeature;
import viewfeature.ViewFeatureInjector;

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

import widgetui.WidgetActivityInjector;
import widgetui.WidgetListInjector;
import app.widget.ui.WidgetModule;
import widgetui.WidgetSettingsInjector;

/**
 * Tree as wired by the binding modules below. ApplicationGraph holds ActivityRetainedComponent and
 * ViewComponent. ActivityRetainedComponent holds ViewModelComponent and SingletonComponent.
 * SingletonComponent holds ActivityComponent and FragmentComponent. ActivityComponent holds
 * ServiceComponent. Moving a binding module into another modules list moves its subcomponent under
 * that component.
 */
public final class AppComponents {

    /**
     * Child of ActivityComponent through ServiceBindingModule. Shares NestedScope with
     * FragmentComponent, which sits on the SingletonComponent branch instead.
     */
    @Subcomponent
    @NestedScope
    public abstract static class ServiceComponent implements
            ServiceComponentType,
            GeneratedComponent {

        public ServiceComponent() {}

        /**
         * Every class here has a no-argument and an int constructor; neither does anything, and
         * the int is unused.
         */
        public ServiceComponent(int ignored) {}

        /**
         * Each builder interface extends its base type, and the matching binding module maps the
         * one to the other.
         */
        @Subcomponent.Builder
        public interface ServiceComponentBuilder extends ServiceComponentBuilderBase {
        }
    }

    /**
     * Its only module, ServiceBindingModule, is what places ServiceComponent beneath it. Each
     * implemented interface adds injection methods this component must serve; dropping one removes
     * them.
     */
    @Subcomponent(modules = ServiceBindingModule.class)
    @ActivityScope
    public abstract static class ActivityComponent implements
            ActivityFeatureInjector,
            AllergyFragmentInjector,
            AllergyInjector,
            AirFragmentEntryPoint,
            CityMembersInjector,
            CityFragmentInjector,
            LocateMembersInjector,
            CityRouter,
            DayFragmentInjector,
            DayActivityInjector,
            EveryInjector,
            HomeInjector,
            FragmentInjectorAlpha,
            FragmentInjectorBeta,
            FragmentInjectorGamma,
            FragmentInjectorDelta,
            HomeFragmentInjector,
            WeatherHomeInjector,
            HourFragmentInjector,
            HourInfoFragmentInjector,
            MapTabsFragmentInjector,
            RainViewerInjector,
            TileOverlayFragmentInjector,
            MapFragmentInjector,
            SystemInjector,
            ChooseLocationInjector,
            SettingsSheetInjector,
            WidgetListInjector,
            WidgetSettingsInjector,
            TrackerInjector,
            TrackerSubInjector,
            ReportInjector,
            ReportSubInjector,
            ActivityInjectorComponent,
            FragmentInjectorComponent,
            SplashInjector,
            ActivityComponentType,
            DefaultViewModelFactories.c_2,
            PluginRegistry.ActivityPlugin,
            GeneratedComponent {

        public ActivityComponent() {}

        public ActivityComponent(int ignored) {}

        @Subcomponent.Builder
        public interface ActivityComponentBuilder extends ActivityComponentBuilderBase {
        }
    }

    /**
     * Child of SingletonComponent through FragmentBindingModule.
     */
    @Subcomponent
    @NestedScope
    public abstract static class FragmentComponent implements
            FragmentComponentType,
            GeneratedComponent {

        public FragmentComponent() {}

        public FragmentComponent(int ignored) {}

        @Subcomponent.Builder
        public interface FragmentComponentBuilder extends FragmentComponentBuilderBase {
        }
    }

    /**
     * Child of ActivityRetainedComponent through ViewModelBindingModule. Each BindsModule here
     * pairs with the same module's KeyModule in ActivityRetainedComponent; add or remove both
     * halves together.
     */
    @Subcomponent(
            modules = {
                    AirQualityHiltModule.BindsModule.class,
                    CityViewModelModule.BindsModule.class,
                    DayViewModelModule.BindsModule.class,
                    dagger.hilt.android.internal.lifecycle.i_2.class,
                    HourViewModelModule.BindsModule.class,
                    AirModule.BindsModule.class,
                    HomeViewModelModule.BindsModule.class,
                    LocateViewModelModule.BindsModule.class,
                    MapViewModelModule.BindsModule.class,
                    SearchViewModelModule.BindsModule.class,
                    SettingsViewModelModule.BindsModule.class,
                    WidgetModule.BindsModule.class,
                    ViewModelModules.BindsModule.class
            }
    )
    @ViewModelScope
    public abstract static class ViewModelComponent implements
            ViewModelComponentType,
            dagger.hilt.android.internal.lifecycle.d_2.d_3,
            GeneratedComponent {

        public ViewModelComponent() {}

        public ViewModelComponent(int ignored) {}

        @Subcomponent.Builder
        public interface ViewModelComponentBuilder extends ViewModelComponentBuilderBase {
        }
    }

    /**
     * Child of ActivityRetainedComponent through SingletonBindingModule, and parent of
     * ActivityComponent and FragmentComponent through the first two modules listed.
     */
    @Subcomponent(
            modules = {
                    ActivityBindingModule.class,
                    FragmentBindingModule.class,
                    ActivityStateModule.class,
                    dagger.hilt.android.internal.lifecycle.g_2.class
            }
    )
    @SingletonScope
    public abstract static class SingletonComponent implements
            AppFeatureInjector,
            AllergyActivityInjector,
            AirMoreActivityEntryPoint,
            CityManagerNavigator,
            MapChooseCityActivityInjector,
            MapSearchActivityInjector,
            SearchActivityInjector,
            DayInjector,
            DayListInjector,
            EverySettingsInjector,
            MainActivityInjector,
            AirInfoActivityInjector,
            HourInfoActivityInjector,
            HourListActivityInjector,
            MapActivityInjector,
            SystemActivityInjector,
            SettingsInjector,
            WidgetActivityInjector,
            AppWidget21ConfigInjector,
            AppWidget41ConfigInjector,
            AppWidget42ConfigInjector,
            AppWidgetChartConfigInjector,
            AppWidgetConfigCityListInjector,
            AppWidgetDailyConfigInjector,
            AppWidgetNormalConfigInjector,
            WidgetAddLocationInjector,
            SingletonComponentType,
            DefaultViewModelFactories.a_3,
            dagger.hilt.android.internal.lifecycle.h_2,
            NestedComponentManager.Builder,
            PluginRegistry.SingletonPlugin,
            GeneratedComponent {

        public SingletonComponent() {}

        public SingletonComponent(int ignored) {}

        @Subcomponent.Builder
        public interface SingletonComponentBuilder extends SingletonComponentBuilderBase {
        }
    }

    /**
     * Direct child of ApplicationGraph through ActivityRetainedBindingModule. Its KeyModule
     * entries mirror the BindsModule entries in ViewModelComponent, module for module.
     */
    @Subcomponent(
            modules = {
                    AirQualityHiltModule.KeyModule.class,
                    SingletonBindingModule.class,
                    ViewModelBindingModule.class,
                    CityViewModelModule.KeyModule.class,
                    DayViewModelModule.KeyModule.class,
                    SharedModule.class,
                    StateModule.class,
                    HourViewModelModule.KeyModule.class,
                    AirModule.KeyModule.class,
                    HomeViewModelModule.KeyModule.class,
                    LocateViewModelModule.KeyModule.class,
                    MapViewModelModule.KeyModule.class,
                    SearchViewModelModule.KeyModule.class,
                    SettingsViewModelModule.KeyModule.class,
                    WidgetModule.KeyModule.class,
                    ViewModelModules.KeyModule.class
            }
    )
    @ActivityRetainedScope
    public abstract static class ActivityRetainedComponent implements
            ActivityRetainedComponentType,
            ComponentManager.Builder,
            ComponentExtras,
            GeneratedComponent {

        public ActivityRetainedComponent() {}

        public ActivityRetainedComponent(int ignored) {}

        @Subcomponent.Builder
        public interface ActivityRetainedComponentBuilder extends ActivityRetainedComponentBuilderBase {
        }
    }

    /**
     * Direct child of ApplicationGraph through ViewBindingModule.
     */
    @Subcomponent
    @ViewScope
    public abstract static class ViewComponent implements
            NotificationServiceInjector,
            ViewFeatureInjector,
            ViewFeature,
            ViewComponentType,
            GeneratedComponent {

        public ViewComponent() {}

        public ViewComponent(int ignored) {}

        @Subcomponent.Builder
        public interface ViewComponentBuilder extends ViewComponentBuilderBase {
        }
    }

    /**
     * Root of the tree; every subcomponent is reached from here through the binding modules. It
     * includes ApplicationContextModule, the module Hilt_App fills with the application, and
     * implements AppInjector, the type Hilt_App.inject casts its generated component to.
     */
    @Singleton
    @Component(modules = {AppModule.class, ActivityRetainedBindingModule.class, ViewBindingModule.class, ApplicationContextModule.class, DataInformationUpdateWorkerModule.class, EventBusModule.class, CoreModule.class, PeriodTaskWorkerModule.class, PushNotifyWorkerFactory.class, WidgetUpdateWorkModule.class})
    public abstract static class ApplicationGraph implements AppInjector, EventComponent.EventComponentBuilder, ComponentHandle, ComponentOwner.Builder, LifecycleHooks, GeneratedComponent {

        public ApplicationGraph() {}

        public ApplicationGraph(int ignored) {}
    }

    /**
     * Each binding module declares one subcomponent and exposes that subcomponent's builder under
     * its base builder type. The component whose modules list names the module becomes the parent.
     */
    @Module(subcomponents = ServiceComponent.class)
    @DisableInstallInCheck
    public interface ServiceBindingModule {
        /**
         * A request for ServiceComponentBuilderBase is served by ServiceComponent's own builder.
         */
        @Binds
        ServiceComponentBuilderBase bindServiceBuilder(ServiceComponent.ServiceComponentBuilder builder);
    }

    /**
     * Installed in SingletonComponent.
     */
    @Module(subcomponents = ActivityComponent.class)
    @DisableInstallInCheck
    public interface ActivityBindingModule {
        @Binds
        ActivityComponentBuilderBase bindActivityBuilder(ActivityComponent.ActivityComponentBuilder builder);
    }

    /**
     * Also installed in SingletonComponent.
     */
    @Module(subcomponents = FragmentComponent.class)
    @DisableInstallInCheck
    public interface FragmentBindingModule {
        @Binds
        FragmentComponentBuilderBase bindFragmentBuilder(FragmentComponent.FragmentComponentBuilder builder);
    }

    /**
     * Installed in ActivityRetainedComponent.
     */
    @Module(subcomponents = ViewModelComponent.class)
    @DisableInstallInCheck
    public interface ViewModelBindingModule {
        @Binds
        ViewModelComponentBuilderBase bindViewModelBuilder(ViewModelComponent.ViewModelComponentBuilder builder);
    }

    /**
     * Installed in ActivityRetainedComponent, which makes SingletonComponent a grandchild of
     * ApplicationGraph.
     */
    @Module(subcomponents = SingletonComponent.class)
    @DisableInstallInCheck
    public interface SingletonBindingModule {
        @Binds
        SingletonComponentBuilderBase bindSingletonBuilder(SingletonComponent.SingletonComponentBuilder builder);
    }

    /**
     * Installed in ApplicationGraph.
     */
    @Module(subcomponents = ActivityRetainedComponent.class)
    @DisableInstallInCheck
    public interface ActivityRetainedBindingModule {
        @Binds
        ActivityRetainedComponentBuilderBase bindActivityRetainedBuilder(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
    }

    /**
     * Installed in ApplicationGraph.
     */
    @Module(subcomponents = ViewComponent.class)
    @DisableInstallInCheck
    public interface ViewBindingModule {
        @Binds
        ViewComponentBuilderBase bindViewBuilder(ViewComponent.ViewComponentBuilder builder);
    }
}
