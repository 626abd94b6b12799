/*
 * Android view model that keeps city and page state. When it is created, it starts a remote-config
 * fetch and subscribes to the city store, copying each emitted list into the shared ConstantData
 * holder until onCleared disposes the subscription. Most other methods are thin wrappers: adding
 * and removing cities go to LocateRepository, the page index lives in LiveData, and the default
 * location, pager position and notification flag go through AppSettings. fetchLocation builds a
 * cold chain that resolves coordinates to a location and, when a nickname is given, saves it as a
 * city and selects its page.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.CompositeDisposable;
import dagger.hilt.android.lifecycle.HiltViewModel;
import io.reactivex.ObservableSource;
import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.base.ConstantData;
import app.common.ExtsKt;
import app.notify.style.ObservableComposer;
import app.prefs.AppSettings;
import app.repository.LocateRepository;
import app.repository.RemoteConfigLoader;
import app.repository.WeatherRepository;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;

import com.altetix.weather.forecast.live.widget.loc.FunctionInvokeKt;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ViewModel for Weather features
 */
@HiltViewModel
public final class WeatherViewModel2 extends AndroidViewModel {
    /**
     * Used to save and remove cities and to supply the city stream observed in the constructor.
     */
    @NotNull
    private final LocateRepository locateRepository;
    /**
     * Reached from the anonymous locator in fetchLocation through getApiRepository.
     */
    @NotNull
    private final WeatherRepository apiRepository;
    /**
     * Holds the page-index-show flag.
     */
    @NotNull
    private final SpUtils spUtils;

