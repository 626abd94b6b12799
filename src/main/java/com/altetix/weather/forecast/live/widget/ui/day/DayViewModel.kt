/*
 * Loads one day's forecast detail and exposes it as result LiveData for a screen. loadDay asks
 * ApiRepository for the detail by location key and day number, wraps it through RxProvider,
 * applies the shared schedulers and hands each emitted value to mutableResult. Only one
 * subscription is held at a time, and onCleared passes it to DisposeUtils.
 */
package com.altetix.weather.forecast.live.widget.ui.day

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ba.c_2

import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean

import dagger.hilt.android.lifecycle.HiltViewModel

import data.wrap

import helpers.DisposeUtils

import javax.inject.Inject

import repository.ApiRepository

import rx.RxProvider
import rx.RxSchedulers

@HiltViewModel
class DayViewModel @Inject constructor(application: Application, val apiRepository: ApiRepository) :
    AndroidViewModel(application) {

    private val mutableResult = MutableLiveData<Resource<DayDetailBean>>()
    val result: LiveData<Resource<DayDetailBean>> = mutableResult
    var disposable: c_2? = null

    public override fun onCleared() {
        DisposeUtils.dispose(disposable)
    }

    fun loadDay(key: String, nDay: Int) {
        // The previous subscription goes to DisposeUtils before a new one is stored, so an earlier
        // day request does not keep writing into result.
        DisposeUtils.dispose(disposable)
        disposable = RxProvider.wrap(apiRepository.getDayDetail(key, nDay))
            .compose(RxSchedulers.applySchedulers())
            .subscribe { dayDetailBean -> mutableResult.q(dayDetailBean) }
    }

}
