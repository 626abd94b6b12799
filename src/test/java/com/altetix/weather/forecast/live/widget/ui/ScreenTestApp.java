/*
 * Test Application that answers every Hilt component lookup with one dynamic proxy.
 * generatedComponent() creates it once from Hilt's component and entry-point interfaces plus each
 * interface named in INJECTORS, and every call on it goes to answer(), which dispatches on the
 * method name alone. Builder calls return further proxies whose build() hands back that same
 * proxy, so activity, fragment and view-model components are all one object. Tests fill viewModels
 * and members before screens are created; both maps are read at the time of each call.
 */
package com.altetix.weather.forecast.live.widget.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application of the screen tests. It stands in for the app's Hilt graph (App,
 * DaggerAppComponent): one component answers every entry point the detail screens' Hilt
 * bases ask for, injects the fields that the test puts in {@link #members} (the other screens have
 * no injected fields) and hands out the view models that the test puts in {@link #viewModels}.
 */
public class ScreenTestApp extends Application implements GeneratedComponentManager<Object> {
    /**
     * getHiltViewModelMap returns this map itself, while getHiltInternalFactoryFactory copies its
     * keys at call time, so a view model added after a factory is made is not in that factory's
     * key set.
     */
    public final Map<Class<?>, Provider<ViewModel>> viewModels = new HashMap<>();
    /**
     * Keyed by exact runtime class; a screen with no entry is injected with a no-op.
     */
    public final Map<Class<?>, Consumer<Object>> members = new HashMap<>();
    /**
     * Created on the first call and then reused, so every caller gets the same proxy.
     */
    private Object component;

    @Override
    public Object generatedComponent() {
        if (component == null) {
            List<Class<?>> types = new ArrayList<>(Arrays.asList(GeneratedComponent.class,
                    ActivityRetainedComponent.class, ActivityComponent.class, FragmentComponent.class,
                    ViewModelComponent.class,
                    ActivityComponentManager.ActivityComponentBuilderEntryPoint.class,
                    FragmentComponentManager.FragmentComponentBuilderEntryPoint.class,
                    DefaultViewModelFactories.ActivityEntryPoint.class,
                    DefaultViewModelFactories.FragmentEntryPoint.class,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint.class));
            for (String injector : INJECTORS) {
                try {
                    // A name that fails to load throws IllegalStateException and no component is
                    // built, so every entry must name a class on the test classpath.
                    types.add(Class.forName(injector));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            // One proxy implements all the interfaces at once, so a method name shared by several
            // of them gets the same answer whichever interface declares it.
            component = Proxy.newProxyInstance(getClassLoader(), types.toArray(new Class<?>[0]),
                    (proxy, method, args) -> answer(proxy, method, args));
        }
        return component;
    }

    /**
     * The retained-component entry points (their manager is package-private), and the Hilt entry
     * points of the detail, city, widget, theme and radar screens and the drawer (activities, fragments, dialogs).
     */
    private static final String[] INJECTORS = {
            "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$ActivityRetainedComponentBuilderEntryPoint",
            "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$ActivityRetainedLifecycleEntryPoint",
            "dagger.hilt.android.flags.FragmentGetContextFix$FragmentGetContextFixEntryPoint",
            "app.hour.ui.HourListActivityInjector", "app.hour.ui.HourInfoActivityInjector",
            "app.hour.ui.HourFragmentInjector", "app.hour.ui.HourInfoFragmentInjector",
            "day.DayListActivityInjector", "day.DayInfoActivityInjector",
            "app.forecast.day.DayListFragmentInjector", "app.forecast.day.DayDetailFragmentInjector",
            "alarm.AlarmActivityInjector", "app.allergy.AllergyActivityInjector",
            "app.allergy.ActivityInjector", "app.allergy.AllergyFragmentInjector",
            "airquality.AirMoreActivityEntryPoint", "airquality.AirFragmentEntryPoint",
            "app.home.AirInfoActivityInjector", "app.home.FragmentInjectorGamma",
            "app.map.VipFeatureDialogInjector",
            "app.city.SearchActivityInjector", "app.city.MapSearchActivityInjector",
            "app.city.MapChooseCityActivityInjector", "app.city.CityManagerNavigator",
            "app.city.FragmentInjector", "app.city.CityRouter", "app.city.CityMembersInjector",
            "app.city.LocateMembersInjector", "a8.DetailMinuteComponent",
            "app.widget.AppWidget21ConfigInjector", "app.widget.AppWidgetConfigCityListInjector",
            "app.widget.WidgetAddLocationInjector", "splash.SplashInjector",
            "app.map.MapActivityInjector", "app.map.MapTabsFragmentInjector",
            "app.map.RainViewerInjector", "app.map.TileOverlayFragmentInjector",
            "app.prefs.SettingsInjector", "app.prefs.SettingsSheetInjector",
            "app.prefs.ChooseLocationInjector", "app.home.ActivityInjector",
            "app.widget.ui.WidgetListComponent", "app.widget.ui.PagerComponent",
            "di.hilt.ui.FragmentInjectorComponent", "di.hilt.ui.ActivityInjectorComponent",
            "tracker.TrackerInjector", "tracker.TrackerSubInjector", "report.ReportInjector",
            "report.ReportSubInjector", "app.home.FragmentInjectorBeta"};

    private Object answer(Object proxy, Method method, Object[] args) throws Exception {
        // Only the method name is matched, not its declaring interface or parameter types; any
        // method not listed returns null.
        switch (method.getName()) {
            case "retainedComponentBuilder":
                // Each builder call returns a new builder proxy, but every build() on it returns
                // the single component.
                return builder(ActivityRetainedComponentBuilder.class);
            case "activityComponentBuilder":
                return builder(ActivityComponentBuilder.class);
            case "fragmentComponentBuilder":
                return builder(FragmentComponentBuilder.class);
            case "getHiltInternalFactoryFactory":
                Map<Class<?>, Boolean> keys = new HashMap<>();
                // Every registered view model class is marked true in the key map handed to Hilt's
                // factory.
                for (Class<?> type : viewModels.keySet()) {
                    keys.put(type, true);
                }
                // This constructor is not public, so it is looked up with getDeclaredConstructor
                // and opened with setAccessible.
                Constructor<DefaultViewModelFactories.InternalFactoryFactory> factory =
                        DefaultViewModelFactories.InternalFactoryFactory.class.getDeclaredConstructor(
                                Map.class, ViewModelComponentBuilder.class);
                factory.setAccessible(true);
                return factory.newInstance(keys, builder(ViewModelComponentBuilder.class));
            case "getHiltViewModelMap":
                return viewModels;
            case "getHiltViewModelAssistedMap":
                return Collections.emptyMap();
            case "getDisableFragmentGetContextFix":
                return Collections.emptySet();
            case "getActivityRetainedLifecycle":
                // A new lifecycle object is returned on each call.
                return new RetainedLifecycleImpl();
            case "hashCode":
                // Object's methods also reach this handler; identity hash and equality let the
                // proxy work as a map key.
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "ScreenTestApp component";
            case "inject":
                // args[0] is the object being injected; its exact class selects the consumer, else
                // a no-op.
                members.getOrDefault(args[0].getClass(), screen -> { }).accept(args[0]);
                return null;
            default:
                return null;
        }
    }

    /** A builder whose setters return itself and whose build() returns the one component. */
    private Object builder(Class<?> type) {
        // build() returns the shared component; a setter whose return type is the builder returns
        // the proxy itself so calls chain; hashCode and equals use identity; anything else returns
        // null.
        return Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().equals("build") ? generatedComponent()
                        : method.getReturnType() == type ? proxy
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getName().equals("equals") ? proxy == args[0] : null);
    }
}
