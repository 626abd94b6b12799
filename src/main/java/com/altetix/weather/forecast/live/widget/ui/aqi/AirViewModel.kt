/*
 * Loads air-quality data for a location through ApiRepository and exposes it as read-only
 * LiveData: a forecast list and a detail resource. Each load first disposes its own previous
 * subscription, so an answer from an earlier call cannot overwrite a newer one. onCleared disposes
 * both subscriptions. Every request passes through Guards.guard with RequestGuard and the
 * RxSchedulers.ioToMain transformer before it is subscribed.
 */
package com.altetix.weather.forecast.live.widget.ui.aqi

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ba.c_2
import base.RequestGuard
import base.RxSchedulers
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiForecastBean
import helper.DisposableUtils
import repository.ApiRepository
import support.Guards
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AirViewModel @fb.a_2 constructor(
    application: Application,
    val apiRepository: ApiRepository
) : AndroidViewModel(application) {

    private var disposable: c_2? = null
    private var forecastDisposable: c_2? = null

    /**
     * The backing fields are private and mutable; callers see them only through the LiveData views
     * below.
     */
    private val aqiListData = MutableLiveData<Resource<List<AqiDetailBean.DataBean>>>()
    private val aqiDetailData = MutableLiveData<Resource<AqiDetailBean>>()

    val aqiList: LiveData<Resource<List<AqiDetailBean.DataBean>>> = aqiListData
    val aqiDetail:  LiveData<Resource<AqiDetailBean>> = aqiDetailData


    override fun onCleared() {
        DisposableUtils.dispose(disposable)
        DisposableUtils.dispose(forecastDisposable)
    }

    @SuppressLint("CheckResult")
    fun loadAqiForecast(key: String, expiredTime: Int) {
        DisposableUtils.dispose(forecastDisposable)

        val request: b0_2Forecast = apiRepository.requestAqiForecast(key, expiredTime,true, false)
        val guarded = Guards.guard(RequestGuard, request).compose(RxSchedulers.ioToMain())
        // Only the inner list is passed on, wrapped in a new success Resource; the `!!` calls
        // require both the response data and its list to be non-null.
        forecastDisposable = guarded.subscribe {

            val aqiResBean = it.data
            val dataList = aqiResBean!!.data!!
            aqiListData.q(Resource.success(dataList))
        }
    }

    fun loadAqiDetail(locationKey: String, refresh: Boolean, isCanDebug: Boolean) {
        DisposableUtils.dispose(disposable)

        val request = apiRepository.requestAqiDetail(locationKey, true, true)
        val guarded = Guards.guard(RequestGuard, request).compose(RxSchedulers.ioToMain())

        // Unlike the forecast, the whole Resource from the repository is passed on unchanged,
        // whatever its state.
        disposable = guarded.subscribe {
            aqiDetailData.q(it)
        }
    }

}

private typealias b0_2Forecast = w9.b0_2<Resource<AqiForecastBean>>
