/*
 * Backs a city management screen. It loads the saved city list with current conditions for each
 * city, locates the device and resolves it to a city, and saves, selects or deletes cities. Shared
 * state lives in DataCenter and AppSettings, and the LiveData properties here are getters that
 * read them on each access. Subscriptions are passed to disposables, which onCleared disposes.
 * Condition answers for the listed cities collect in todayCache, and the whole map is republished
 * after each answer.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ba.c_2
import base.AppEventBus
import base.LocateEvent
import base.RequestGuard
import base.RxSchedulers
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import repository.ApiRepository
import repository.LocateRepository
import settings.AppSettings
import store.DataCenter
import support.Guards
import support.WidgetRefresher
import utils.ContextUtils
import utils.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CityManagerViewModel @fb.a_2 constructor(
    application: Application,
    private val locateRepository: LocateRepository,
    private val apiRepository: ApiRepository
) : AndroidViewModel(application) {

    private val disposables = ba.b_2()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * This view model only adds or replaces entries here, keyed by city key.
     */
    private val todayCache: MutableMap<String, TodayBean> = mutableMapOf()


    val locListLiveData: LiveData<LocListBean>
        get() = DataCenter.locListLive
    val cityListLiveData: LiveData<List<CityBean>>
        get() = DataCenter.cityListLive
    val todayMapLiveData: LiveData<Map<String, TodayBean>>
        get() = DataCenter.todayMapLive
    val todayLiveData: LiveData<Resource<TodayBean>>
        get() = DataCenter.todayLive

    /**
     * Returns the cache itself rather than a copy, so changes made through it show up in the next
     * map that locateList publishes.
     */
    val todayMap: MutableMap<String, TodayBean>
        get() = todayCache

    /**
     * Reads the LiveData's value, so it is null whenever that LiveData holds none.
     */
    val currentKey: String?
        get() = currentKeyLiveData.value

    val currentTodayLiveData: LiveData<Resource<TodayBean>>
        get() = DataCenter.currentTodayLive
    val currentKeyLiveData: LiveData<String>
        get() = AppSettings.currentCityKeyLiveData()
    val cachedCityList: List<CityBean>?
        get() = cityListLiveData.value

    /**
     * Each city gets its own current-conditions request; answers may arrive in any order, and each
     * one is stored under its city's key. In this method, false is handed to loadingState only
     * when the list is empty.
     */
    fun locateList(context: Context) {
        loadingState.q(true)
        val cities = locateRepository.loadCityList()

        val guarded = Guards.guard(RequestGuard, cities)
        disposables.b(guarded.compose(RxSchedulers.ioToMain()).subscribe { it ->

            if (it.isEmpty()) {
                loadingState.q(false)
            }
            it.forEachIndexed { index, locationBean ->

                val request =
                    apiRepository.requestCurrentConditions(locationBean.key, true, true, false)

                addDisposable(request.subscribe { response ->

                    response.data?.let { todayFromApi ->

                        todayCache[locationBean.key] = todayFromApi

                        // Publish the collected map on every answer, so no city is left out
                        // whatever order they answer in.
                        DataCenter.setTodayMap(todayCache)
                    }


                })
            }
        })
    }

    fun saveCityList(cityList: List<CityBean>?) {
        locateRepository.saveCityList(cityList)

    }

    fun selectCity(placeKey: String?) {
        AppSettings.setCurrentCityKey(placeKey)
        WidgetRefresher.refresh(false)

    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun saveCity(cityModel: CityBean) {
        locateRepository.saveCity(cityModel)

    }

    private fun addDisposable(disposable: c_2) {
        disposables.b(disposable)

    }

    /**
     * If the deleted city is the current one, the current key is cleared and widgets are refreshed
     * before the repository deletion. A null city or a null key does nothing.
     */
    fun deleteCity(cityModel: CityBean?) {
        if (cityModel?.key != null) {
            if (cityModel.key == AppSettings.currentCityKey()) {
                AppSettings.setCurrentCityKey(null)
                WidgetRefresher.refresh()

            }
            locateRepository.deleteCity(cityModel)
        }
    }

    fun locate(context: Context) {

        val co = locateRepository.requestLocation(context)

        // The coordinates are stored as floats under ForMapLatitude and ForMapLongitude; a failure
        // there is only printed, so the geo-position lookup still runs.
        val guarded = Guards.guard(RequestGuard, co.flatMap {
            try {
                PreferenceStore.getInstance().putFloat("ForMapLatitude", it.latitude.toFloat())
                PreferenceStore.getInstance().putFloat("ForMapLongitude", it.longitude.toFloat())
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // details is true only when ContextUtils.isEnabled returns false for the application.
            apiRepository.requestGeoPosition(
                it.latitude.toFloat(),
                it.longitude.toFloat(),
                details = ContextUtils.isEnabled(getApplication<Application>()).not()
            )
        }.compose(RxSchedulers.ioToMain()))

        addDisposable(guarded.subscribe {


            // The key may carry a suffix after "##"; only the part before it is used.
            val realKey =
                if (it.key.contains("##")) {
                    // For a key such as "a##b##c", split gives three parts and realKey is "a".
                    it.key.split("##")[0]
                } else {
                    it.key
                }
            // The event, the located key and the location list are all set before the conditions
            // request for that key starts.
            AppEventBus.post(LocateEvent(LocateEvent.locatedType()))
            AppSettings.setLocatedCityKey(realKey)
            DataCenter.setLocList(it)


            val request =
                apiRepository.requestCurrentConditions(realKey, true, true, false)

            // The locating flag is cleared only when this second request answers, not when the
            // position is first resolved.
            addDisposable(request.subscribe { response ->
                DataCenter.setLocatedToday(response)
                AppSettings.setLocating(false)
            })
        })


    }
}
