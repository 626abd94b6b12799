/*
 * Runs a daily briefing through a persisted JobScheduler job aimed near 08:00 local time. When the
 * job fires and the briefing setting is on, it picks a stored location key and fetches today,
 * hourly, daily and location data through the repository. It zips them into one DataHomeList and
 * opens EveryDayDataInfoActivity with it. Each job is one-shot with a minimum latency, so every
 * run schedules the next one itself. scheduleJob and rescheduleJob both use JOB_ID, so a new
 * schedule replaces any pending job with that ID.
 */
package com.altetix.weather.forecast.live.widget.service.every

import app.common.Analytics
import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.altetix.weather.forecast.live.widget.model.DataHomeList
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.ui.every.EveryDayDataInfoActivity
import dagger.hilt.android.AndroidEntryPoint
import app.repository.WeatherRepository
import io.reactivex.Observable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.prefs.AppSettings
import app.rx.schedulers.OnErrorEmptyHelper
import app.rx.schedulers.RxSchedulers

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
@AndroidEntryPoint
class EveryDayJobService : Hilt_EveryDayJobService() {
    companion object {
        /**
         * Shared by cancelJob, scheduleJob and rescheduleJob, so they all act on the same single
         * job.
         */
        const val JOB_ID = 1

        /** 取消定时任务 */
        fun cancelJob(context: Context) {
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(
                JOB_ID
            )
        }

        /** 计算距离下次执行的延迟毫秒数 */
        fun computeDelayMillis(): Long {
            // Both calendars start at the same now, and only the hour, minute and second of the
            // target are set to 08:00:00 today.
            val targetTime = Calendar.getInstance()
            val currentTime = Calendar.getInstance()
            targetTime[Calendar.HOUR_OF_DAY] = 8
            targetTime[Calendar.MINUTE] = 0
            targetTime[Calendar.SECOND] = 0
            // After 08:00 the target is already past. At 10:00, -2h + 24h = 22h, which lands at
            // 08:00 tomorrow. Before 08:00 at 06:30, 1.5h + 12h = 13.5h.
            return if (currentTime[Calendar.HOUR_OF_DAY] < 8) {
                targetTime.timeInMillis - currentTime.timeInMillis + TimeUnit.HOURS.toMillis(12)
            } else {
                targetTime.timeInMillis - currentTime.timeInMillis + TimeUnit.HOURS.toMillis(24)
            }
        }

        /** 安排定时任务 */
        fun scheduleJob(context: Context) {
            // Any Throwable, including a failed cast or schedule call, is only printed, which
            // leaves no job scheduled.
            try {
                val delay = computeDelayMillis()
                val jobScheduler = context.getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
                val builder = JobInfo.Builder(
                    JOB_ID,
                    ComponentName(
                        context,
                        EveryDayJobService::class.java
                    )
                )
                builder.setMinimumLatency(delay)
                // Persisting keeps the job across device reboots.
                builder.setPersisted(true)
                jobScheduler.schedule(builder.build())
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }

        /**
         * Unlike scheduleJob, this takes its delay from EveryDayJobHelper.delayMillis and has no
         * try/catch, so failures reach onStartJob.
         */
        fun rescheduleJob(context: Context) {
            val jobScheduler = context.getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
            val builder = JobInfo.Builder(
                JOB_ID,
                ComponentName(
                    context,
                    EveryDayJobService::class.java
                )
            )
            builder.setMinimumLatency(EveryDayJobHelper.delayMillis)
            builder.setPersisted(true)
            jobScheduler.schedule(builder.build())
        }
    }

    @Inject
    lateinit var repository: WeatherRepository

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        // The briefing setting decides whether data is fetched. When it is off,
        // EveryDayJobHelper.cancel is called instead.
        if (AppSettings.INSTANCE.briefing) {
            refreshWidgetData(applicationContext)
        } else {
            EveryDayJobHelper.cancel(this)
        }
        // 重新安排定时器
        rescheduleJob(this)
        // Returning true tells JobScheduler that work is still running after this method returns.
        return true
    }

    /** 请求数据并打开每日信息页面 */
    @SuppressLint("CheckResult")
    fun refreshWidgetData(applicationContext: Context) {
        Analytics.INSTANCE.logEventWithParam("FE_BRIEF_REQUEST_BRIEF", null, null)
        Analytics.INSTANCE.logEventWithParam("FE_BRIEF_HIGH_V", null, null)
        // Tries the location key in this order: the pager position, then the default location,
        // then the last location.
        var localKey = AppSettings.INSTANCE.pagerPosition
        if (localKey.isNullOrEmpty()) {
            localKey = AppSettings.INSTANCE.defaultLocation
        }
        if (localKey.isNullOrEmpty()) {
            localKey = AppSettings.INSTANCE.lastLocal
        }

        // If all three keys are null or empty, nothing is fetched and no page opens.
        if (!localKey.isNullOrEmpty()) {
            val todaySub = repository.fetchLocationByKey(localKey)
            // Responses with null data are dropped and the rest unwrapped, so an empty result here
            // makes zip emit nothing.
            val todayObs = repository.fetchTodayByKey(localKey, true)
                .filter { it.data != null }
                .map { it.data!! }

            val dayObs = repository.fetchDailyByKey(localKey, 10, true)
                .filter { it.data != null }
                .map { it.data!! }

            val hourObs = repository.fetchHourlyByKeyCached(localKey, 24, true)
                .filter { it.data != null }
                .map { it.data!! }

            // zip emits only once every source has produced a value, combining the first value
            // from each.
            Observable.zip(todayObs, hourObs, dayObs, todaySub) { t1: TodayBean, t2: List<HourListBean>, t3: DayDetailBean, t4: LocListBean ->
                DataHomeList(t1, t2, t3, t4)
            }
                .compose(OnErrorEmptyHelper.INSTANCE.onErrorEmptyTransformer())
                .compose(RxSchedulers.INSTANCE.io2())
                .subscribe(ShowInfoAction(applicationContext))
        }
    }

    /**
     * Serves as the onNext callback. A null context means the activity is not started.
     */
    class ShowInfoAction(private val appContext: Context?) : (DataHomeList) -> Unit {
        private fun launchInfoActivity(dataHomeList: DataHomeList) {
            appContext?.let { EveryDayDataInfoActivity.start(it, dataHomeList) }
        }

        override fun invoke(p1: DataHomeList) {
            launchInfoActivity(p1)
        }
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // Returning false asks JobScheduler not to retry this run when it is stopped early.
        return false
    }
}
