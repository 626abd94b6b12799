package app.city;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.v0_2;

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

import hd.h0_2;

import ja.g0_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ub.s2_2;

/**
 * The type City manager view model.
 */
@m9.b_2
public final class CityManagerViewModel extends androidx.lifecycle.b_2 {

    @wf.l_2
    public final LocateRepository locateRepository;
    @wf.l_2
    public final WeatherRepository apiRepository;
    @wf.l_2
    public final oa.b_2 disposables;
    @wf.l_2
    public final b1_2<Boolean> isLoading;
    @wf.l_2
    public final Map<String, TodayBean> todayCache;

    @tb.a_2
    public CityManagerViewModel(
        @wf.l_2 Application application,
        @wf.l_2 LocateRepository locateRepository,
        @wf.l_2 WeatherRepository apiRepository) {
        super(application);
        this.locateRepository = locateRepository;
        this.apiRepository = apiRepository;
        this.disposables = new oa.b_2(0);
        this.isLoading = new b1_2<>(0);
        // Insertion-ordered and keyed by city key. The shown code only adds or overwrites entries
        // and never removes them.
        this.todayCache = new LinkedHashMap<>();
    }

    /**
     * @param context the context
     */
    public final void loadCityList(@wf.l_2 Context context) {
        // Set before subscribing. This method clears it only when the city list is empty.
        isLoading.r(true);
        sc.l_2 onCityList = new sc.l_2() {
            public final void onCityList(List<CityBean> items) {
                if (items.isEmpty()) {
                    isLoading.r(false);
                }
                // The index goes to each callback so the last city's result can trigger publishing
                // the cache.
                int i = 0;
                for (Object item : items) {
                    if (i < 0) {
                        wb.z_2.Z();
                    }
                    CityBean cityBean = (CityBean) item;
                    // Each callback holds the whole list, which lets it compare its index against
                    // the list size.
                    sc.l_2 callback = new CityTodayCallback(CityManagerViewModel.this, cityBean, i, items);
                    // Kept in disposables so f() disposes it along with the list subscription.
                    addSubscription(apiRepository.fetchTodayByKey(cityBean.getKey(), true, true, false)
                        .subscribe(given0 -> callback.invoke(given0)));
                    i++;
                }
            }

            @Override
            public Object invoke(Object p0) {
                onCityList((java.util.List) p0);
                return s2_2.a;
            }
        };
        // Every emission of the city list starts a fresh fetch per city. Those subscriptions pile
        // up in disposables until f().
        disposables.b(ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE,
                locateRepository.cityDao.observeAll())
            .compose(RxSchedulers.INSTANCE.io2())
            .subscribe(given0 -> onCityList.invoke(given0)));
    }

    /**
     * @param items the items
     */
    public final void saveCityList(@wf.m_2 List<CityBean> items) {
        locateRepository.saveCities(items);
    }

    /**
     * @param key the key
     */
    public final void setCurrentCity(@wf.m_2 String key) {
        AppSettings.INSTANCE.setDefaultLocation(key);
        // Widgets are refreshed after the new default key is stored.
        WidgetWorkScheduler.refresh$default(WidgetWorkScheduler.instance, false, false, 2, null);
    }

    @Override
    public void f() {
        // Disposes the list, fetch and location subscriptions added through this view model.
        disposables.dispose();
    }

    /**
     * @param city the city
     */
    public final void addCity(@wf.l_2 CityBean city) {
        locateRepository.addCity(city);
    }

    /**
     * @param disposable the disposable
     */
    public final void addSubscription(oa.c_2 disposable) {
        disposables.b(disposable);
    }

    /**
     * @param city the city
     */
    public final void removeCity(@wf.m_2 CityBean city) {
        // A null city or a city with a null key is ignored without any effect.
        boolean valid = false;
        if (city != null) {
            if (city.getKey() != null) {
                valid = true;
            }
        }
        if (valid) {
            // If the removed city is the default, the default is cleared and widgets are refreshed
            // before the city is deleted.
            if (tc.l0_2.g(city.getKey(), AppSettings.INSTANCE.getDefaultLocation())) {
                AppSettings.INSTANCE.setDefaultLocation(null);
                WidgetWorkScheduler.refresh$default(WidgetWorkScheduler.instance, false, false, 3, null);
            }
            locateRepository.removeCity(city);
        }
    }

    @wf.m_2
    public final List<CityBean> getCityList() {
        return getCityListLiveData().f();
    }

    @wf.l_2
    public final v0_2<List<CityBean>> getCityListLiveData() {
        // These getters return shared ConstantData holders, so other screens observe the same
        // values.
        return ConstantData.cityListLive;
    }

    @wf.l_2
    public final v0_2<Map<String, TodayBean>> getCityMapLiveData() {
        return ConstantData.todayMapLive;
    }

    @wf.l_2
    public final v0_2<Resource<TodayBean>> getTodayLiveData() {
        return ConstantData.todayPrimaryLive;
    }

    /**
     * Gets today cache.
     *
     * @return the today cache
     */
    @wf.l_2
    public final Map<String, TodayBean> getTodayCache() {
        // Returns the live map itself. Changes made by callers appear in the next publish from
        // CityTodayCallback.
        return todayCache;
    }

    @wf.l_2
    public final v0_2<LocListBean> getLocListLiveData() {
        return ConstantData.savedLocationLive;
    }

    @wf.l_2
    public final v0_2<Resource<TodayBean>> getTodayResourceLiveData() {
        return ConstantData.todayBackupLive;
    }

    /**
     * @return The default city key.
     */
    @wf.m_2
    public final String getCurrentCityKey() {
        return AppSettings.INSTANCE.getDefaultLocationLiveData().f();
    }

    /**
     * @return The default city key.
     */
    @wf.l_2
    public final v0_2<String> getCurrentCityLiveData() {
        return AppSettings.INSTANCE.getDefaultLocationLiveData();
    }

    @wf.l_2
    public final b1_2<Boolean> getLoadingState() {
        return isLoading;
    }

    /**
     * @param context the context
     */
    public final void locateCurrent(@wf.l_2 Context context) {
        sc.l_2 toLocList = new sc.l_2() {
            public final g0_2<? extends LocListBean> invoke(@wf.l_2 Location location) {
                try {
                    // Coordinates are narrowed to float for storage. A failure to store is only
                    // logged and does not stop the lookup.
                    SpUtils.putFloat$default(SpUtils.factory.getDefault(), "ForMapLatitude",
                        (float) location.getLatitude(), false, 4, null);
                    SpUtils.putFloat$default(SpUtils.factory.getDefault(), "ForMapLongitude",
                        (float) location.getLongitude(), false, 4, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The fifth argument is true when location permission is missing.
                return WeatherRepository.fetchGeoPositionDefaults(
                    apiRepository,
                    (float) location.getLatitude(),
                    (float) location.getLongitude(),
                    false,
                    !ExtsKt.hasLocationPermission(CityManagerViewModel.this.g()),
                    4,
                    null
                );
            }

            @Override
            public Object invoke(Object p0) {
                return invoke((Location) p0);
            }
        };
        sc.l_2 onLocList = new sc.l_2() {
            public final void onLocList(LocListBean locListBean) {
                String str;
                // Keys may carry a suffix after "##"; only the part before it is used.
                if (h0_2.T2(locListBean.getKey(), "##", false, 2, null)) {
                    // For example, the key "K##S" splits into ["K", "S"] and "K" is kept.
                    str = (String) h0_2.R4(locListBean.getKey(), new String[]{"##"}, false, 0, 6, null).get(0);
                } else {
                    str = locListBean.getKey();
                }
                EventBus.INSTANCE.post(new Priority(Priority.getSix()));
                AppSettings.INSTANCE.setLastLocal(str);
                ConstantData.INSTANCE.setSavedLocation(locListBean);
                // The result goes to ClearLoadingAction, which stores it as the backup today
                // resource.
                addSubscription(apiRepository.fetchTodayByKey(str, true, true, false)
                    .subscribe(given0 -> ClearLoadingAction.INSTANCE.invoke(given0)));
            }

            @Override
            public Object invoke(Object p0) {
                onLocList((LocListBean) p0);
                return s2_2.a;
            }
        };
        // Each location emission starts one geo lookup through flatMap. The chain is added to
        // disposables so it ends in f().
        disposables.b(ObservableComposer.applyTransform(
                OnErrorEmptyHelper.INSTANCE,
                locateRepository.requestLocation(context)
                    .flatMap(given0 -> (g0_2) toLocList.invoke(given0))
                    .compose(RxSchedulers.INSTANCE.io2()))
            .subscribe(given0 -> onLocList.invoke(given0)));
    }
}
