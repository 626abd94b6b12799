/*
 * Backs the home screen. At construction it initializes the Firebase repository and subscribes to
 * the saved-city list, copying each emission into CityCache, whose cities LiveData the view reads.
 * The selected index is kept in a private LiveData. The location key and name are written through
 * AppSettings, and a key change also triggers DataRefresher. addLocation resolves coordinates
 * through ApiRepository and, for a non-empty nickname, saves the result as a new city via
 * LocationSaver. The init subscription is held in disposables and released in onCleared.
 */
package com.altetix.weather.forecast.live.widget.ui.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean

import ba.b_2

import cache.CityCache

import dagger.hilt.android.lifecycle.HiltViewModel

import data.DataRefresher
import data.wrap

import javax.inject.Inject

import repository.ApiRepository
import repository.FirebaseRepository
import repository.LocateRepository

import rx.RxProvider
import rx.RxSchedulers

import settings.AppSettings

import utils.NetworkUtils
import utils.SpUtils

import w9.b0_2

@HiltViewModel
class MainViewModel @Inject constructor(
    app: Application,
    firebaseRepository: FirebaseRepository,
    val locateRepository: LocateRepository,
    private val apiRepository: ApiRepository,
    private val spUtils: SpUtils
) : AndroidViewModel(app) {
    private val selectedIndex = MutableLiveData<Int>()
    private val showPage = MutableLiveData<Boolean>()
    private val disposables = b_2()

    /**
     * Runs once per instance when Hilt constructs the view model, so Firebase setup and the city
     * load start before any screen call.
     */
    init {
        firebaseRepository.initialize()

        // Loads the saved cities into the city cache.
        disposables.b(
            RxProvider.wrap(locateRepository.loadCities())
                .compose(RxSchedulers.applySchedulers())
                .subscribe { cities -> CityCache.updateCities(cities) })
    }

    fun getSelectedIndex(): LiveData<Int> = selectedIndex

    fun setSelectedIndex(index: Int) {
        selectedIndex.q(index)
    }

    fun setPageIndexVisible(value: Boolean) {
        // The flag is written to SpUtils under "sp_page_index_show"; no LiveData in this class
        // changes.
        spUtils.putBoolean("sp_page_index_show", value)
    }

    fun saveLocationKey(key: String?) {
        AppSettings.setLocationKey(key)
        // Saving a key also triggers DataRefresher, whereas saveLocationName only stores the name.
        DataRefresher.refresh()
    }

    fun saveLocationName(name: String?) {
        AppSettings.setLocationName(name)
    }

    fun getLocationChanges() = AppSettings.locationChanges()

    fun getCurrentKeyLiveData() = AppSettings.currentKeyLiveData()

    fun isEnabled() = true

    fun isSetup() = AppSettings.isSetup()

    public override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Each read returns CityCache.cities, which the init subscription updates.
     */
    val cities: LiveData<List<CityBean>>
        get() = CityCache.cities

    fun selectCity(cityModel: CityBean) {
        locateRepository.saveCity(cityModel)
    }

    fun showPageIndicator() {
        showPage.q(true)
    }

    fun updateCity(cityModel: CityBean?) {
        // Only a city with a non-null key reaches the repository; any Throwable from updateCity is
        // printed and dropped, so the caller never sees the failure.
        try {
            if (cityModel != null && cityModel.key != null) locateRepository.updateCity(
                cityModel
            )
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    internal fun addLocation(lat: String, lng: String, nickname: String): b0_2<LocListBean> {
        // The empty string is only a seed: the geolocation request is built inside flatMap, so the
        // offline flag reflects connectivity when flatMap runs, not when addLocation is called.
        return b0_2.just("")
            .flatMap { _: String ->
                apiRepository.getGeoLocation(
                    lat,
                    lng,
                    nickname,
                    offline = !NetworkUtils.isConnected(getApplication<Application>())
                )
            }.compose(RxSchedulers.applySchedulers()).singleOrError()
            .v1()
            .doOnNext(LocationSaver(nickname, this))
            .doOnError(ErrorIgnorer)
    }

    /**
     * Serves as the doOnNext callback in addLocation and keeps the nickname and the view model so
     * it can reach locateRepository.
     */
    private class LocationSaver(
        private val nickname: String,
        private val model: MainViewModel
    ) : (LocListBean) -> Unit {

        override fun invoke(locListBean: LocListBean) {
            saveNewLocation(locListBean)
        }

        fun saveNewLocation(locListBean: LocListBean) {
            // Add a new location in the locate repository using details from locListBean.
            if (nickname.isNotEmpty()) {
                val cityBean = CityBean(locListBean)
                cityBean.localizedName = nickname
                model.locateRepository.saveCity(cityBean)
                // The saved location name joins key and localized name with "##". For example, key
                // "123" and nickname "Home" give "123##Home". saveLocationName instead stores its
                // argument unchanged.
                AppSettings.setLocationName(cityBean.key + "##" + cityBean.localizedName)
            }
        }
    }

    /**
     * Read afresh on each access from getCurrentKeyLiveData through f, and may be null.
     */
    val currentKey: String?
        get() = getCurrentKeyLiveData().f()

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Its invoke body is empty, so the doOnError step in addLocation adds no handling of its own.
     */
    private object ErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
        }
    }
}
