package app.home;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.v0_2;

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
import app.rx.schedulers.Schedulers;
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

import ja.b0_2;

import tb.a_2;

import tc.l0_2;

import ub.s2_2;

import wf.l_2;
import wf.m_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View model for one weather screen. Each b1_2 holder is written here and handed out through a
 * v0_2-typed field or getter. Requests started by the load methods are collected in disposables,
 * except the alarm and air requests, which keep their own handle so that a new call can drop the
 * previous one.
 */
@m9.b_2
public final class WeatherViewModel extends androidx.lifecycle.b_2 {
    @l_2
    public final WeatherRepository dataApi;
    @l_2
    public final LocateRepository locationRepo;
    @l_2
    public final oa.b_2 disposables = new oa.b_2();
    @l_2
    public final b1_2<Resource<AlarmModel>> alarmData = new b1_2<>();
    @l_2
    public final b1_2<Resource<AqiDetailBean>> aqiData = new b1_2<>();
    @l_2
    public final b1_2<LocListBean> locationData = new b1_2<>();
    @l_2
    public final b1_2<Resource<TodayBean>> todayData = new b1_2<>();
    @l_2
    public final b1_2<Resource<List<HourListBean>>> hourlyData = new b1_2<>();
    @l_2
    public final b1_2<Resource<DayDetailBean>> dayDetailData = new b1_2<>();
    @l_2
    public b1_2<Boolean> locationFailed = new b1_2<>();

    @l_2
    public b1_2<Resource<AirData>> airData = new b1_2<>();
    @l_2
    public final v0_2<Resource<AlarmModel>> alarmLive;
    @l_2
    public final v0_2<Resource<AqiDetailBean>> aqiLive;
    @l_2
    public final v0_2<LocListBean> locationLive;
    @l_2
    public final v0_2<Resource<TodayBean>> todayLive;
    @l_2
    public final v0_2<Resource<List<HourListBean>>> hourlyLive;
    @l_2
    public final v0_2<Resource<DayDetailBean>> dayDetailLive;
    @l_2
    public final v0_2<Boolean> locationFailedLive;
    @l_2
    public b1_2<Boolean> pendingFlag = new b1_2<>();
    @l_2
    public b1_2<Integer> hourIndex = new b1_2<>();
    @l_2
    public final v0_2<Integer> todayIndex = hourIndex;
    @l_2
    public final v0_2<Resource<AirData>> airLive = airData;
    @l_2
    public b1_2<Boolean> alarmFlag = new b1_2<>();
    @l_2
    public final v0_2<Boolean> refresh = alarmFlag;
    @l_2
    public b1_2<Integer> hourlyIndex = new b1_2<>();
    @l_2
    public final v0_2<Boolean> status = pendingFlag;
    @l_2
    public final v0_2<Integer> sun = hourlyIndex;
    @l_2
    public final ub.d0_2 dayListLazy;
    @l_2
    public final ub.d0_2 sunLazy;
    @m_2
    public oa.c_2 alarmDisposable;
    @m_2
    public TimeZBean timeZone;
    @l_2
    public final b1_2<Resource<DataMinutes>> minutesData = new b1_2<>();
    @l_2
    public final v0_2<Resource<DataMinutes>> minutesLive = minutesData;

