/*
 * Backs a settings screen by exposing LiveData streams and current values held in AppSettings and
 * IapManager, and by writing the user's choices back to AppSettings. Some setters also start side
 * work: refreshing widgets, starting or stopping the notification service, or scheduling and
 * cancelling a daily job. The toggle methods read the current value and go through those setters,
 * so the side work still runs. loadLocation runs one Rx chain from a location request through a
 * geo-position lookup to storing the result, and its subscription lives in disposables until
 * onCleared.
 */
package app.prefs;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.base.ConstantData;
import app.common.Analytics;
import app.common.ExtsKt;
import app.android.ext.LiveDataFragmentUtils;
import app.repository.LocateRepository;
import app.repository.WeatherRepository;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;
import app.notify.style.ObservableComposer;

import com.altetix.weather.forecast.live.widget.loc.FunctionInvokeKt;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService;
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler;
import com.altetix.weather.forecast.live.widget.service.every.EveryDayJobHelper;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings screen state. Every getter and setter reads or writes the AppSettings or IapManager
 * singletons directly, so other readers of those singletons see changes at once and nothing is
 * cached here.
 */
@HiltViewModel
public final class SettingsViewModel extends AndroidViewModel {
    /**
     * Used only by loadLocation, to turn coordinates into a location entry.
     */
    @NotNull
    public final WeatherRepository dataApi;
    /**
     * Supplies the location stream for loadLocation and owns the cache that clearLocationCache
     * empties.
     */
    @NotNull
    public final LocateRepository dataLoc;
    /**
     * Collects subscriptions from loadLocation so onCleared can end them together; with RxJava,
     * anything added after dispose is disposed at once.
     */
    @NotNull
    public final CompositeDisposable disposables;

    /**
     * Hilt builds this through SettingsViewModel_Factory; a null argument fails the Kotlin null
     * checks before any field is set.
     */
    @Inject
    public SettingsViewModel(@NotNull Application application, @NotNull WeatherRepository dataApiInstance, @NotNull LocateRepository dataLocInstance) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(dataApiInstance, "dataApiInstance");
        Intrinsics.checkNotNullParameter(dataLocInstance, "dataLocInstance");

        this.dataApi = dataApiInstance;
        this.dataLoc = dataLocInstance;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Returns the LiveData shared through ConstantData, so every observer sees the same list, not
     * a copy owned by this view model.
     */
    @NotNull
    public final LiveData<List<CityBean>> getCityList() {
        return ConstantData.cityListLive;
    }

    @NotNull
    public final LiveData<LocListBean> getLocationList() {
        return ConstantData.savedLocationLive;
    }

    /**
     * Emits the briefing setting, the same value isFlagL reads and setServiceEnabled writes.
     */
    @NotNull
    public final LiveData<Boolean> observeHasAlerts() {
        return AppSettings.INSTANCE.getBriefingLiveData();
    }

    public final boolean isFlagL() {
        return AppSettings.INSTANCE.getBriefing();
    }

    /**
     * Maps the stored DaItype integer through IsOneCheck: 1 gives true, while 0 or any other
     * number gives false, matching isStateOne.
     */
    @NotNull
    public final LiveData<Boolean> observeBoolA() {
        return LiveDataFragmentUtils.mapLiveData(AppSettings.INSTANCE.getDaItypeLiveData(), IsOneCheck.INSTANCE);
    }

