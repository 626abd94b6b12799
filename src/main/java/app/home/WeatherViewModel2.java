package app.home;

import android.app.Application;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.v0_2;

import app.base.ConstantData;
import app.common.ExtsKt;
import app.notify.style.ObservableComposer;
import app.prefs.AppSettings;
import app.repository.LocateRepository;
import app.repository.RemoteConfigLoader;
import app.repository.WeatherRepository;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.Schedulers;

import com.altetix.weather.forecast.live.widget.loc.FunctionInvokeKt;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import ja.b0_2;

import java.util.List;

import tb.a_2;

import tc.l0_2;
import tc.n0_2;
import tc.w_2;

import ub.s2_2;

import wf.l_2;
import wf.m_2;

/**
 * ViewModel for Weather features
 */
@m9.b_2
public final class WeatherViewModel2 extends androidx.lifecycle.b_2 {
    @l_2
    private final LocateRepository locateRepository;
    @l_2
    private final WeatherRepository apiRepository;
    @l_2
    private final SpUtils spUtils;

    /**
     * Field initializers, including disposables and pageIndexLiveData, run right after super(app),
     * so both are already set when the constructor body uses them.
     */
    @a_2
    public WeatherViewModel2(@l_2 Application app,
                             @l_2 RemoteConfigLoader firebaseRepository,
                             @l_2 LocateRepository locateRepository,
                             @l_2 WeatherRepository apiRepository,
                             @l_2 SpUtils spUtils) {
        super(app);
        l0_2.p(app, "app");
        l0_2.p(firebaseRepository, "firebaseRepository");
        l0_2.p(locateRepository, "locateRepository");
        l0_2.p(apiRepository, "apiRepository");
        l0_2.p(spUtils, "spUtils");

        this.locateRepository = locateRepository;
        this.apiRepository = apiRepository;
        this.spUtils = spUtils;
        firebaseRepository.fetchConfig();
        // Each city list emitted by the store is passed to CitySaver, which writes it into
        // ConstantData. The subscription lives in disposables until f() runs.
        disposables.b(ObservableComposer.wrap(OnErrorEmptyHelper.INSTANCE, locateRepository.cities.observeAll())
                .compose(Schedulers.INSTANCE.io2())
                .subscribe(o -> invokeSubscriber(CitySaver.instance, o)));
    }

    public final void setPageIndex(int i) {
        pageIndexLiveData.r(i);
    }

    public final void setPageIndexShow(boolean show) {
        SpUtils.putBoolean(spUtils, "sp_page_index_show", show, false, 4, null);
    }

    public final b1_2<Integer> pageIndexLiveData = new b1_2<>(0);

    public final boolean hasPermission() {
        return true;
    }