    /**
     * Built by Hilt through WeatherViewModelFactory; every argument must be non-null.
     */
    @Inject
    public WeatherViewModel2(@NotNull Application app,
                             @NotNull RemoteConfigLoader firebaseRepository,
                             @NotNull LocateRepository locateRepository,
                             @NotNull WeatherRepository apiRepository,
                             @NotNull SpUtils spUtils) {
        // Java runs the field initializers right after super, so disposables, pageIndexLiveData
        // and loadingLiveData already exist when the constructor body uses them, even though they
        // are declared further down.
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(firebaseRepository, "firebaseRepository");
        Intrinsics.checkNotNullParameter(locateRepository, "locateRepository");
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(spUtils, "spUtils");

        this.locateRepository = locateRepository;
        this.apiRepository = apiRepository;
        this.spUtils = spUtils;
        // Called once for each view model created; the loader is not stored, and nothing here
        // waits for or reads the result.
        firebaseRepository.fetchConfig();
        // Each city list emitted by the store is passed to CitySaver, which writes it into
        // ConstantData. The subscription lives in disposables until onCleared() runs.
        disposables.add(ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, locateRepository.cityDao.observeCities())
                .compose(RxSchedulers.INSTANCE.io2())
                .subscribe(o -> invokeSubscriber(CitySaver.instance, o)));
    }

    /**
     * MutableLiveData.setValue must run on the main thread and throws when called from any other
     * thread.
     */
    public final void setPageIndex(int i) {
        pageIndexLiveData.setValue(i);
    }

    /**
     * Persisted under sp_page_index_show, unlike the page index itself, which lives only in
     * memory.
     */
    public final void setPageIndexShow(boolean show) {
        spUtils.putBooleanValue("sp_page_index_show", show, false);
    }

    /**
     * Starts at 0; getPageIndexLiveData returns this same object typed as read-only LiveData.
     */
    public final MutableLiveData<Integer> pageIndexLiveData = new MutableLiveData<>(0);

    /**
     * Returns true whatever the app's real permission state is.
     */
    public final boolean hasPermission() {
        return true;
    }

    /**
     * A null city or a null key does nothing; any Throwable from removeCity is printed and
     * swallowed, so the caller gets no failure signal.
     */
    public final void deleteCity(@Nullable CityBean cityBean) {
        try {
            if (cityBean != null && cityBean.getKey() != null) {
                locateRepository.removeCity(cityBean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Static shared holder rather than state of this view model, so it outlives onCleared.
     */
    @NotNull
    public final LiveData<List<CityBean>> getCitiesLiveData() {
        return ConstantData.cityListLive;
    }

    @NotNull
    public final LiveData<Integer> getPageIndexLiveData() {
        return pageIndexLiveData;
    }

    @NotNull
    public final LocateRepository getLocateRepository() {
        return locateRepository;
    }

    /**
     * Current value of the default-location LiveData, or null while it has no value.
     */
    @Nullable
    public final String getToken() {
        return getTokenLiveData().getValue();
    }

    private final LiveData<String> getTokenLiveData() {
        return AppSettings.INSTANCE.getDefaultLocationLiveData();
    }

    /**
     * The default location is written first; the widget data update is scheduled after it.
     */
    public final void saveTokenAndRefresh(@Nullable String str) {
        AppSettings.INSTANCE.setDefaultLocation(str);

        // Both scheduling flags are left at their default values
        WidgetWorkScheduler.scheduleDataUpdate$default(WidgetWorkScheduler.instance, false, false, 3, null);
    }

    /**
     * Writes the setting that getNameLiveData exposes; fetchLocation writes the same setting after
     * saving a nicknamed city.
     */
    public final void saveCurrentKey(@Nullable String str) {
        AppSettings.INSTANCE.setPagerPosition(str);
    }

    @NotNull
    public final MutableLiveData<String> getNameLiveData() {
        return AppSettings.INSTANCE.getPagerPositionLiveData();
    }

    /**
     * Disposing the composite ends the city subscription; a disposed CompositeDisposable also
     * disposes anything added to it later.
     */
    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * The city goes straight to the repository; no key or duplicate check happens here.
     */
    public final void addCity(@NotNull CityBean cityBean) {
        Intrinsics.checkNotNullParameter(cityBean, "cityModel");
        locateRepository.saveCity(cityBean);
    }

    public final void setLoadingTrue() {
        loadingLiveData.setValue(true);
    }

    /**
     * Starts false; setLoadingTrue is the only method of this class that writes it.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

    public final boolean isNotified() {
        return AppSettings.INSTANCE.isNotification();
    }

    /**
     * Cold: nothing is fetched until the caller subscribes, and the caller owns that subscription
     * because it is never added to disposables.
     */
    @NotNull
    public final Observable<LocListBean> fetchLocation(@NotNull String lat, @NotNull String lng,
                                                 @NotNull String nickname) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        // Emits one empty string only to start the chain; the locator ignores the value.
        Observable sourceObservable = Observable.just("");
        // Captures lat, lng and nickname; the last fetch argument is true when the app lacks
        // location permission, checked at the moment the fetch runs.
        Function1 locator = new Function1<String, ObservableSource<? extends LocListBean>>() {
            @Override
            @NotNull
            public ObservableSource<? extends LocListBean> invoke(@NotNull String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                WeatherRepository repository = getApiRepository(WeatherViewModel2.this);
                return repository.fetchGeoByCoords(lat, lng, nickname,
                        false, !ExtsKt.hasLocationPermission(WeatherViewModel2.this.getApplication()));
            }
        };
        // Runs on the single result before it reaches the subscriber.
        Function1 saver = new Function1<LocListBean, Unit>() {
            @Override
            public Unit invoke(LocListBean locListBean) {
                saveLocation(locListBean);
                return Unit.INSTANCE;
            }

            public final void saveLocation(LocListBean locListBean) {
                // With an empty nickname the result is still passed on, but no city is saved and
                // the pager position is left as it was.
                if (nickname.length() > 0) {
                    // Throws on a null result instead of building a CityBean from it.
                    Intrinsics.checkNotNull(locListBean);
                    CityBean cityBean = new CityBean(locListBean);
                    cityBean.setLocalizedName(nickname);
                    locateRepository.saveCity(cityBean);
                    // The pager position is the saved city's key, the key the home pager looks up.
                    AppSettings.INSTANCE.setPagerPosition(cityBean.getKey());
                }
            }
        };

        // singleOrError turns an empty result into a NoSuchElementException and more than one item
        // into an IllegalArgumentException, so downstream sees exactly one value or an error.
        Observable observable =
                sourceObservable.flatMap(o -> toLocationObservable(locator, o))
                        .compose(RxSchedulers.INSTANCE.io2())
                        .singleOrError()
                        .toObservable();
        // Saving happens in doOnNext, so the subscriber gets the location only after the city and
        // pager position are stored; if saving throws, the stream ends with that error instead.
        Observable subscribe = observable.doOnNext(o -> invokeDoOnNext(saver, o));
        // The callback does nothing, but doOnError never swallows the error, so it still reaches
        // the subscriber.
        Observable doOnError = subscribe.doOnError(o -> invokeDoOnError(ErrorIgnorer.instance, o));

        Intrinsics.checkNotNullExpressionValue(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * Bridge that lets an RxJava lambda call a Kotlin Function1; invokeDoOnNext and
     * invokeDoOnError work the same way.
     */
    public static final void invokeSubscriber(Function1 action, Object value) {
        action.invoke(value);
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stateless single instance; the 1 passed to Lambda is its arity.
     */
    public static final class CitySaver extends Lambda<Unit> implements Function1<List<CityBean>, Unit> {
        public static final CitySaver instance = new CitySaver();

        public CitySaver() {
            super(1);
        }

        @Override
        public Unit invoke(List<CityBean> cities) {
            saveCities(cities);
            return Unit.INSTANCE;
        }

        /**
         * Each emitted list is handed to ConstantData exactly as received.
         */
        public final void saveCities(List<CityBean> cityBeans) {
            ConstantData.INSTANCE.setCityList(cityBeans);
        }
    }

    public static final void invokeDoOnNext(Function1 action, Object value) {
        action.invoke(value);
    }

    /**
     * Stateless single instance used as the error callback in fetchLocation.
     */
    public static final class ErrorIgnorer extends Lambda implements Function1 {
        public static final ErrorIgnorer instance = new ErrorIgnorer();

        public ErrorIgnorer() {
            super(1);
        }

        /**
         * Casts the argument to Throwable, so any other value fails with a ClassCastException.
         */
        @Override
        public Object invoke(Object th) {
            invoke((Throwable) th);
            return Unit.INSTANCE;
        }

        // Errors are deliberately ignored
        public final void invoke(Throwable th) {
        }
    }

    public static final void invokeDoOnError(Function1 action, Object value) {
        action.invoke(value);
    }

    public static final int serialVersion = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static accessor that the anonymous locator in fetchLocation uses to reach the private
     * repository.
     */
    public static final WeatherRepository getApiRepository(WeatherViewModel2 viewModel) {
        return viewModel.apiRepository;
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Calls the locator with the emitted value through invokeChecked and casts the result to
     * ObservableSource for flatMap.
     */
    public static final ObservableSource toLocationObservable(final Function1 locator, Object locationString) {
        return (ObservableSource) FunctionInvokeKt.invokeChecked(locator, "$tmp0", locationString, "p0", locationString);
    }
}
