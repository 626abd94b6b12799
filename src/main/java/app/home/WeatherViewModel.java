/*
 * Holds the weather data for one screen and loads it through the repositories, exposing each
 * result as LiveData. Location requests run the device position through a geo lookup, accept
 * exactly one result, then update the location LiveData, the stored last-location key and the
 * shared ConstantData copies. The load methods for today, hourly, daily, AQI and minutes data
 * subscribe at once and collect their handles in one CompositeDisposable. The alarm and air loads
 * keep a single handle each and drop the previous request before starting a new one. The today,
 * hourly and daily loads also copy their results into ConstantData, but only when the default
 * location equals the key set through setCurrentLocationKey, so that key must be set first.
 * onCleared disposes every request handle the class holds.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import dagger.hilt.android.lifecycle.HiltViewModel;
import io.reactivex.ObservableSource;
import kotlin.text.StringsKt;
import androidx.lifecycle.AndroidViewModel;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.base.ConstantData;
import app.common.Analytics;
import app.common.ExtsKt;
import app.common.NetworkMonitor;
import app.android.ext.LiveDataFragmentUtils;
import app.android.ext.RxDisposables;
import app.notify.style.ObservableComposer;
import app.prefs.AppSettings;
import app.rx.schedulers.EventBus;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.Priority;
import app.rx.schedulers.RxSchedulers;
import app.repository.LocateRepository;
import app.repository.WeatherRepository;

import com.altetix.weather.forecast.live.widget.loc.FunctionInvokeKt;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocationPositionBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;
import com.altetix.weather.forecast.live.widget.model.api.today.AirData;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View model for one weather screen. Each MutableLiveData holder is written here and handed out through a
 * LiveData-typed field or getter. Requests started by the load methods are collected in disposables,
 * except the alarm and air requests, which keep their own handle so that a new call can drop the
 * previous one.
 */
@HiltViewModel
public final class WeatherViewModel extends AndroidViewModel {
    /**
     * Source of every weather, AQI, alarm, minutes and geo-position request made here.
     */
    @NotNull
    public final WeatherRepository dataApi;
    /**
     * Used only by the two location fetches to obtain the device position.
     */
    @NotNull
    public final LocateRepository locationRepo;
    /**
     * Owns the subscriptions of loadMinutes, loadAqi, loadToday, loadDayDetail and loadHourly.
     * After onCleared disposes it, RxJava's CompositeDisposable disposes any handle added later at
     * once.
     */
    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();
    @NotNull
    public final MutableLiveData<Resource<AlarmModel>> alarmData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Resource<AqiDetailBean>> aqiData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<LocListBean> locationData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Resource<TodayBean>> todayData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Resource<List<HourListBean>>> hourlyData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Resource<DayDetailBean>> dayDetailData = new MutableLiveData<>();
    /**
     * Set to true by the error handlers of fetchLocation and fetchMapLocation, and by loadToday
     * when its stream completes.
     */
    @NotNull
    public MutableLiveData<Boolean> locationFailed = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<Resource<AirData>> airData = new MutableLiveData<>();
    @NotNull
    public final LiveData<Resource<AlarmModel>> alarmLive;
    @NotNull
    public final LiveData<Resource<AqiDetailBean>> aqiLive;
    @NotNull
    public final LiveData<LocListBean> locationLive;
    @NotNull
    public final LiveData<Resource<TodayBean>> todayLive;
    @NotNull
    public final LiveData<Resource<List<HourListBean>>> hourlyLive;
    @NotNull
    public final LiveData<Resource<DayDetailBean>> dayDetailLive;
    @NotNull
    public final LiveData<Boolean> locationFailedLive;
    /**
     * status is bound to this holder at construction, so replacing it through setPendingFlagLive
     * leaves status on the old holder.
     */
    @NotNull
    public MutableLiveData<Boolean> pendingFlag = new MutableLiveData<>();
    /**
     * todayIndex is bound to this holder when the object is built, so a later setHourIndexLive
     * does not change what todayIndex or getTodayIndexLive exposes.
     */
    @NotNull
    public MutableLiveData<Integer> hourIndex = new MutableLiveData<>();
    @NotNull
    public final LiveData<Integer> todayIndex = hourIndex;
    @NotNull
    public final LiveData<Resource<AirData>> airLive = airData;
    /**
     * refresh aliases this holder as it was at construction; setAlarmFlagLive swaps only this
     * field.
     */
    @NotNull
    public MutableLiveData<Boolean> alarmFlag = new MutableLiveData<>();
    @NotNull
    public final LiveData<Boolean> refresh = alarmFlag;
    /**
     * sun is bound to this holder at construction, so getSunLive keeps returning it even after
     * setHourlyIndexLive replaces the field.
     */
    @NotNull
    public MutableLiveData<Integer> hourlyIndex = new MutableLiveData<>();
    @NotNull
    public final LiveData<Boolean> status = pendingFlag;
    @NotNull
    public final LiveData<Integer> sun = hourlyIndex;
    /**
     * Built on the first getDayListLive call, so the mapping is only set up if a caller asks for
     * it.
     */
    @NotNull
    public final Lazy dayListLazy;
    /**
     * Reads getDayListLive when first resolved, so asking for the sun flag also creates the
     * day-list mapping.
     */
    @NotNull
    public final Lazy sunLazy;
    /**
     * Handle of the latest loadAlarm request; cancelAlarm disposes it before a new request and in
     * onCleared.
     */
    @Nullable
    public Disposable alarmDisposable;
    /**
     * Time zone of the last location delivered by loadLocationByKey, fetchLocation or
     * fetchMapLocation; null until one of them emits.
     */
    @Nullable
    public TimeZBean timeZone;
    /**
     * Written by loadMinutes. fetchMinutes returns the raw stream and does not touch this holder.
     */
    @NotNull
    public final MutableLiveData<Resource<DataMinutes>> minutesData = new MutableLiveData<>();
    @NotNull
    public final LiveData<Resource<DataMinutes>> minutesLive = minutesData;

