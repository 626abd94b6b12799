package com.altetix.weather.forecast.live.widget.ui.hour

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ba.c_2

import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean

import dagger.hilt.android.lifecycle.HiltViewModel

import data.wrap

import helpers.DisposeUtils

import javax.inject.Inject

import repository.ApiRepository

import rx.RxProvider
import rx.RxSchedulers

@HiltViewModel
class HourListViewModel @Inject constructor(application: Application, val apiRepository: ApiRepository) :
    AndroidViewModel(application) {

    private val mutableResult = MutableLiveData<Resource<List<HourListBean>>>()
    val result: LiveData<Resource<List<HourListBean>>> = mutableResult
    private var disposable: c_2? = null

    public override fun onCleared() {
        DisposeUtils.dispose(disposable)
    }

    /**
     * The subscription returned by subscribe is not kept here, so the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    fun loadHourList(key: String, nHours: Int) {
        // Disposes whatever disposable holds before requesting nHours hourly entries for key; the
        // whole list arrives as one Resource.
        DisposeUtils.dispose(disposable)
        RxProvider.wrap(apiRepository.getHourList(key, nHours))
            .compose(RxSchedulers.applySchedulers())
            .subscribe { hourListBean -> mutableResult.q(hourListBean) }
    }

}