    @NotNull
    public final LiveData<Integer> observeIntC() {
        return AppSettings.INSTANCE.getTempUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> observeIntE() {
        return AppSettings.INSTANCE.getUpdateHourFormatLiveData();
    }

    @NotNull
    public final LiveData<Boolean> observeBoolF() {
        return IapManager.instance.getPremiumState();
    }

    /**
     * Reads the background flag, which setAlertsEnabled writes and toggleAlerts flips.
     */
    public final boolean isFlagM() {
        return AppSettings.INSTANCE.isBackground();
    }

    @NotNull
    public final LiveData<Boolean> observeBoolG() {
        return IapManager.instance.getNoAdState();
    }

    /**
     * Reads the notification flag that setOngoingNotification writes and observeFlagT streams.
     */
    public final boolean isFlagN() {
        return AppSettings.INSTANCE.isNotification();
    }

    @NotNull
    public final LiveData<Integer> observeIntH() {
        return AppSettings.INSTANCE.getVisibilityUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> observeIntK() {
        return AppSettings.INSTANCE.getWeedUnitLiveData();
    }

    @NotNull
    public final LiveData<Boolean> observeFlagT() {
        return AppSettings.INSTANCE.getNotificationLiveData();
    }

    @NotNull
    public final LiveData<Integer> observeCount() {
        return AppSettings.INSTANCE.getPrecipitationUnitLiveData();
    }

    /**
     * Streams the update-date-format setting, the same value getUnitIndex reads and setDateFormat
     * writes.
     */
    @NotNull
    public final LiveData<Integer> observeThemeIndex() {
        return AppSettings.INSTANCE.getUpdateDateFormatLiveData();
    }

    /**
     * Streams the default-location string that setLanguageTag and setLanguageAndRefresh write.
     */
    @NotNull
    public final LiveData<String> observeLanguageTag() {
        return AppSettings.INSTANCE.getDefaultLocationLiveData();
    }

    @NotNull
    public final LiveData<Integer> observeIntX() {
        return AppSettings.INSTANCE.getPressureUnitLiveData();
    }

    public final int getIntB() {
        return AppSettings.INSTANCE.getTempUnit();
    }

    public final int getIntD() {
        return AppSettings.INSTANCE.getUpdateHourFormat();
    }

    public final int getIntI() {
        return AppSettings.INSTANCE.getVisibilityUnit();
    }

    public final int getIntJ() {
        return AppSettings.INSTANCE.getWeedUnit();
    }

    public final int getIntV() {
        return AppSettings.INSTANCE.getPrecipitationUnit();
    }

    public final int getIntW() {
        return AppSettings.INSTANCE.getPressureUnit();
    }

    /**
     * Returns the newIcon setting that setThemeIndex writes.
     */
    public final int getSizeValue() {
        return AppSettings.INSTANCE.getNewIcon();
    }

    @Nullable
    public final String getStringY() {
        return AppSettings.INSTANCE.getDefaultLocation();
    }

    public final int getUnitIndex() {
        return AppSettings.INSTANCE.getUpdateDateFormat();
    }

    /**
     * Writes the background flag only; no service or widget work follows.
     */
    public final void setAlertsEnabled(boolean enabled) {
        AppSettings.INSTANCE.setBackground(enabled);
    }

    /**
     * Stores the default location without refreshing widgets; setLanguageAndRefresh does the same
     * write and then refreshes.
     */
    public final void setLanguageTag(@Nullable String tag) {
        AppSettings.INSTANCE.setDefaultLocation(tag);
    }

    public final void setWindUnit(int mode) {
        AppSettings.INSTANCE.setWeedUnit(mode);
    }

    /**
     * The flag is stored before the analytics event and the service call in both branches. Widgets
     * are refreshed only when enabling; disabling just stops the service.
     */
    public final void setOngoingNotification(boolean enabled) {
        AppSettings.INSTANCE.setNotification(enabled);
        if (enabled) {
            Analytics.logEventWithParam$default(Analytics.INSTANCE, "FE_NOTIFY_OPEN_ONGOING", null, null, 6, null);
            NotificationCompatService.Companion.startService(getApplication());
            WidgetWorkScheduler.instance.refreshWidgets(getApplication());
        } else {
            Analytics.logEventWithParam$default(Analytics.INSTANCE, "FE_NOTIFY_CLOSE_ONGOING", null, null, 6, null);
            NotificationCompatService.Companion.stopNotificationService(getApplication());
        }
    }

    /**
     * Skips both the write and the widget refresh when the unit is unchanged: with 0 stored,
     * passing 0 does nothing, while passing 1 stores it and refreshes widgets once.
     */
    public final void setTempUnit(int unit) {
        if (AppSettings.INSTANCE.getTempUnit() != unit) {
            AppSettings.INSTANCE.setTempUnit(unit);
            WidgetWorkScheduler.instance.refreshWidgets(getApplication());
        }
    }

    public final void setVisibilityUnit(int mode) {
        AppSettings.INSTANCE.setVisibilityUnit(mode);
    }

    /**
     * Enabling schedules the daily job and the push-notify worker. Disabling cancels only the
     * daily job; nothing here touches the push worker on that path.
     */
    public final void setServiceEnabled(boolean enabled) {
        AppSettings.INSTANCE.setBriefing(enabled);
        if (enabled) {
            EveryDayJobHelper.INSTANCE.schedule(getApplication());
            WidgetWorkScheduler.instance.schedulePushNotifyWorker();
        } else {
            EveryDayJobHelper.INSTANCE.cancel(getApplication());
        }
    }

    public final void setThemeIndex(int index) {
        AppSettings.INSTANCE.setNewIcon(index);
    }

    /**
     * Stored as 1 or 0 so that isStateOne and observeBoolA, which test for exactly 1, read true
     * back for true.
     */
    public final void setUnitFlag(boolean enabled) {
        AppSettings.INSTANCE.setDaItype(enabled ? 1 : 0);
    }

    /**
     * Uses the same change guard as setTempUnit, but for the update-date-format preference.
     */
    public final void setDateFormat(int interval) {
        if (AppSettings.INSTANCE.getUpdateDateFormat() != interval) {
            AppSettings.INSTANCE.setUpdateDateFormat(interval);
            WidgetWorkScheduler.instance.refreshWidgets(getApplication());
        }
    }

    public final void setPressureUnit(int size) {
        AppSettings.INSTANCE.setPressureUnit(size);
    }

    public final void setPrecipitationUnit(int style) {
        AppSettings.INSTANCE.setPrecipitationUnit(style);
    }

    /**
     * Same unchanged-value guard as setTempUnit, so reselecting the current hour format causes no
     * widget refresh.
     */
    public final void setHourFormat(int unit) {
        if (AppSettings.INSTANCE.getUpdateHourFormat() != unit) {
            AppSettings.INSTANCE.setUpdateHourFormat(unit);
            WidgetWorkScheduler.instance.refreshWidgets(getApplication());
        }
    }

    public final boolean isStateOne() {
        return AppSettings.INSTANCE.getDaItype() == 1;
    }

    // Resolves the current location, remembers it for the map and stores the matching location entry.
    public final void loadLocation(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Saves the coordinates as floats, narrowed from double, under the map keys. An exception
        // while saving is only printed, so the lookup still runs.
        Function1<Location, ObservableSource<? extends LocListBean>> mapLocationToApi = location -> {
            Intrinsics.checkNotNullParameter(location, "location");
            try {
                SpUtils.SpUtilsFactory spFactory = SpUtils.factory;
                SpUtils.putFloatValue$default(spFactory.getDefault(), "ForMapLatitude", (float) location.getLatitude(), false, 4, null);
                SpUtils.putFloatValue$default(spFactory.getDefault(), "ForMapLongitude", (float) location.getLongitude(), false, 4, null);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // The last argument is true when the app lacks location permission, since the
            // permission check is negated.
            return dataApi.fetchGeoPosition((float) location.getLatitude(), (float) location.getLongitude(), false, !ExtsKt.hasLocationPermission(getApplication()));
        };

        Observable locationStream = dataLoc.requestLocation(context);
        // Each location the stream emits starts its own lookup through flatMap, so several
        // locations lead to several lookups whose results all flow on.
        Observable apiStream = locationStream.flatMap(v -> flatMapLocation(mapLocationToApi, v));

        // The lookup stream takes the io2 scheduler setup first and is then passed with
        // OnErrorEmptyHelper through applyTransform.
        Observable safeApi = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, 
                apiStream.compose(RxSchedulers.INSTANCE.io2()));

        // Every result is saved by SaveLocationAction as a side step; subscribe takes no
        // callbacks, and the disposable is kept so onCleared can cancel the chain.
        Disposable disposable = safeApi.doOnNext(v -> invokeConsumer(SaveLocationAction.INSTANCE, v)).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * Flips the background flag through setAlertsEnabled.
     */
    public final void toggleAlerts() {
        setAlertsEnabled(!isFlagM());
    }

    /**
     * Going through setOngoingNotification means toggling also logs the event and starts or stops
     * the service.
     */
    public final void toggleOngoingNotification() {
        setOngoingNotification(!isFlagN());
    }

    /**
     * Going through setServiceEnabled means toggling also schedules or cancels the daily job.
     */
    public final void toggleServiceEnabled() {
        setServiceEnabled(!isFlagL());
    }

    /**
     * isStateOne is true only for 1, so any other stored number toggles to 1.
     */
    public final void toggleUnitFlag() {
        setUnitFlag(!isStateOne());
    }

    /**
     * Refreshes widgets on every call, even when the tag is unchanged, unlike the guarded unit
     * setters.
     */
    public final void setLanguageAndRefresh(@Nullable String tag) {
        AppSettings.INSTANCE.setDefaultLocation(tag);
        WidgetWorkScheduler.instance.refreshWidgets(getApplication());
    }

    /**
     * Stores the key as the pager position setting.
     */
    public final void setCityKey(@Nullable String key) {
        AppSettings.INSTANCE.setPagerPosition(key);
    }

    public final void clearLocationCache() {
        dataLoc.clearCache();
    }

    private final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Used by doOnNext in loadLocation to pass each emitted value to SaveLocationAction.
     */
    private static final void invokeConsumer(Function1 consumer, Object value) {
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.invoke(value);
    }

    /**
     * Runs the location mapper through FunctionInvokeKt.invokeChecked and casts the result, so
     * flatMap receives an ObservableSource.
     */
    private static final ObservableSource flatMapLocation(Function1 mapper, Object location) {
        return (ObservableSource) FunctionInvokeKt.invokeChecked(mapper, "$tmp0", location, "p0", location);
    }

    /**
     * Single shared instance; the Object overload unboxes a Number, so LiveData values reach the
     * int test.
     */
    private static final class IsOneCheck extends Lambda implements Function1 {
        public static final IsOneCheck INSTANCE = new IsOneCheck();

        private IsOneCheck() {
            super(1);
        }

        /**
         * Equality with 1 only: 1 gives true, and 0, 2 or -1 give false.
         */
        @NotNull
        public final Boolean invoke(int value) {
            return value == 1;
        }

        @Override
        public Object invoke(Object param1) {
            return invoke(((Number) param1).intValue());
        }
    }

    private static final class SaveLocationAction extends Lambda implements Function1 {
        public static final SaveLocationAction INSTANCE = new SaveLocationAction();

        private SaveLocationAction() {
            super(1);
        }

        public final void invoke(LocListBean location) {
            // Keeps the text before the first "##": a key "a##b##c" gives "a", while a key without
            // "##" is used whole.
            String locationId = StringsKt.contains(location.getKey(), "##", false) ? 
                    (String) StringsKt.split(location.getKey(), new String[]{"##"}, false, 0).get(0) : 
                    location.getKey();
            // The trimmed id is stored before the full entry is published to ConstantData, so it
            // is already set when the location is published.
            AppSettings.INSTANCE.setLastLocal(locationId);
            ConstantData.INSTANCE.setSavedLocation(location);
        }

        /**
         * Casts the Rx value to LocListBean and returns Unit, as Function1 requires.
         */
        @Override
        public Object invoke(Object param1) {
            invoke((LocListBean) param1);
            return Unit.INSTANCE;
        }
    }
}
