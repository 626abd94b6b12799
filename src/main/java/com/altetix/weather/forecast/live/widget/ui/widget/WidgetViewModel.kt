/*
 * Exposes the repository's city list to observers as LiveData. A subscription opened at
 * construction posts each emitted list into the backing field, and its container is disposed when
 * the view model is cleared.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean

import io.reactivex.disposables.CompositeDisposable

import repository.LocateRepository

import rx.RxScope
import rx.RxTransformers

import rxext.bind

import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class WidgetViewModel @Inject constructor(
    application: Application, locateRepository: LocateRepository
) : AndroidViewModel(application) {


    private val _cities = MutableLiveData<List<CityBean>>()
    /**
     * Read-only view of _cities, so observers cannot set values themselves.
     */
    val cities: LiveData<List<CityBean>> = _cities

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Runs at construction, so cities holds no value until the first emission arrives.
        disposables.b(bind(RxScope, locateRepository.observeCities()).compose(RxTransformers.applySchedulers()).subscribe { _cities.q(it) })

    }

    override fun onCleared() {
        // Disposes every disposable the container holds, ending updates once the view model is
        // cleared.
        disposables.dispose()
    }
}
