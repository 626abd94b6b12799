/*
 * A started service that shows a daily weather briefing. On ACTION_SHOW_BRIEFING it first checks
 * EveryDayBriefing.canShowBriefing. If allowed, it reads a location key from AppSettings and zips
 * the location, today, hourly and daily streams into one DataHomeList. It then opens
 * EveryDayDataInfoActivity and stops itself; otherwise it disables the briefing and stops. The
 * load's Disposable is kept in subscription and released in onDestroy.
 */
package com.altetix.weather.forecast.live.widget.service.every

import app.common.Analytics
import android.content.Context
import android.content.Intent
import com.altetix.weather.forecast.live.widget.util.Utils
import com.altetix.weather.forecast.live.widget.model.DataHomeList
import com.altetix.weather.forecast.live.widget.ui.every.EveryDayDataInfoActivity
import com.altetix.weather.forecast.live.widget.util.ext.tryTask
import dagger.hilt.android.AndroidEntryPoint
import app.android.ext.RxDisposables
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.prefs.AppSettings
import app.repository.WeatherRepository
import app.rx.schedulers.OnErrorEmptyHelper
import app.rx.schedulers.RxSchedulers
import app.notify.style.ObservableComposer

@AndroidEntryPoint
class EveryDayService : Hilt_EveryDayService() {

    /**
     * Holds the zipped load started by loadBriefing, so onDestroy can dispose it while it is still
     * pending.
     */
    private var subscription: Disposable? = null

    @Inject
    lateinit var repository: WeatherRepository

    companion object {
        const val ACTION_PREFIX: String =
            "com.altetix.weather.forecast.live.widget.weather.service.brief.DailyBriefWeatherService."
        const val ACTION_SHOW_BRIEFING: String =
            "com.altetix.weather.forecast.live.widget.weather.service.brief.DailyBriefWeatherService.ACTION_SHOW_BRIEFING"
        const val ACTION_CANCEL_SCHEDULE: String =
            "com.altetix.weather.forecast.live.widget.weather.service.brief.DailyBriefWeatherService.ACTION_CANCEL_SCHEDULE"

        /**
         * The intent targets this service and carries only the action string, which handleIntent
         * dispatches on.
         */
        fun startAction(context: Context, action: String) {
            tryTask {
                val intent = Intent(context, EveryDayService::class.java)
                intent.setAction(action)
                context.startService(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxDisposables.disposeIfActive(subscription)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        val action = intent.getAction()

        // Any action other than these two is ignored and leaves the service running.
        when (action) {
            ACTION_SHOW_BRIEFING -> {

                // When the check fails, the briefing is disabled through EveryDayBriefing and
                // nothing is loaded.
                if (EveryDayBriefing.canShowBriefing(this)) {
                    loadBriefing()
                } else {

                    //Analytics
                    Analytics.INSTANCE.logEventWithParam("FE_BRIEF_CLOSE", null, null)

                    EveryDayBriefing.disableBriefing(this)
                    stopSelfSafely()
                }
            }

            // Cancelling only stops the service; onDestroy then disposes any load still in flight.
            ACTION_CANCEL_SCHEDULE -> {
                stopSelfSafely()
            }
        }
    }

    /**
     * Exceptions from stopSelf are printed and swallowed, so the subscribe callback and
     * handleIntent never throw from here.
     */
    private fun stopSelfSafely() {
        try {
            stopSelf()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun loadBriefing() {
        //Analytics
        Analytics.INSTANCE.logEventWithParam("FE_BRIEF_REQUEST_BRIEF", null, null)
        Analytics.INSTANCE.logEventWithParam("FE_BRIEF_LOW_V", null, null)

        // Fall back through the stored location keys until a non-empty one is found
        var locKey = AppSettings.INSTANCE.pagerPosition
        if (locKey.isNullOrEmpty()) {
            locKey = AppSettings.INSTANCE.defaultLocation
        }
        if (locKey.isNullOrEmpty()) {
            locKey = AppSettings.INSTANCE.lastLocal
        }
        // If pagerPosition, defaultLocation and lastLocal are all null or empty, the service stops
        // without loading; e.g. an empty pagerPosition and null defaultLocation fall through to
        // lastLocal.
        if (locKey.isNullOrEmpty()) {
            stopSelfSafely()
            return
        }

        val location = repository.fetchLocationByKey(locKey)

        // Each weather stream drops items whose data is null, so the zip below only receives
        // non-null values.
        val today =
            repository.fetchTodayByKey(locKey, true).filter { it.data != null }
                .map { it.data!! }
        val daysList =
            repository.fetchDailyByKey(locKey, 10, true).filter { it.data != null }
                .map { it.data!! }
        val hoursList = repository.fetchHourlyByKeyCached(locKey, 24, true)
            .filter { it.data != null }
            .map { it.data!! }

        // Zip emits only once all four streams have emitted, pairing their n-th items. Hours go
        // second and days third into DataHomeList. If any stream emits nothing, no activity opens
        // and the service is not stopped here.
        subscription = ObservableComposer.applyTransform(
            OnErrorEmptyHelper.INSTANCE,
            Observable.zip(
                today,
                hoursList,
                daysList,
                location
            ) { t1, t2, t3, t4 -> DataHomeList(t1, t2, t3, t4) }
        ).compose(RxSchedulers.INSTANCE.io2())
            .subscribe { dataHomeList ->
                EveryDayDataInfoActivity.start(Utils.appContext, dataHomeList)
                // Stops the service after each emitted DataHomeList has been handed to the
                // activity.
                stopSelfSafely()
            }
    }

}