    @a_2
    public WeatherViewModel(@l_2 Application application, @l_2 WeatherRepository dataApi,
            @l_2 LocateRepository dataLocInstance) {
        super(application);
        l0_2.p(application, "application");
        l0_2.p(dataApi, "dataApiInstance");
        l0_2.p(dataLocInstance, "dataLocInstance");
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
        this.dayListLazy = ub.f0_2.b(() -> LiveDataFragmentUtils.mapLiveData(this.dayDetailLive, (Resource<DayDetailBean> it) -> {
            l0_2.p(it, "it");
            DayDetailBean data = it.getData();
            if (data != null) {
                List<DayListBean> dailyForecasts = data.getDailyForecasts();
                if (dailyForecasts != null) {
                    return wb.i0_2.B2(dailyForecasts);
                }
            }
            return null;
        }));
        // Whether the current time lies between sunrise and sunset of the first forecast day.
        this.sunLazy = ub.f0_2.b(() -> LiveDataFragmentUtils.mapLiveData(getDayListLive(), (DayListBean bean) -> {
            Boolean b;
            if (bean != null) {
                // getSun() is dereferenced without a check, so every first day must carry sun
                // data.
                long epochRiseMillies = bean.getSun().getEpochRiseMillies();
                long epochSetMillies = bean.getSun().getEpochSetMillies();
                long currentTimeMillis = System.currentTimeMillis();
                // Both bounds are inclusive and the values are epoch millis, so the device time
                // zone plays no part. With rise 1000 and set 5000, a time of 5000 gives true and
                // 5001 gives false. The result is computed when the mapping runs, not
                // continuously.
                b = epochRiseMillies <= currentTimeMillis && currentTimeMillis <= epochSetMillies;
            } else {
                b = null;
            }
            return b;
        }));
    }

    @l_2
    public final v0_2<Resource<AlarmModel>> getAlarmLive() {
        return this.alarmLive;
    }

    @l_2
    public final v0_2<Resource<AqiDetailBean>> getAqiLive() {
        return this.aqiLive;
    }

    @l_2
    public final v0_2<LocListBean> getLocationLive() {
        return this.locationLive;
    }

    @l_2
    public final v0_2<Resource<TodayBean>> getTodayLive() {
        return this.todayLive;
    }

    @l_2
    public final v0_2<Resource<List<HourListBean>>> getHourlyLive() {
        return this.hourlyLive;
    }

    @l_2
    public final v0_2<Resource<DayDetailBean>> getDayDetailLive() {
        return this.dayDetailLive;
    }

    @l_2
    public final v0_2<Boolean> getLocationFailedLive() {
        return this.locationFailedLive;
    }

    @l_2
    public final LocateRepository getLocationRepo() {
        return this.locationRepo;
    }

    @l_2
    public final b1_2<Integer> getHourIndexLive() {
        return this.hourIndex;
    }

    /**
     * Replacing the holder does not move getTodayIndexLive, which still returns the holder
     * assigned at construction.
     */
    public final void setHourIndexLive(@l_2 b1_2<Integer> x) {
        l0_2.p(x, "<set-?>");
        this.hourIndex = x;
    }

    @l_2
    public final v0_2<Integer> getTodayIndexLive() {
        return this.todayIndex;
    }

    @l_2
    public final v0_2<Resource<AirData>> getAirLive() {
        return this.airLive;
    }

    @l_2
    public final b1_2<Boolean> getAlarmFlagLive() {
        return this.alarmFlag;
    }

    /**
     * getRefreshLive keeps returning the holder assigned at construction after this replacement.
     */
    public final void setAlarmFlagLive(@l_2 b1_2<Boolean> b1Var) {
        l0_2.p(b1Var, "<set-?>");
        this.alarmFlag = b1Var;
    }

    @l_2
    public final v0_2<Boolean> getRefreshLive() {
        return this.refresh;
    }

    @l_2
    public final b1_2<Boolean> getPendingFlagLive() {
        return this.pendingFlag;
    }

    /**
     * getStatusLive keeps the holder assigned at construction after this replacement.
     */
    public final void setPendingFlagLive(@l_2 b1_2<Boolean> v) {
        l0_2.p(v, "<set-?>");
        this.pendingFlag = v;
    }

    @l_2
    public final v0_2<Boolean> getStatusLive() {
        return this.status;
    }

    @l_2
    public final b1_2<Integer> getHourlyIndexLive() {
        return this.hourlyIndex;
    }

    /**
     * getSunLive keeps the holder assigned at construction after this replacement.
     */
    public final void setHourlyIndexLive(@l_2 b1_2<Integer> b1Var) {
        l0_2.p(b1Var, "<set-?>");
        this.hourlyIndex = b1Var;
    }

    @l_2
    public final v0_2<Integer> getSunLive() {
        return this.sun;
    }

    @l_2
    public final v0_2<Integer> getPrecipitationUnitLive() {
        return AppSettings.INSTANCE.getPrecipitationUnitLiveData();
    }