    /**
     * Hilt injects the repositories. Each read-only LiveData field is the same object as its
     * mutable holder, so values written here reach observers through those fields.
     */
    @Inject
    public WeatherViewModel(@NotNull Application application, @NotNull WeatherRepository dataApi,
            @NotNull LocateRepository dataLocInstance) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(dataApi, "dataApiInstance");
        Intrinsics.checkNotNullParameter(dataLocInstance, "dataLocInstance");
        this.dataApi = dataApi;
        this.locationRepo = dataLocInstance;
        this.alarmLive = this.alarmData;
        this.aqiLive = this.aqiData;
        this.locationLive = this.locationData;
        this.todayLive = this.todayData;
        this.hourlyLive = this.hourlyData;
        this.dayDetailLive = this.dayDetailData;
        this.locationFailedLive = this.locationFailed;
        // First day of the daily forecast, taken from the day detail data.
        this.dayListLazy = LazyKt.lazy(() -> LiveDataFragmentUtils.mapLiveData(this.dayDetailLive, (Resource<DayDetailBean> it) -> {
            // Kotlin's first throws on an empty list, so the mapping expects at least one daily
            // forecast whenever the list is present.
            Intrinsics.checkNotNullParameter(it, "it");
            DayDetailBean data = it.getData();
            if (data != null) {
                List<DayListBean> dailyForecasts = data.getDailyForecasts();
                if (dailyForecasts != null) {
                    return CollectionsKt.first(dailyForecasts);
                }
            }
            // A missing data object or forecast list maps to null rather than an error.
            return null;
        }));
        // Whether the current time lies between sunrise and sunset of the first forecast day.
        this.sunLazy = LazyKt.lazy(() -> LiveDataFragmentUtils.mapLiveData(getDayListLive(), (DayListBean bean) -> {
            Boolean b;
            if (bean != null) {
                // Both bounds are inclusive. For example, with sunrise at 06:00, sunset at 18:00
                // and the clock at 12:00 the result is true; at 18:00:01 it is false.
                long epochRiseMillies = bean.getSun().getEpochRiseMillies();
                long epochSetMillies = bean.getSun().getEpochSetMillies();
                long currentTimeMillis = System.currentTimeMillis();
                b = epochRiseMillies <= currentTimeMillis && currentTimeMillis <= epochSetMillies;
            } else {
                // With no first day the flag is null, so observers can tell "unknown" from night.
                b = null;
            }
            return b;
        }));
    }

    @NotNull
    public final LiveData<Resource<AlarmModel>> getAlarmLive() {
        return this.alarmLive;
    }

    @NotNull
    public final LiveData<Resource<AqiDetailBean>> getAqiLive() {
        return this.aqiLive;
    }

    @NotNull
    public final LiveData<LocListBean> getLocationLive() {
        return this.locationLive;
    }

    @NotNull
    public final LiveData<Resource<TodayBean>> getTodayLive() {
        return this.todayLive;
    }

    @NotNull
    public final LiveData<Resource<List<HourListBean>>> getHourlyLive() {
        return this.hourlyLive;
    }

    @NotNull
    public final LiveData<Resource<DayDetailBean>> getDayDetailLive() {
        return this.dayDetailLive;
    }

    @NotNull
    public final LiveData<Boolean> getLocationFailedLive() {
        return this.locationFailedLive;
    }

    @NotNull
    public final LocateRepository getLocationRepo() {
        return this.locationRepo;
    }

    @NotNull
    public final MutableLiveData<Integer> getHourIndexLive() {
        return this.hourIndex;
    }

    public final void setHourIndexLive(@NotNull MutableLiveData<Integer> x) {
        Intrinsics.checkNotNullParameter(x, "<set-?>");
        this.hourIndex = x;
    }

    @NotNull
    public final LiveData<Integer> getTodayIndexLive() {
        return this.todayIndex;
    }

    @NotNull
    public final LiveData<Resource<AirData>> getAirLive() {
        return this.airLive;
    }

    @NotNull
    public final MutableLiveData<Boolean> getAlarmFlagLive() {
        return this.alarmFlag;
    }

    public final void setAlarmFlagLive(@NotNull MutableLiveData<Boolean> b1Var) {
        Intrinsics.checkNotNullParameter(b1Var, "<set-?>");
        this.alarmFlag = b1Var;
    }

    @NotNull
    public final LiveData<Boolean> getRefreshLive() {
        return this.refresh;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPendingFlagLive() {
        return this.pendingFlag;
    }

    public final void setPendingFlagLive(@NotNull MutableLiveData<Boolean> v) {
        Intrinsics.checkNotNullParameter(v, "<set-?>");
        this.pendingFlag = v;
    }

    @NotNull
    public final LiveData<Boolean> getStatusLive() {
        return this.status;
    }

    @NotNull
    public final MutableLiveData<Integer> getHourlyIndexLive() {
        return this.hourlyIndex;
    }

    public final void setHourlyIndexLive(@NotNull MutableLiveData<Integer> b1Var) {
        Intrinsics.checkNotNullParameter(b1Var, "<set-?>");
        this.hourlyIndex = b1Var;
    }

    @NotNull
    public final LiveData<Integer> getSunLive() {
        return this.sun;
    }

    /**
     * The unit and format getters return AppSettings' shared LiveData, so every screen observing
     * them sees the same setting changes.
     */
    @NotNull
    public final LiveData<Integer> getPrecipitationUnitLive() {
        return AppSettings.INSTANCE.getPrecipitationUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getPressureUnitLive() {
        return AppSettings.INSTANCE.getPressureUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getTempUnitLive() {
        return AppSettings.INSTANCE.getTempUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getUpdateHourFormatLive() {
        return AppSettings.INSTANCE.getUpdateHourFormatLiveData();
    }

    @NotNull
    public final LiveData<Integer> getVisibilityUnitLive() {
        return AppSettings.INSTANCE.getVisibilityUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getWeedUnitLive() {
        return AppSettings.INSTANCE.getWeedUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getNewIconLive() {
        return AppSettings.INSTANCE.getNewIconLiveData();
    }

    /**
     * Returns the date-format setting's LiveData.
     */
    @NotNull
    public final LiveData<Integer> getUnitLive() {
        return AppSettings.INSTANCE.getUpdateDateFormatLiveData();
    }

    /**
     * Returns the background setting's LiveData.
     */
    @NotNull
    public final LiveData<Boolean> getFlagLive() {
        return AppSettings.INSTANCE.getBackgroundLiveData();
    }

    /**
     * Only stored and read through its accessors here; onCleared drops the reference.
     */
    @Nullable
    public LifecycleOwner lastLocationData;

    @NotNull
    public final LiveData<Boolean> getSunFlagLive() {
        // The first call resolves sunLazy, which in turn resolves dayListLazy.
        return (LiveData) this.sunLazy.getValue();
    }

    @NotNull
    public final LiveData<DayListBean> getDayListLive() {
        return (LiveData) this.dayListLazy.getValue();
    }

    @NotNull
    public final LiveData<Resource<DataMinutes>> getMinutesLive() {
        return this.minutesLive;
    }

    @Nullable
    public final LocListBean getSelectedLocation() {
        // Reads the current value directly, so it is null until a location load has emitted.
        return this.locationData.getValue();
    }

    /**
     * Each call builds a fresh LiveData and starts a new request that is not added to disposables.
     * With no selected location, the returned LiveData never receives a value.
     */
    @SuppressLint("CheckResult")
    @NotNull
    public final LiveData<AirData> getAirDataLive() {
        MutableLiveData<AirData> airdata;
        airdata = new MutableLiveData<>();

        LocListBean bean = getSelectedLocation();
        if (bean != null) {
            Observable<Resource<AirData>> source = dataApi.fetchAirDataStream(bean.getKey());
            Observable composed = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
            Observable compose = composed.compose(RxSchedulers.INSTANCE.io2());

            Function1<Resource<AirData>, Unit> consumer = (resource) -> {
                // Resources without data are skipped, so the LiveData keeps its previous value, or
                // none at all.
                if (resource.getData() != null) {
                    airdata.setValue(resource.getData());
                }
                return Unit.INSTANCE;
            };

            compose.subscribe((data) -> consumer.invoke((Resource<AirData>) data));
        }
        return airdata;
    }

    public final boolean isUnitMetric() {
        // Returns AppSettings.isBackground(); the result shares its source with getFlagLive.
        return AppSettings.INSTANCE.isBackground();
    }

    @NotNull
    public final Observable<LocListBean> loadSelectedLocation() {
        // A missing last-location key gives an empty stream, so nothing is delivered.
        return loadLocationByKey(AppSettings.INSTANCE.getLastLocal());
    }

    // Default-argument variant: bit 0 of the mask selects force = true.
    public static boolean loadAirDataDefault(WeatherViewModel weatherViewModel, boolean z, int i, Object obj) {
        // Only bit 0 of the mask matters. With mask 1 force becomes true whatever z was; with mask
        // 0 the passed z is kept.
        if ((i & 1) != 0) {
            z = true;
        }
        return weatherViewModel.loadAirData(z);
    }

    @SuppressLint("CheckResult")
    public final boolean loadAirData(boolean force) {
        LocListBean locList = getSelectedLocation();
        // Returns false and starts nothing when no location is selected, so callers can tell
        // whether a request began.
        if (locList == null) {
            return false;
        }
        // Dropping the previous air request first means a slower old response cannot overwrite a
        // newer one in airData.
        RxDisposables.disposeIfActive(airDisposable);
        WeatherRepository weatherRepository = this.dataApi;
        String key = locList.getKey();
        LocationPositionBean geoPosition = locList.getGeoPosition();
        // The selected location must carry a geo position; checkNotNull throws when it is null.
        Intrinsics.checkNotNull(geoPosition);
        // The repository takes float coordinates, so the double latitude and longitude are
        // narrowed, losing precision beyond about seven significant digits.
        float p1 = (float) geoPosition.getLatitude();

        LocationPositionBean geoPosition2 = locList.getGeoPosition();
        Intrinsics.checkNotNull(geoPosition2);
        float p2 = (float) geoPosition2.getLongitude();

        Observable<Resource<AirData>> source = weatherRepository.fetchAirDataByKey(key, p1, p2, force);
        Observable composed = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source)
                .compose(RxSchedulers.INSTANCE.io2());

        Function1<Resource<AirData>, Unit> consumer = (res) -> {
            // Every resource is posted, including ones without data, unlike getAirDataLive, which
            // skips those.
            airData.setValue(res);
            return Unit.INSTANCE;
        };

        this.airDisposable = composed.subscribe((r) -> consumer.invoke((Resource<AirData>) r));
        return true;
    }

    /**
     * Returns a cold stream, so nothing happens until the caller subscribes, and each subscription
     * repeats the position request and every side effect. Unlike fetchLocation, it also stores the
     * raw device coordinates for later use.
     */
    @NotNull
    public final Observable<LocListBean> fetchMapLocation(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The priority event is posted when the stream is built, not when it is subscribed.
        EventBus.INSTANCE.post(new Priority(Priority.TWO));
        Observable source = locationRepo.requestLocation(context);

        Function1<Location, ObservableSource<? extends LocListBean>> locationToSource = (Location it) -> {
            Intrinsics.checkNotNullParameter(it, "location");
            SpUtils companion = SpUtils.factory.getDefault();
            // The coordinates are saved before the geo lookup, so they are kept even if that
            // lookup fails.
            companion.putFloatValue("ForMapLatitude", (float) it.getLatitude(), false);
            companion.putFloatValue("ForMapLongitude", (float) it.getLongitude(), false);
            // The last argument is true when the app lacks location permission.
            return dataApi.fetchGeoPosition((float) it.getLatitude(),
                    (float) it.getLongitude(), false, !ExtsKt.hasLocationPermission(getApplication()));
        };

        // singleOrError makes the stream fail if it completes without a result or emits more than
        // one, so the error handler below also covers an empty lookup.
        Observable<LocListBean> bean = source.flatMap((per) -> (ObservableSource) FunctionInvokeKt.invokeChecked(locationToSource,
                        "$tmp0", per, "p0", per))
                .compose(RxSchedulers.INSTANCE.io2())
                .singleOrError()
                .toObservable();

        Function1<LocListBean, Unit> consumer = (LocListBean it) -> {
            this.timeZone = it.getTimeZone();
            // Keys may carry a suffix after "##"; only the part before it is stored.
            String key = StringsKt.contains(it.getKey(), "##", false)
                    ? (String) StringsKt.split(it.getKey(), new String[]{"##"}, false, 0).get(
                    0)
                    : it.getKey();

            // For example, a key "abc##1" is stored as "abc", while "abc" is stored unchanged.
            AppSettings.INSTANCE.setLastLocal(key);

            this.locationData.setValue(it);
            ConstantData.INSTANCE.setSavedLocation(it);

            // The fetched place becomes the shared location only when the user has no default
            // location set.
            if (AppSettings.INSTANCE.getDefaultLocation() == null) {
                ConstantData.INSTANCE.setLocation(it);
            }
            return Unit.INSTANCE;
        };

        Observable<LocListBean> result = bean.doOnNext((res) -> consumer.invoke(res));

        Function1<Throwable, Unit> errorHandler = (Throwable it) -> {
            // The network event is logged only when offline; the general failure event is logged
            // in every case.
            if (!NetworkMonitor.INSTANCE.isOnline(context)) {
                Analytics.INSTANCE.logEventWithParam("FE_LOC_FAIL_NET", null, null);
            }

            // setValue must run on the main thread, so the chain has to deliver errors there.
            this.locationFailed.setValue(true);

            Analytics.INSTANCE.logEventWithParam("FE_LOC_FAIL", null, null);

            return Unit.INSTANCE;
        };

        // doOnError only observes the error; the subscriber still receives it.
        return result.doOnError((error) -> errorHandler.invoke(error));
    }

    /**
     * Same chain as fetchMapLocation, without saving the device coordinates: one geo result
     * updates the time zone, the stored key, locationData and ConstantData, and failures set
     * locationFailed and log events. The stream is cold and runs once per subscription.
     */
    @NotNull
    public final Observable<LocListBean> fetchLocation(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        EventBus.INSTANCE.post(new Priority(Priority.TWO));
        Observable source = locationRepo.requestLocation(context);

        Function1<Location, ObservableSource<? extends LocListBean>> locationToSource = (Location it) -> {
            Intrinsics.checkNotNullParameter(it, "location");

            // The last argument asks for the lookup without location permission when the app lacks
            // it.
            return dataApi.fetchGeoPosition((float) it.getLatitude(),
                    (float) it.getLongitude(), false, !ExtsKt.hasLocationPermission(getApplication()));
        };

        Observable<LocListBean> bean = source.flatMap((per) -> (ObservableSource) FunctionInvokeKt.invokeChecked(locationToSource,
                        "$tmp0", per, "p0", per))
                .compose(RxSchedulers.INSTANCE.io2())
                .singleOrError()
                .toObservable();

        Function1<LocListBean, Unit> consumer = (LocListBean it) -> {
            this.timeZone = it.getTimeZone();
            // Keys may carry a suffix after "##"; only the part before it is stored.
            String key = StringsKt.contains(it.getKey(), "##", false)
                    ? (String) StringsKt.split(it.getKey(), new String[]{"##"}, false, 0).get(
                    0)
                    : it.getKey();

            AppSettings.INSTANCE.setLastLocal(key);

            this.locationData.setValue(it);
            ConstantData.INSTANCE.setSavedLocation(it);

            if (AppSettings.INSTANCE.getDefaultLocation() == null) {
                ConstantData.INSTANCE.setLocation(it);
            }
            return Unit.INSTANCE;
        };

        Observable<LocListBean> result = bean.doOnNext((res) -> consumer.invoke(res));

        Function1<Throwable, Unit> errorHandler = (Throwable it) -> {
            if (!NetworkMonitor.INSTANCE.isOnline(context)) {
                Analytics.INSTANCE.logEventWithParam("FE_LOC_FAIL_NET", null, null);
            }

            this.locationFailed.setValue(true);

            Analytics.INSTANCE.logEventWithParam("FE_LOC_FAIL", null, null);

            return Unit.INSTANCE;
        };

        return result.doOnError((error) -> errorHandler.invoke(error));
    }

    /**
     * Returns the repository stream unchanged; callers subscribe and dispose of it themselves.
     */
    public final Observable<Resource<DataMinutes>> fetchMinutes(String latAndLon) {
        return dataApi.fetchMinutes(latAndLon);
    }

    /**
     * The subscription goes into disposables, so repeated calls do not cancel each other and any
     * of them may write minutesData last.
     */
    public final void loadMinutes(@NotNull String latAndLon) {
        Observable<Resource<DataMinutes>> src = dataApi.fetchMinutes(latAndLon);
        Observable composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, src);
        Observable composed = composed2.compose(RxSchedulers.INSTANCE.io2());

        Function1<Resource<DataMinutes>, Unit> consumer = (res) -> {
            minutesData.setValue(res);
            return Unit.INSTANCE;
        };

        Disposable disposable = composed.subscribe((r) -> consumer.invoke((Resource<DataMinutes>) r));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    @Override
    public void onCleared() {
        // Releases the stored owner reference so it is not kept past this object's life.
        this.lastLocationData = null;
        RxDisposables.disposeIfActive(airDisposable);
        // Disposing the composite cancels every load started through addDisposable; the air and
        // alarm handles are disposed separately because they are kept outside it.
        this.disposables.dispose();
        cancelAlarm();
    }

    public final void loadAlarm(@NotNull String locationKey) {
        Intrinsics.checkNotNullParameter(locationKey, "locationKey");
        // Disposing the previous alarm request first means only the latest key can write
        // alarmData.
        cancelAlarm();

        Observable<Resource<AlarmModel>> source = dataApi.fetchAlarm(locationKey);
        Observable composed = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source)
                .compose(RxSchedulers.INSTANCE.io2());

        Function1<Resource<AlarmModel>, Unit> consumer = (res) -> {
            alarmData.setValue(res);
            return Unit.INSTANCE;
        };

        // Kept in alarmDisposable rather than disposables so that the next call or onCleared can
        // cancel exactly this request.
        alarmDisposable = composed.subscribe((r) -> consumer.invoke((Resource<AlarmModel>) r));
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so overlapping calls may
     * finish in any order.
     */
    public final void loadAqi(@NotNull String locationKey, boolean forceRefresh, boolean allowStaleCache) {
        Intrinsics.checkNotNullParameter(locationKey, "locationKey");

        Observable<Resource<AqiDetailBean>> source = dataApi.fetchAqiDetailByKey(locationKey, forceRefresh, allowStaleCache);
        Observable composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
        Observable composed = composed2.compose(RxSchedulers.INSTANCE.io2());

        Function1<Resource<AqiDetailBean>, Unit> consumer = (res) -> {
            aqiData.setValue(res);
            return Unit.INSTANCE;
        };

        Disposable disposable = composed.subscribe((bean) -> consumer.invoke((Resource<AqiDetailBean>) bean));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");

        this.addDisposable(disposable);
    }

    @Nullable
    public final Disposable getAlarmDisposable() {
        return this.alarmDisposable;
    }

    public final void cancelAlarm() {
        RxDisposables.disposeIfActive(alarmDisposable);
    }

    public final void loadToday(@NotNull String locationKey, boolean isFlag, boolean isFlag2) {
        Intrinsics.checkNotNullParameter(locationKey, "locationKey");

        // The timeout and error recovery are applied before scheduling and the shared transform.
        Observable observable = fetchTodayWithTimeout(locationKey, isFlag, isFlag2);

        Observable composed = observable.compose(RxSchedulers.INSTANCE.io2());

        Observable separate = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, composed);

        Observable completed = separate.doOnComplete(() -> locationFailed.setValue(true));

        Function1<Resource<TodayBean>, Unit> consumer = (res) -> {
            todayData.setValue(res);
            AppSettings prefs = AppSettings.INSTANCE;

            // Mirrored into the shared primary copy only when the default location equals
            // currentLocationKey; if both are null they count as equal.
            if (Intrinsics.areEqual(prefs.getDefaultLocation(), currentLocationKey)) {
                ConstantData.INSTANCE.setTodayPrimary(res);
            }

            // The backup copy is kept for the key that was last stored as the selected location;
            // any exception here is only printed, so todayData has already been updated.
            try {
                if (Intrinsics.areEqual(locationKey, prefs.getLastLocal()))
                    ConstantData.INSTANCE.setTodayBackup(res);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return Unit.INSTANCE;
        };

        Disposable disposable = completed.subscribe((r) -> consumer.invoke((Resource<TodayBean>) r));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    public final void loadDayDetail(@NotNull String locationKey, boolean use10Days, boolean fromCache) {
        Intrinsics.checkNotNullParameter(locationKey, "locationKey");

        Observable<Resource<DayDetailBean>> source = fetchDayDetail(locationKey, use10Days, fromCache);
        Observable composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
        Observable composed = composed2.compose(RxSchedulers.INSTANCE.io2());

        Function1<Resource<DayDetailBean>, Unit> consumer = (res) -> {
            dayDetailData.setValue(res);
            // Copied to ConstantData only when this screen shows the default location, matched
            // through currentLocationKey.
            if (Intrinsics.areEqual(AppSettings.INSTANCE.getDefaultLocation(), currentLocationKey)) {
                ConstantData.INSTANCE.setDayDetail(res);
            }
            return Unit.INSTANCE;
        };

        Disposable disposable = composed.subscribe((r) -> consumer.invoke((Resource<DayDetailBean>) r));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    public final void loadHourly(@NotNull String locationKey, boolean use12Hours, boolean fromCache) {
        Intrinsics.checkNotNullParameter(locationKey, "locationKey");

        Observable<Resource<List<HourListBean>>> source = fetchHourly(locationKey, use12Hours, fromCache);
        Observable composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
        Observable composed = composed2.compose(RxSchedulers.INSTANCE.io2());

        Function1<Resource<List<HourListBean>>, Unit> consumer = (res) -> {
            this.hourlyData.setValue(res);
            // Same rule as the daily load: the shared hourly copy follows only the default
            // location.
            if (Intrinsics.areEqual(AppSettings.INSTANCE.getDefaultLocation(), currentLocationKey))
                ConstantData.INSTANCE.setHourly(res);

            return Unit.INSTANCE;
        };

        Disposable disposable = composed.subscribe((r) -> consumer.invoke((Resource<List<HourListBean>>) r));

        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    /**
     * Returns the repository stream unchanged; loadAqi wraps the same call with scheduling and
     * LiveData delivery.
     */
    public final Observable<Resource<AqiDetailBean>> fetchAqi(String locationKey, boolean fromCache, boolean isFlag) {
        return dataApi.fetchAqiDetailByKey(locationKey, fromCache, isFlag);
    }

    public final Observable<Resource<TodayBean>> fetchTodayWithTimeout(String locationKey, boolean fromCache,
            boolean useCurrentWeatherCache) {
        // If no value arrives within 6 seconds the stream errors, and onErrorResumeNext turns that
        // and any other error into plain completion with no value.
        Observable timed = dataApi
                .fetchTodayByKey(locationKey, true, fromCache, useCurrentWeatherCache)
                .timeout(6L, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());

        Intrinsics.checkNotNullExpressionValue(timed, "onErrorResumeNext(...)");

        return timed;
    }

    public final Observable<Resource<DayDetailBean>> fetchDayDetail(String locationKey, boolean isMetric,
            boolean pastDays) {
        // Always asks for 10 days of daily forecast.
        return dataApi.fetchDailyByKey(locationKey, 10, true, isMetric, pastDays);
    }

    public final Observable<Resource<List<HourListBean>>> fetchHourly(String locationKey, boolean isMetric,
            boolean pastHours) {
        // Always asks for 24 hours of hourly forecast.
        return dataApi.fetchHourlyByKeyCached(locationKey, 24, true, isMetric, pastHours);
    }

    private final void addDisposable(@NotNull Disposable disposable) {
        this.disposables.add(disposable);
    }

    @NotNull
    public final Observable<LocListBean> loadLocationByKey(@Nullable String locationKey) {

        // The caller must subscribe for the request and its side effects to run; each emission
        // updates the time zone and locationData.
        Observable observable;
        if (locationKey != null) {
            Observable<LocListBean> source = dataApi.fetchLocationByKey(locationKey);
            Observable composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
            Observable composed = composed2.compose(RxSchedulers.INSTANCE.io2());

            Function1<LocListBean, Unit> consumer = (LocListBean it) -> {
                this.timeZone = it.getTimeZone();
                this.locationData.setValue(it);
                return Unit.INSTANCE;
            };

            Observable result = composed.doOnNext((bean) -> consumer.invoke((LocListBean) bean));
            Intrinsics.checkNotNull(result);
            observable = result;
        } else {
            // A null key gives an empty stream that completes at once, and locationData is left as
            // it was.
            observable = Observable.empty();
            Intrinsics.checkNotNullExpressionValue(observable, "empty(...)");
        }
        return observable;
    }

    @Nullable
    public final TimeZBean getTimeZone() {
        return this.timeZone;
    }

    /**
     * Must be set before the today, daily and hourly loads if their results are to be mirrored
     * into ConstantData for the default location.
     */
    public final void setCurrentLocationKey(@Nullable final String currentLocationKey) {
        this.currentLocationKey = currentLocationKey;
    }

    @Nullable
    public String currentLocationKey;

    /**
     * Handle of the latest loadAirData request; replaced on each call and disposed in onCleared.
     */
    @Nullable
    public Disposable airDisposable;

    @Nullable
    public final String getCurrentLocationKey() {
        return this.currentLocationKey;
    }

    @Nullable
    public final LifecycleOwner getLastLocationData() {
        return this.lastLocationData;
    }

    public final void setLastLocationData(@Nullable LifecycleOwner n0Var) {
        this.lastLocationData = n0Var;
    }

    // Members the home cards use: the day card's style (0 list, 1 line, 2 bars).
    @NotNull
    public final MutableLiveData<Integer> displayStyleLive = new MutableLiveData<>();
}
