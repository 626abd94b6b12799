/*
 * Backs the city manager screen: it adds, removes and saves cities through the locate repository,
 * picks the default city, and fetches today's weather for every saved city and for the device
 * location. loadCityList watches the stored city list and, on each emission, starts one today
 * fetch per city; the results land in todayCache and are published app-wide through ConstantData.
 * locateCurrent turns device locations into a geo lookup, records the found key and loads its
 * weather. Most read accessors hand out shared live data from ConstantData or AppSettings rather
 * than state owned here. All Rx work is tracked under one parent CompositeDisposable, which
 * onCleared disposes.
 */
package app.city;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import dagger.hilt.android.lifecycle.HiltViewModel;
import androidx.lifecycle.AndroidViewModel;
import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.base.ConstantData;
import app.common.ExtsKt;
import app.notify.style.ObservableComposer;
import app.prefs.AppSettings;
import app.repository.LocateRepository;
import app.repository.WeatherRepository;
import app.rx.schedulers.EventBus;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.Priority;
import app.rx.schedulers.RxSchedulers;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import kotlin.text.StringsKt;

import io.reactivex.ObservableSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The type City manager view model.
 */
@HiltViewModel
public final class CityManagerViewModel extends AndroidViewModel {

    @NotNull
    public final LocateRepository locateRepository;
    @NotNull
    public final WeatherRepository apiRepository;
    @NotNull
    public final CompositeDisposable disposables;
    /**
     * Set to true by loadCityList; that method sets it back to false only when the city list is
     * empty.
     */
    @NotNull
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Insertion-ordered map from city key to its latest today data. CityTodayCallback writes into
     * it and republishes the whole map. It is never cleared here, so keys of cities dropped from
     * the list remain.
     */
    @NotNull
    public final Map<String, TodayBean> todayCache;
    /**
     * Holds the per-city today fetches started by the latest list emission.
     */
    private final CompositeDisposable cityFetches = new CompositeDisposable();
    /**
     * Holds the single city list subscription of the latest loadCityList call.
     */
    private final CompositeDisposable cityLists = new CompositeDisposable();

    @Inject
    public CityManagerViewModel(
        @NotNull Application application,
        @NotNull LocateRepository locateRepository,
        @NotNull WeatherRepository apiRepository) {
        super(application);
        this.locateRepository = locateRepository;
        this.apiRepository = apiRepository;
        this.disposables = new CompositeDisposable();
        // The field initializers have already created both children, so they are non-null here.
        // Nesting them lets the single dispose in onCleared end them too.
        this.disposables.add(cityFetches);
        this.disposables.add(cityLists);
        this.isLoading = new MutableLiveData<>();
        this.todayCache = new LinkedHashMap<>();
    }

