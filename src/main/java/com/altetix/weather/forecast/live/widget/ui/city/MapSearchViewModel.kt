/*
 * Backs a city search screen. Text from submitCityQuery and submitSearchQuery feeds two input
 * streams, which loadCommonCities and searchCities turn into HotCity lists through
 * locateRepository. requestTopCities publishes top cities from apiRepository through liveResults.
 * Chosen cities and keywords are saved through locateRepository and AppPrefs, and subscriptions
 * passed to addDisposable are released in onCleared.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import ab.e_2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.i0_2

import ba.b_2
import ba.c_2

import com.altetix.weather.forecast.live.widget.model.HotCity
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean

import extensions.wrap

import java.util.concurrent.TimeUnit

import prefs.AppPrefs

import repository.ApiRepository
import repository.LocateRepository

import rx.RxHelper
import rx.RxSchedulers

import w9.b0_2

import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MapSearchViewModel @fb.a_2 constructor(
	application: Application,
	val apiRepository: ApiRepository,
	val locateRepository: LocateRepository
) :
	AndroidViewModel(application) {
	private val queryInput = e_2.m<String>()
	private val searchInput = e_2.m<String>()
	private val disposables = b_2()
	private val mutableResults: i0_2<Resource<List<LocListBean>>> = i0_2()
	val liveResults: LiveData<Resource<List<LocListBean>>> = mutableResults
	internal fun requestTopCities() {
		// Requests 50 top cities; the subscription is registered so onCleared can dispose it.
		RxHelper.wrap(apiRepository.getTopCities(50))
			.compose(RxSchedulers.applySchedulers())
			.subscribe { sources ->
				mutableResults.q(sources)
			}.also { addDisposable(it) }
	}

	fun saveSearchKeyword(key: String) {
		AppPrefs.saveSearchKey(key)
	}

	override fun onCleared() {
		disposables.dispose()
	}

	fun selectCity(cityModel: CityBean) {
		locateRepository.saveCity(cityModel)
	}

	fun addDisposable(compositeDisposable: c_2) {
		disposables.b(compositeDisposable)
	}

	// Only queries that are not blank are emitted
	fun submitCityQuery(query: String?) {
		// Only characters up to the space are trimmed, so text made only of spaces or control
		// characters is dropped; the untrimmed query is emitted.
		if (query != null && query.trim { it <= ' ' } != "") {
			queryInput.onNext(query)
		}
	}

	/**
	 * Waits until 400 ms pass with no new query, then skips a query equal to the previous one:
	 * typing "Rome", pausing, then retyping "Rome" triggers one lookup.
	 */
	internal fun loadCommonCities(): b0_2<List<HotCity>> =
		queryInput
			.debounce(400, TimeUnit.MILLISECONDS)
			.distinctUntilChanged()
			.flatMap { query ->
				RxHelper.wrap(locateRepository.findCommonCities(query))
			}
			.map { cityList ->
				cityList.map {
					HotCity(it)
				}
			}
			.compose(RxSchedulers.subscribeOnMain())

	/**
	 * Same pipeline as loadCommonCities, but fed by submitSearchQuery and using findCities.
	 */
	internal fun searchCities(): b0_2<List<HotCity>> =
		searchInput.debounce(400, TimeUnit.MILLISECONDS)
			.distinctUntilChanged()
			.flatMap { searchStr ->
				RxHelper.wrap(locateRepository.findCities(searchStr))
			}
			.map { cityList ->
				cityList.map {
					HotCity(it)
				}
			}
			.compose(RxSchedulers.subscribeOnMain())


	// Only queries that are not blank are emitted
	fun submitSearchQuery(query: String?) {
		if (query != null && query.trim { it <= ' ' } != "") {
			searchInput.onNext(query)
		}
	}


}
