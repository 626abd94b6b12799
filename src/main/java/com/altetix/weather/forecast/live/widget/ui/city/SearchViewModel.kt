/*
 * Backs a city search screen. Text passed to submitNameQuery or submitKeyword is pushed into
 * nameQuery or keywordQuery, and each search stream turns the latest query into a repository
 * lookup whose results arrive as HotCity lists. selectLocation resolves coordinates through
 * apiRepository and, when a nickname is given, saves the renamed city. requestTopCities publishes
 * its result through topCities, and its subscription is kept until onCleared.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import ab.e_2
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ba.c_2
import com.altetix.weather.forecast.live.widget.model.HotCity
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import extensions.wrap
import preferences.AppPreferences
import repository.ApiRepository
import repository.LocateRepository
import w9.b0_2
import java.util.concurrent.TimeUnit
import rx.RequestWrapper
import rx.RxTransformers
import utils.isFlagSet

@HiltViewModel
class SearchViewModel @fb.a_2 constructor(
    application: Application,
    val apiRepository: ApiRepository,
    val locateRepository: LocateRepository
) : AndroidViewModel(application) {


    val nameQuery: e_2<String> = e_2.m()

    val keywordQuery: e_2<String> = e_2.m()

    /**
     * Holds subscriptions passed to addDisposable so that onCleared can dispose them together with
     * the ViewModel.
     */
    private val disposables = ba.b_2()

    private val topCitiesData = MutableLiveData<Resource<List<LocListBean>>>()
    val topCities: LiveData<Resource<List<LocListBean>>> = topCitiesData

    override fun onCleared() {
        disposables.dispose()
    }

    fun selectCity(cityModel: CityBean) {
        locateRepository.saveCity(cityModel)
    }

    fun addDisposable(d: c_2) {
        disposables.b(d)
    }

    internal fun searchCitiesByName(): b0_2<List<HotCity>> {
        // Waits 400 ms after the last query and skips a value equal to the previous one. switchMap
        // then drops an older lookup once a newer query arrives, so stale results cannot overwrite
        // newer ones.
        return nameQuery
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap {
                RequestWrapper.wrap(locateRepository.queryByName(it))
            }.map { cities ->
                cities.map { bean -> HotCity(bean) }
            }.compose(RxTransformers::subscribeOnMain)
    }

    internal fun searchCitiesByKeyword(): b0_2<List<HotCity>> {
        // Same pipeline as searchCitiesByName, except that each query goes to queryByKeyword.
        return keywordQuery
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap {
                RequestWrapper.wrap(locateRepository.queryByKeyword(it))
            }.map { cities ->
                cities.map { bean -> HotCity(bean) }
            }.compose(RxTransformers::subscribeOnMain)
    }

    internal fun selectLocation(lat: String, lng: String, nickname: String): b0_2<LocListBean> {
        return b0_2.just("")
            .flatMap {
                apiRepository.searchByGeoPosition(lat, lng, nickname, flag = !isFlagSet(getApplication<Application>()))
            }.compose(RxTransformers.applySchedulers())
            .singleOrError()
            .v1()
            .doOnNext {
                // With an empty nickname the result passes through unsaved. Otherwise the bean
                // takes the nickname as its localized name before it is saved, and the key is
                // stored as key##name, so key 123 with nickname Home gives 123##Home.
                if (nickname.isNotEmpty()) {
                    val cityBean = CityBean(it)
                    cityBean.setLocalizedName(nickname)
                    locateRepository.saveCity(cityBean)
                    AppPreferences.saveKey(cityBean.key + "##" + cityBean.localizedName)
                }
            }
            .doOnError {
            }
    }


    fun submitNameQuery(keyword: String?) {
        // Null input, or input that is empty after trimming every char up to and including space,
        // is dropped, so a blank search never reaches the stream.
        if (keyword != null && keyword.trim { it <= ' ' } != "") {
            nameQuery.onNext(keyword)
        }
    }

    fun submitKeyword(keyword: String?) {
        if (keyword != null && keyword.trim { it <= ' ' } != "") {
            keywordQuery.onNext(keyword)
        }
    }

    /**
     * The subscription is registered through addDisposable so that it is disposed in onCleared
     * instead of outliving the ViewModel.
     */
    internal fun requestTopCities() {
        RequestWrapper.wrap(apiRepository.getTopCities(50))
            .compose(RxTransformers.applySchedulers())
            .subscribe {
                // 结果数据
                topCitiesData.value = it
            }
            .also { addDisposable(it) }
    }

    fun recordKey(key: String) {
        AppPreferences.saveKey(key)
    }
}