    @l_2
    public final v0_2<Integer> getPressureUnitLive() {
        return AppSettings.INSTANCE.getPressureUnitLiveData();
    }

    @l_2
    public final v0_2<Integer> getTempUnitLive() {
        return AppSettings.INSTANCE.getTempUnitLiveData();
    }

    @l_2
    public final v0_2<Integer> getUpdateHourFormatLive() {
        return AppSettings.INSTANCE.getUpdateHourFormatLiveData();
    }

    @l_2
    public final v0_2<Integer> getVisibilityUnitLive() {
        return AppSettings.INSTANCE.getVisibilityUnitLiveData();
    }

    @l_2
    public final v0_2<Integer> getWeedUnitLive() {
        return AppSettings.INSTANCE.getWeedUnitLiveData();
    }

    @l_2
    public final v0_2<Integer> getNewIconLive() {
        return AppSettings.INSTANCE.getNewIconLiveData();
    }

    @l_2
    public final v0_2<Integer> getUnitLive() {
        return AppSettings.INSTANCE.getUpdateDateFormatLiveData();
    }

    @l_2
    public final v0_2<Boolean> getFlagLive() {
        return AppSettings.INSTANCE.getBackgroundLiveData();
    }

    @m_2
    public n0_2 lastLocationData;

    @l_2
    public final v0_2<Boolean> getSunFlagLive() {
        return (v0_2) this.sunLazy.getValue();
    }

    @l_2
    public final v0_2<DayListBean> getDayListLive() {
        return (v0_2) this.dayListLazy.getValue();
    }

    @l_2
    public final v0_2<Resource<DataMinutes>> getMinutesLive() {
        return this.minutesLive;
    }

    /**
     * Null until some location has been loaded into locationData.
     */
    @m_2
    public final LocListBean getSelectedLocation() {
        return this.locationData.f();
    }

    /**
     * Each call returns a new holder and starts a new request. The handle is not kept or added to
     * disposables. The holder stays empty when no location is selected, and only items with
     * non-null data are written.
     */
    @SuppressLint("CheckResult")
    @l_2
    public final v0_2<AirData> getAirDataLive() {
        b1_2<AirData> airdata;
        airdata = new b1_2<>();

        LocListBean bean = getSelectedLocation();
        if (bean != null) {
            b0_2<Resource<AirData>> source = dataApi.fetchAirDataStream(bean.getKey());
            b0_2 composed = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
            b0_2 compose = composed.compose(Schedulers.INSTANCE.io2());

            sc.l_2<Resource<AirData>, s2_2> consumer = (resource) -> {
                if (resource.getData() != null) {
                    airdata.r(resource.getData());
                }
                return s2_2.a;
            };

            compose.subscribe((data) -> consumer.invoke((Resource<AirData>) data));
        }
        return airdata;
    }

    public final boolean isUnitMetric() {
        return AppSettings.INSTANCE.isBackground();
    }

    @l_2
    public final b0_2<LocListBean> loadSelectedLocation() {
        return loadLocationByKey(AppSettings.INSTANCE.getLastLocal());
    }

    // Default-argument variant: bit 0 of the mask selects force = true.
    public static boolean loadAirDataDefault(WeatherViewModel weatherViewModel, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        return weatherViewModel.loadAirData(z);
    }

    @SuppressLint("CheckResult")
    public final boolean loadAirData(boolean force) {
        LocListBean locList = getSelectedLocation();
        if (locList == null) {
            return false;
        }
        // Drops the previous air request so that an older, slower reply cannot overwrite this one.
        RxDisposables.disposeIfActive(airDisposable);
        WeatherRepository weatherRepository = this.dataApi;
        String key = locList.getKey();
        LocationPositionBean geoPosition = locList.getGeoPosition();
        // The selected location must carry a geo position, and it is checked again for the
        // longitude read below.
        l0_2.m(geoPosition);
        // Narrowing to float keeps about 7 significant digits. Near 37.77 degrees one float step
        // is about 0.0000038 degrees, roughly 0.4 m.
        float p1 = (float) geoPosition.getLatitude();

        LocationPositionBean geoPosition2 = locList.getGeoPosition();
        l0_2.m(geoPosition2);
        float p2 = (float) geoPosition2.getLongitude();

        b0_2<Resource<AirData>> source = weatherRepository.fetchAirDataByKey(key, p1, p2, force);
        b0_2 composed = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source)
                .compose(Schedulers.INSTANCE.io2());