    /**
     * @param context the context
     */
    public final void loadCityList(@NotNull Context context) {
        isLoading.setValue(true);
        Function1 onCityList = new Function1() {
            public final void onCityList(List<CityBean> items) {
                // Unlike dispose, clear leaves cityFetches open, so the adds below still take
                // effect.
                cityFetches.clear();
                // With no cities nothing will be fetched, so the flag is reset right away; a
                // non-empty list leaves it true in this method.
                if (items.isEmpty()) {
                    isLoading.setValue(false);
                }
                for (Object item : items) {
                    CityBean cityBean = (CityBean) item;
                    // Each callback captures its own CityBean, so its result is stored under that
                    // city's key.
                    Function1 callback = new CityTodayCallback(CityManagerViewModel.this, cityBean);
                    // Kept in cityFetches, which is cleared on the next list emission and disposed in onCleared().
                    cityFetches.add(apiRepository.fetchTodayByKey(cityBean.getKey(), true, true, false)
                        .subscribe(given0 -> callback.invoke(given0)));
                }
            }

            @Override
            public Object invoke(Object p0) {
                // Untyped Function1 entry point: it casts the emitted value to a list and returns
                // Unit, as the Kotlin function type requires.
                onCityList((java.util.List) p0);
                return Unit.INSTANCE;
            }
        };
        // Every emission of the city list starts a fresh fetch per city and cancels the fetches
        // started by the previous emission; a new call replaces the list subscription of the last.
        cityLists.clear();
        // The error transform wraps only the DAO stream, before the io2 scheduler composition.
        // locateCurrent instead wraps its whole chain.
        cityLists.add(ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE,
                locateRepository.cityDao.observeCities())
            .compose(RxSchedulers.INSTANCE.io2())
            .subscribe(given0 -> onCityList.invoke(given0)));
    }

    /**
     * @param items the items
     */
    public final void saveCityList(@Nullable List<CityBean> items) {
        // Delegates unchanged, null included.
        locateRepository.saveCities(items);
    }

    /**
     * @param key the key
     */
    public final void setCurrentCity(@Nullable String key) {
        // A null key is stored as-is, the same way removeCity clears the default; either way a
        // widget data update is scheduled afterwards.
        AppSettings.INSTANCE.setDefaultLocation(key);
        WidgetWorkScheduler.scheduleDataUpdate$default(WidgetWorkScheduler.instance, false, false, 2, null);
    }

    @Override
    public void onCleared() {
        // Disposing the parent ends cityFetches, cityLists, the locate chain and every
        // addSubscription entry. RxJava disposes anything added after this at once.
        disposables.dispose();
    }

    /**
     * @param city the city
     */
    public final void addCity(@NotNull CityBean city) {
        locateRepository.addCity(city);
    }

    /**
     * @param disposable the disposable
     */
    public final void addSubscription(Disposable disposable) {
        // Ties an outside subscription to the lifetime of the view model; locateCurrent uses it
        // for its today fetch.
        disposables.add(disposable);
    }

    /**
     * @param city the city
     */
    public final void removeCity(@Nullable CityBean city) {
        // A null city, or a city without a key, is ignored entirely, so neither the default
        // location nor the repository changes.
        boolean valid = false;
        if (city != null) {
            if (city.getKey() != null) {
                valid = true;
            }
        }
        if (valid) {
            // Null-safe equality. Example: with default key "A", removing city "A" clears the
            // default and schedules a widget update before the repository removal, while removing
            // city "B" only removes it.
            if (Intrinsics.areEqual(city.getKey(), AppSettings.INSTANCE.getDefaultLocation())) {
                AppSettings.INSTANCE.setDefaultLocation(null);
                WidgetWorkScheduler.scheduleDataUpdate$default(WidgetWorkScheduler.instance, false, false, 3, null);
            }
            locateRepository.removeCity(city);
        }
    }

    @Nullable
    public final List<CityBean> getCityList() {
        // Snapshot of the shared list; null until that live data has been given a value.
        return getCityListLiveData().getValue();
    }

    @NotNull
    public final LiveData<List<CityBean>> getCityListLiveData() {
        // Returns the app-wide static holder, so every caller observes the same instance.
        return ConstantData.cityListLive;
    }

    @NotNull
    public final LiveData<Map<String, TodayBean>> getCityMapLiveData() {
        return ConstantData.todayMapLive;
    }

    @NotNull
    public final LiveData<Resource<TodayBean>> getTodayLiveData() {
        return ConstantData.todayPrimaryLive;
    }

    /**
     * Gets today cache.
     *
     * @return the today cache
     */
    @NotNull
    public final Map<String, TodayBean> getTodayCache() {
        // Unlike the ConstantData getters, this returns the view model's own mutable map, and
        // callers can change it.
        return todayCache;
    }

    @NotNull
    public final LiveData<LocListBean> getLocListLiveData() {
        return ConstantData.savedLocationLive;
    }

    @NotNull
    public final LiveData<Resource<TodayBean>> getTodayResourceLiveData() {
        return ConstantData.todayBackupLive;
    }

    /**
     * @return The default city key.
     */
    @Nullable
    public final String getCurrentCityKey() {
        // Current value only, so it may be null.
        return AppSettings.INSTANCE.getDefaultLocationLiveData().getValue();
    }

    /**
     * @return The default city key.
     */
    @NotNull
    public final LiveData<String> getCurrentCityLiveData() {
        return AppSettings.INSTANCE.getDefaultLocationLiveData();
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoadingState() {
        // Exposed as MutableLiveData, so callers can also set the loading flag.
        return isLoading;
    }

    /**
     * @param context the context
     */
    public final void locateCurrent(@NotNull Context context) {
        // Maps each Location to a geo lookup Observable, which the flatMap below subscribes to.
        Function1 toLocList = new Function1() {
            public final ObservableSource<? extends LocListBean> invoke(@NotNull Location location) {
                try {
                    // Coordinates are narrowed from double to float before saving. A failure here
                    // is printed and skipped, so the lookup still runs.
                    SpUtils.putFloatValue$default(SpUtils.factory.getDefault(), "ForMapLatitude",
                        (float) location.getLatitude(), false, 4, null);
                    SpUtils.putFloatValue$default(SpUtils.factory.getDefault(), "ForMapLongitude",
                        (float) location.getLongitude(), false, 4, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The fourth argument is true when location permission is missing.
                return apiRepository.fetchGeoPosition(
                    (float) location.getLatitude(),
                    (float) location.getLongitude(),
                    false,
                    !ExtsKt.hasLocationPermission(CityManagerViewModel.this.getApplication())
                );
            }

            @Override
            public Object invoke(Object p0) {
                // Bridges the untyped Function1 call to the typed overload by casting the value to
                // Location.
                return invoke((Location) p0);
            }
        };
        Function1 onLocList = new Function1() {
            public final void onLocList(LocListBean locListBean) {
                String str;
                // Keys may carry a suffix after "##"; only the part before it is used.
                if (StringsKt.contains(locListBean.getKey(), "##", false)) {
                    // Example: "1234##5" splits to ["1234", "5"] and keeps "1234"; a limit of 0
                    // places no cap on the number of parts.
                    str = (String) StringsKt.split(locListBean.getKey(), new String[]{"##"}, false, 0).get(0);
                } else {
                    str = locListBean.getKey();
                }
                // The settings and the saved location are updated before the fetch starts, so they
                // hold the new key even if that fetch fails.
                EventBus.INSTANCE.post(new Priority(Priority.SIX));
                AppSettings.INSTANCE.setLastLocal(str);
                ConstantData.INSTANCE.setSavedLocation(locListBean);
                // ClearLoadingAction receives the result and stores it as the backup today
                // resource.
                addSubscription(apiRepository.fetchTodayByKey(str, true, true, false)
                    .subscribe(given0 -> ClearLoadingAction.INSTANCE.invoke(given0)));
            }

            @Override
            public Object invoke(Object p0) {
                onLocList((LocListBean) p0);
                return Unit.INSTANCE;
            }
        };
        // Each location emission starts one geo lookup through flatMap. The chain is added to
        // disposables so it ends in onCleared().
        disposables.add(ObservableComposer.applyTransform(
                OnErrorEmptyHelper.INSTANCE,
                locateRepository.requestLocation(context)
                    .flatMap(given0 -> (ObservableSource) toLocList.invoke(given0))
                    .compose(RxSchedulers.INSTANCE.io2()))
            .subscribe(given0 -> onLocList.invoke(given0)));
    }
}
