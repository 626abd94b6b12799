/*
 * Loads hourly forecast entries for one location key and exposes them as result LiveData for a
 * screen. loadHourList sends WeatherRepository's cached hourly request through ObservableComposer
 * with OnErrorEmptyHelper, applies the io2 schedulers and stores each emitted resource with
 * setValue. Only the latest subscription is held, and onCleared releases it through RxDisposables.
 */
package com.altetix.weather.forecast.live.widget.ui.hour

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.android.ext.RxDisposables
import app.notify.style.ObservableComposer
import app.repository.WeatherRepository
import app.rx.schedulers.OnErrorEmptyHelper
import app.rx.schedulers.RxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class HourListViewModel @Inject constructor(application: Application, val apiRepository: WeatherRepository) :
    AndroidViewModel(application) {

    private val mutableResult = MutableLiveData<Resource<List<HourListBean>>>()
    val result: LiveData<Resource<List<HourListBean>>> = mutableResult
    private var disposable: Disposable? = null

    public override fun onCleared() {
        RxDisposables.disposeIfActive(disposable)
    }

    /**
     * The subscription returned by subscribe is kept in disposable so that it can be disposed
     * before the next request and when the view model is cleared.
     */
    fun loadHourList(key: String, nHours: Int) {
        RxDisposables.disposeIfActive(disposable)
        // The flags passed are true, false, false. applyTransform's result is cast to an
        // Observable of the hourly resource so subscribe can pass each value straight to setValue.
        disposable = (ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, apiRepository.fetchHourlyByKeyCached(key, nHours, true, false, false)) as Observable<Resource<List<HourListBean>>>)
            .compose(RxSchedulers.INSTANCE.io2())
            .subscribe { hourListBean -> mutableResult.setValue(hourListBean) }
    }

}