    /**
     * Null beans and beans without a key are ignored. Any failure while removing is printed and
     * swallowed, so callers never see an exception.
     */
    public final void deleteCity(@m_2 CityBean cityBean) {
        try {
            if (cityBean != null && cityBean.getKey() != null) {
                locateRepository.removeCity(cityBean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @l_2
    public final v0_2<List<CityBean>> getCitiesLiveData() {
        // This is shared through ConstantData rather than owned by this view model, so every
        // instance returns the same object.
        return ConstantData.cityListLive;
    }

    @l_2
    public final v0_2<Integer> getPageIndexLiveData() {
        return pageIndexLiveData;
    }

    @l_2
    public final LocateRepository getLocateRepository() {
        return locateRepository;
    }

    @m_2
    public final String getToken() {
        // The "token" is the stored default location, read through the shared preferences live
        // data.
        return getTokenLiveData().f();
    }

    private final v0_2<String> getTokenLiveData() {
        return AppSettings.INSTANCE.getDefaultLocationLiveData();
    }

    public final void saveTokenAndRefresh(@m_2 String str) {
        // The default location is stored before the widget update is scheduled, so the update can
        // read the new value.
        AppSettings.INSTANCE.setDefaultLocation(str);

        // Both scheduling flags are left at their default values
        WidgetWorkScheduler.scheduleDataUpdate(WidgetWorkScheduler.instance, false, false, 3, null);
    }

    public final void saveCurrentKey(@m_2 String str) {
        // This writes the same preference that getNameLiveData() exposes and that fetchLocation()
        // writes in key##name form.
        AppSettings.INSTANCE.setPagerPosition(str);
    }

    @l_2
    public final b1_2<String> getNameLiveData() {
        return AppSettings.INSTANCE.getPagerPositionLiveData();
    }

    @Override
    public void f() {
        // This releases the city-list subscription made in the constructor; ConstantData gets no
        // further lists from this instance.
        disposables.dispose();
    }

    public final void addCity(@l_2 CityBean cityBean) {
        l0_2.p(cityBean, "cityModel");
        locateRepository.saveCity(cityBean);
    }

    public final void setLoadingTrue() {
        loadingLiveData.r(true);
    }

    private final b1_2<Boolean> loadingLiveData = new b1_2<>(0);

    public final boolean isNotified() {
        return AppSettings.INSTANCE.isNotified();
    }

    /**
     * This is a one-shot lookup: a single empty-string trigger starts the geo request for lat/lng
     * on the io2 schedulers. The result is saved as a city only when nickname is non-empty.
     */
    @l_2
    public final b0_2<LocListBean> fetchLocation(@l_2 String lat, @l_2 String lng,
                                                 @l_2 String nickname) {
        l0_2.p(lat, "lat");
        l0_2.p(lng, "lng");
        l0_2.p(nickname, "nickname");
        // The value is only a trigger; locator checks it but never reads it.
        b0_2 sourceObservable = b0_2.just("");
        sc.l_2 locator = new sc.l_2<String, ja.g0_2<? extends LocListBean>>() {
            @Override
            @l_2
            public ja.g0_2<? extends LocListBean> invoke(@l_2 String it) {
                l0_2.p(it, "it");
                WeatherRepository repository = getApiRepository(WeatherViewModel2.this);
                // The fifth flag is passed as false. The next flag is true when the app has no
                // location permission.
                return WeatherRepository.fetchGeoByCoordsDefaults(repository,
                        lat, lng, nickname,
                        false, !ExtsKt.hasLocationPermission(WeatherViewModel2.this.g()), 8, null);
            }
        };
        sc.l_2 saver = new sc.l_2<LocListBean, s2_2>() {
            @Override
            public s2_2 invoke(LocListBean locListBean) {
                saveLocation(locListBean);
                return s2_2.a;
            }

            public final void saveLocation(LocListBean locListBean) {
                // With an empty nickname the result still reaches the caller, but no city is saved
                // and the pager position is unchanged.
                if (nickname.length() > 0) {
                    l0_2.m(locListBean);
                    CityBean cityBean = new CityBean(locListBean);
                    cityBean.setLocalizedName(nickname);
                    locateRepository.saveCity(cityBean);
                    // The pager position is stored as key##name; a key of 123 with nickname Home
                    // gives 123##Home.
                    AppSettings.INSTANCE.setPagerPosition(cityBean.getKey() + "##" + cityBean.getLocalizedName());
                }
            }
        };

        b0_2 observable =
                sourceObservable.flatMap(o -> toLocationObservable(locator, o))
                        .compose(Schedulers.INSTANCE.io2())
                        .singleOrError()
                        .v1();
        // Saving runs in doOnNext, so the city is stored before the caller's subscriber sees the
        // result.
        b0_2 subscribe = observable.doOnNext(o -> invokeDoOnNext(saver, o));
        b0_2 doOnError = subscribe.doOnError(o -> invokeDoOnError(ErrorIgnorer.instance, o));

        l0_2.o(doOnError, "doOnError(...)");
        return doOnError;
    }

    /**
     * This calls action with value and discards its result, so lambdas can forward to an action
     * object.
     */
    public static final void invokeSubscriber(sc.l_2 action, Object value) {
        action.invoke(value);
    }

    private final oa.b_2 disposables = new oa.b_2();

    /**
     * CitySaver is stateless and shared through instance; each call replaces the city list in
     * ConstantData with the emitted list.
     */
    public static final class CitySaver extends n0_2 implements sc.l_2<List<CityBean>, s2_2> {
        public static final CitySaver instance = new CitySaver();

        public CitySaver() {
            super(1);
        }

        @Override
        public s2_2 invoke(List<CityBean> cities) {
            saveCities(cities);
            return s2_2.a;
        }

        public final void saveCities(List<CityBean> cityBeans) {
            ConstantData.INSTANCE.setCityList(cityBeans);
        }
    }

    public static final void invokeDoOnNext(sc.l_2 action, Object value) {
        action.invoke(value);
    }

    public static final class ErrorIgnorer extends n0_2 implements sc.l_2 {
        public static final ErrorIgnorer instance = new ErrorIgnorer();

        public ErrorIgnorer() {
            super(1);
        }

        @Override
        public Object invoke(Object th) {
            // The cast means any argument that is not a Throwable throws ClassCastException here.
            invoke((Throwable) th);
            return s2_2.a;
        }

        // Errors are deliberately ignored
        public final void invoke(Throwable th) {
        }
    }

    public static final void invokeDoOnError(sc.l_2 action, Object value) {
        action.invoke(value);
    }

    public static final int serialVersion = 0;

    public static final class Companion {
        private Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * This static accessor is how the anonymous locator reaches apiRepository.
     */
    public static final WeatherRepository getApiRepository(WeatherViewModel2 viewModel) {
        return viewModel.apiRepository;
    }

    @l_2
    public static final Companion Companion = new Companion(null);

    public static final ja.g0_2 toLocationObservable(final sc.l_2 locator, Object locationString) {
        return (ja.g0_2) FunctionInvokeKt.invokeChecked(locator, "$tmp0", locationString, "p0", locationString);
    }
}