        sc.l_2<Resource<AirData>, s2_2> consumer = (res) -> {
            airData.r(res);
            return s2_2.a;
        };

        this.airDisposable = composed.subscribe((r) -> consumer.invoke((Resource<AirData>) r));
        return true;
    }

    @l_2
    public final b0_2<LocListBean> fetchMapLocation(@l_2 Context context) {
        l0_2.p(context, "context");
        EventBus.INSTANCE.post(new Priority(Priority.getHIGH()));
        b0_2 source = locationRepo.requestLocation(context);

        sc.l_2<Location, ja.g0_2<? extends LocListBean>> locationToSource = (Location it) -> {
            l0_2.p(it, "location");
            SpUtils.Companion companion = SpUtils.Companion;
            // The raw coordinates are stored before the position lookup, so they persist even when
            // that lookup fails.
            SpUtils.putFloatDefault(companion.getInstance(), "ForMapLatitude", (float) it.getLatitude(), false, 4,
                    null);
            SpUtils.putFloatDefault(companion.getInstance(), "ForMapLongitude", (float) it.getLongitude(), false, 4,
                    null);
            return WeatherRepository.fetchGeoPositionDefaults(dataApi, (float) it.getLatitude(),
                    (float) it.getLongitude(), false, !ExtsKt.hasLocationPermission(g()), 4, (Object) null);
        };

        // singleOrError requires exactly one location. Zero or several items turn into an error
        // and reach the error handler below.
        b0_2<LocListBean> bean = source.flatMap((per) -> (ja.g0_2) FunctionInvokeKt.invokeChecked(locationToSource,
                        "$tmp0", per, "p0", per))
                .compose(Schedulers.INSTANCE.io2())
                .singleOrError()
                .v1();

        sc.l_2<LocListBean, s2_2> consumer = (LocListBean it) -> {
            this.timeZone = it.getTimeZone();
            // Keys may carry a suffix after "##"; only the part before it is stored.
            String key = hd.h0_2.T2(it.getKey(), "##", false, 2, (Object) null)
                    ? (String) hd.h0_2.R4(it.getKey(), new String[]{"##"}, false, 0, 6, (Object) null).get(
                    0)
                    : it.getKey();

            // A key of "123##x" is stored as "123". A key without "##" is stored unchanged.
            AppSettings.INSTANCE.setLastLocal(key);

            this.locationData.r(it);
            ConstantData.INSTANCE.setSavedLocation(it);

            // The saved location always follows the new fix. The primary location follows it only
            // while no default location is set.
            if (AppSettings.INSTANCE.getDefaultLocation() == null) {
                ConstantData.INSTANCE.setLocation(it);
            }
            return s2_2.a;
        };

        b0_2<LocListBean> result = bean.doOnNext((res) -> consumer.invoke(res));

        // When offline, the network failure event is logged first, then the failure flag and the
        // generic failure event. doOnError does not consume the error, so the caller still
        // receives it.
        sc.l_2<Throwable, s2_2> errorHandler = (Throwable it) -> {
            if (!NetworkMonitor.INSTANCE.isOnline(context)) {
                Analytics.logEventWithParamDefaults(Analytics.INSTANCE, "FE_LOC_FAIL_NET", null, null, 6,
                        (Object) null);
            }

            this.locationFailed.r(true);

            Analytics.logEventWithParamDefaults(Analytics.INSTANCE, "FE_LOC_FAIL", null, null, 6,
                    (Object) null
            );

            return s2_2.a;
        };

        return result.doOnError((error) -> errorHandler.invoke(error));
    }

    /**
     * Same flow as fetchMapLocation, but the map coordinates are not stored.
     */
    @l_2
    public final b0_2<LocListBean> fetchLocation(@l_2 Context context) {
        l0_2.p(context, "context");
        EventBus.INSTANCE.post(new Priority(Priority.getHIGH()));
        b0_2 source = locationRepo.requestLocation(context);

        sc.l_2<Location, ja.g0_2<? extends LocListBean>> locationToSource = (Location it) -> {
            l0_2.p(it, "location");

            return WeatherRepository.fetchGeoPositionDefaults(dataApi, (float) it.getLatitude(),
                    (float) it.getLongitude(), false, !ExtsKt.hasLocationPermission(g()), 4, (Object) null);
        };

        b0_2<LocListBean> bean = source.flatMap((per) -> (ja.g0_2) FunctionInvokeKt.invokeChecked(locationToSource,
                        "$tmp0", per, "p0", per))
                .compose(Schedulers.INSTANCE.io2())
                .singleOrError()
                .v1();

        sc.l_2<LocListBean, s2_2> consumer = (LocListBean it) -> {
            this.timeZone = it.getTimeZone();
            // Keys may carry a suffix after "##"; only the part before it is stored.
            String key = hd.h0_2.T2(it.getKey(), "##", false, 2, (Object) null)
                    ? (String) hd.h0_2.R4(it.getKey(), new String[]{"##"}, false, 0, 6, (Object) null).get(
                    0)
                    : it.getKey();

            AppSettings.INSTANCE.setLastLocal(key);

            this.locationData.r(it);
            ConstantData.INSTANCE.setSavedLocation(it);

            if (AppSettings.INSTANCE.getDefaultLocation() == null) {
                ConstantData.INSTANCE.setLocation(it);
            }
            return s2_2.a;
        };

        b0_2<LocListBean> result = bean.doOnNext((res) -> consumer.invoke(res));

        sc.l_2<Throwable, s2_2> errorHandler = (Throwable it) -> {
            if (!NetworkMonitor.INSTANCE.isOnline(context)) {
                Analytics.logEventWithParamDefaults(Analytics.INSTANCE, "FE_LOC_FAIL_NET", null, null, 6,
                        (Object) null);
            }

            this.locationFailed.r(true);

            Analytics.logEventWithParamDefaults(Analytics.INSTANCE, "FE_LOC_FAIL", null, null, 6,
                    (Object) null
            );

            return s2_2.a;
        };

        return result.doOnError((error) -> errorHandler.invoke(error));
    }

    /**
     * Returns the repository stream as is, without the scheduler or error handling that
     * loadMinutes adds.
     */
    public final b0_2<Resource<DataMinutes>> fetchMinutes(String latAndLon) {
        return dataApi.fetchMinutes(latAndLon);
    }

    public final void loadMinutes(@l_2 String latAndLon) {
        b0_2<Resource<DataMinutes>> src = dataApi.fetchMinutes(latAndLon);
        b0_2 composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, src);
        b0_2 composed = composed2.compose(Schedulers.INSTANCE.io2());

        sc.l_2<Resource<DataMinutes>, s2_2> consumer = (res) -> {
            minutesData.r(res);
            return s2_2.a;
        };

        oa.c_2 disposable = composed.subscribe((r) -> consumer.invoke((Resource<DataMinutes>) r));

        l0_2.o(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    /**
     * Clears the cached location and stops the separately tracked air and alarm requests together
     * with all collected ones.
     */
    @Override
    public void f() {
        this.lastLocationData = null;
        RxDisposables.disposeIfActive(airDisposable);
        this.disposables.dispose();
        cancelAlarm();
    }

    public final void loadAlarm(@l_2 String locationKey) {
        l0_2.p(locationKey, "locationKey");
        // Keeps at most one alarm request alive, so a reply for an earlier key cannot land after a
        // newer one.
        cancelAlarm();

        b0_2<Resource<AlarmModel>> source = dataApi.fetchAlarm(locationKey);
        b0_2 composed = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source)
                .compose(Schedulers.INSTANCE.io2());

        sc.l_2<Resource<AlarmModel>, s2_2> consumer = (res) -> {
            alarmData.r(res);
            return s2_2.a;
        };

        alarmDisposable = composed.subscribe((r) -> consumer.invoke((Resource<AlarmModel>) r));
    }

    /**
     * Earlier AQI requests are not cancelled, so results from overlapping calls are posted in
     * arrival order.
     */
    public final void loadAqi(@l_2 String locationKey, boolean forceRefresh, boolean allowStaleCache) {
        l0_2.p(locationKey, "locationKey");

        b0_2<Resource<AqiDetailBean>> source = dataApi.fetchAqiDetailByKey(locationKey, forceRefresh, allowStaleCache);
        b0_2 composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
        b0_2 composed = composed2.compose(Schedulers.INSTANCE.io2());

        sc.l_2<Resource<AqiDetailBean>, s2_2> consumer = (res) -> {
            aqiData.r(res);
            return s2_2.a;
        };

        oa.c_2 disposable = composed.subscribe((bean) -> consumer.invoke((Resource<AqiDetailBean>) bean));
        l0_2.o(disposable, "subscribe(...)");

        this.addDisposable(disposable);
    }

    @m_2
    public final oa.c_2 getAlarmDisposable() {
        return this.alarmDisposable;
    }

    public final void cancelAlarm() {
        RxDisposables.disposeIfActive(alarmDisposable);
    }

    public final void loadToday(@l_2 String locationKey, boolean isFlag, boolean isFlag2) {
        l0_2.p(locationKey, "locationKey");

        b0_2 observable = fetchTodayWithTimeout(locationKey, isFlag, isFlag2);

        b0_2 composed = observable.compose(Schedulers.INSTANCE.io2());

        b0_2 separate = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, composed);

        // fetchTodayWithTimeout turns a timeout or error into an empty completion, so this hook
        // also runs when no item arrived.
        b0_2 completed = separate.doOnComplete(() -> locationFailed.r(true));

        sc.l_2<Resource<TodayBean>, s2_2> consumer = (res) -> {
            todayData.r(res);
            AppSettings prefs = AppSettings.INSTANCE;

            // currentLocationKey is read when the result arrives, not when loadToday is called.
            // setCurrentLocationKey must run before the results come in, or the primary copy goes
            // to the wrong location.
            if (l0_2.g(prefs.getDefaultLocation(), currentLocationKey)) {
                ConstantData.INSTANCE.setTodayPrimary(res);
            }

            // Failures while writing the backup are printed and swallowed, so they never reach the
            // stream's error path. todayData has already been posted by then.
            try {
                // This compares against the locationKey captured at call time, unlike the check
                // above. A change of the last location while the request runs therefore stops the
                // backup write.
                if (l0_2.g(locationKey, prefs.getLastLocal()))
                    ConstantData.INSTANCE.setTodayBackup(res);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return s2_2.a;
        };

        oa.c_2 disposable = completed.subscribe((r) -> consumer.invoke((Resource<TodayBean>) r));

        l0_2.o(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    public final void loadDayDetail(@l_2 String locationKey, boolean use10Days, boolean fromCache) {
        l0_2.p(locationKey, "locationKey");

        b0_2<Resource<DayDetailBean>> source = fetchDayDetail(locationKey, use10Days, fromCache);
        b0_2 composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
        b0_2 composed = composed2.compose(Schedulers.INSTANCE.io2());

        sc.l_2<Resource<DayDetailBean>, s2_2> consumer = (res) -> {
            dayDetailData.r(res);
            if (l0_2.g(AppSettings.INSTANCE.getDefaultLocation(), currentLocationKey)) {
                ConstantData.INSTANCE.setDayDetail(res);
            }
            return s2_2.a;
        };

        oa.c_2 disposable = composed.subscribe((r) -> consumer.invoke((Resource<DayDetailBean>) r));

        l0_2.o(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    public final void loadHourly(@l_2 String locationKey, boolean use12Hours, boolean fromCache) {
        l0_2.p(locationKey, "locationKey");

        b0_2<Resource<List<HourListBean>>> source = fetchHourly(locationKey, use12Hours, fromCache);
        b0_2 composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
        b0_2 composed = composed2.compose(Schedulers.INSTANCE.io2());

        sc.l_2<Resource<List<HourListBean>>, s2_2> consumer = (res) -> {
            this.hourlyData.r(res);
            if (l0_2.g(AppSettings.INSTANCE.getDefaultLocation(), currentLocationKey))
                ConstantData.INSTANCE.setHourly(res);

            return s2_2.a;
        };

        oa.c_2 disposable = composed.subscribe((r) -> consumer.invoke((Resource<List<HourListBean>>) r));

        l0_2.o(disposable, "subscribe(...)");
        this.addDisposable(disposable);
    }

    public final b0_2<Resource<AqiDetailBean>> fetchAqi(String locationKey, boolean fromCache, boolean isFlag) {
        return dataApi.fetchAqiDetailByKey(locationKey, fromCache, isFlag);
    }

    public final b0_2<Resource<TodayBean>> fetchTodayWithTimeout(String locationKey, boolean fromCache,
            boolean useCurrentWeatherCache) {
        // If the source is slower than 6 seconds, the stream ends without items instead of
        // failing. Callers then see only a completion.
        b0_2 timed = dataApi
                .fetchTodayByKey(locationKey, true, fromCache, useCurrentWeatherCache)
                .timeout(6L, TimeUnit.SECONDS)
                .onErrorResumeNext(b0_2.empty());

        l0_2.o(timed, "onErrorResumeNext(...)");

        return timed;
    }

    public final b0_2<Resource<DayDetailBean>> fetchDayDetail(String locationKey, boolean isMetric,
            boolean pastDays) {
        // The day count is fixed at 10 whatever use10Days loadDayDetail received. That flag
        // arrives here as the second argument and is passed on fourth.
        return dataApi.fetchDailyByKey(locationKey, 10, true, isMetric, pastDays);
    }

    public final b0_2<Resource<List<HourListBean>>> fetchHourly(String locationKey, boolean isMetric,
            boolean pastHours) {
        // The hour count is fixed at 24 whatever use12Hours loadHourly received. That flag is
        // passed on fourth.
        return dataApi.fetchHourlyByKeyCached(locationKey, 24, true, isMetric, pastHours);
    }

    private final void addDisposable(@l_2 oa.c_2 disposable) {
        this.disposables.b(disposable);
    }

    /**
     * A null key gives an empty stream and leaves the location unchanged. Unlike fetchLocation,
     * this updates the time zone and location holder but neither the stored last key nor the saved
     * location.
     */
    @l_2
    public final b0_2<LocListBean> loadLocationByKey(@m_2 String locationKey) {

        b0_2 observable;
        if (locationKey != null) {
            b0_2<LocListBean> source = dataApi.fetchLocationByKey(locationKey);
            b0_2 composed2 = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, source);
            b0_2 composed = composed2.compose(Schedulers.INSTANCE.io2());

            sc.l_2<LocListBean, s2_2> consumer = (LocListBean it) -> {
                this.timeZone = it.getTimeZone();
                this.locationData.r(it);
                return s2_2.a;
            };

            b0_2 result = composed.doOnNext((bean) -> consumer.invoke((LocListBean) bean));
            l0_2.m(result);
            observable = result;
        } else {
            observable = b0_2.empty();
            l0_2.o(observable, "empty(...)");
        }
        return observable;
    }

    @m_2
    public final TimeZBean getTimeZone() {
        return this.timeZone;
    }

    /**
     * Read by the today, day detail and hourly consumers at the time each result arrives.
     */
    public final void setCurrentLocationKey(@m_2 final String currentLocationKey) {
        this.currentLocationKey = currentLocationKey;
    }

    @m_2
    public String currentLocationKey;

    @m_2
    public oa.c_2 airDisposable;

    @m_2
    public final String getCurrentLocationKey() {
        return this.currentLocationKey;
    }

    @m_2
    public final n0_2 getLastLocationData() {
        return this.lastLocationData;
    }

    public final void setLastLocationData(@m_2 n0_2 n0Var) {
        this.lastLocationData = n0Var;
    }
}
