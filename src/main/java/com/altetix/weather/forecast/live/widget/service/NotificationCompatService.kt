/*
 * Runs a foreground service that shows current weather as an ongoing notification. Companion
 * helpers start or stop it with intents, and onStartCommand posts a plain placeholder notification
 * so the service becomes foreground quickly. onCreate subscribes to shared LiveData for today,
 * hourly, daily and location data and to three settings; each change caches its value and calls
 * updateNotification. That method builds the weather notification only when all four data values
 * are present, and it throttles repeat builds for the same location. The static instance lets
 * refreshNotification reach the running service.
 */
package com.altetix.weather.forecast.live.widget.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.base.ConstantData
import app.notify.style.BaseNotification
import app.notify.style.NotificationFactory
import app.prefs.AppSettings
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationCompatService : Hilt_NotificationCompatService() {

    companion object {
        /**
         * The placeholder and the weather notification share this id, so each startForeground call
         * replaces the same notification.
         */
        private const val NOTIFICATION_ID = 19
        private const val CHANNEL_ID = "DATA_INFO_NOTIFICATION_CHANNEL_ID"

        @SuppressLint("StaticFieldLeak")
        var instance: NotificationCompatService? = null

        private const val SERVICE_PACKAGE =
            "com.altetix.weather.forecast.live.widget.service"
        private const val ACTION_SWITCH_OPEN_NOTIFICATION =
            "$SERVICE_PACKAGE.ACTION_SWITCH_OPEN_NOTIFICATION"
        const val ACTION_SWITCH_CLOSE_NOTIFICATION =
            "$SERVICE_PACKAGE.ACTION_SWITCH_CLOSE_NOTIFICATION"
        private const val ACTION_SHOW_NOTIFICATION =
            "$SERVICE_PACKAGE.ACTION_SHOW_NOTIFICATION"
        const val ACTION_SWITCH_THEME = "$SERVICE_PACKAGE.ACTION_SWITCH_THEME"

        /**
         * Any failure from stopService is printed and ignored.
         */
        fun stopNotificationService(context: Context) {
            try {
                val intent = Intent(context, NotificationCompatService::class.java)
                intent.action = STOP_ACTION
                context.stopService(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * onStartCommand handles every action other than STOP_ACTION the same way, by posting the
         * placeholder foreground notification.
         */
        fun sendSwitchOpenAction(context: Context) {
            startWithAction(context, ACTION_SWITCH_OPEN_NOTIFICATION)
        }

        fun sendShowAction(context: Context) {
            startWithAction(context, ACTION_SHOW_NOTIFICATION)
        }


        /**
         * Failures from startService are printed and ignored, so callers never see an exception.
         */
        private fun startWithAction(context: Context, action: String) {
            try {
                val intent = Intent(context, NotificationCompatService::class.java).also {
                    it.action = action
                    context.startService(it)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Works only through the running instance; with no service alive it does nothing.
         */
        fun refreshNotification(context: Context) {
            try {
                instance?.let {
                    it.updateNotification()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Starts the Service in foreground.
         */
        fun startService(context: Context) {
            // With the user's notification setting off, no service is started.
            if (!AppSettings.INSTANCE.isNotification()) {
                return
            }
            // On O and above, a service that is already running is not started again. Below O the
            // start still goes through and reaches onStartCommand again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                isServiceRunning(context, NotificationCompatService::class.java.name)
            ) {
                return
            }
            // From the background on O and above, only startForegroundService is allowed. The
            // service must then call startForeground within a few seconds, which onStartCommand
            // does.
            // App.isAppInForeground's test: the first foreground process is the app's own.
            if ((context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                    ?.firstOrNull { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
                    ?.processName == context.packageName) {
                // The app is in the foreground, so a plain start is used.
                context.startService(Intent(context, NotificationCompatService::class.java))
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !isChannelEnabled(context, CHANNEL_ID)
            ) {
                // In the background on O and above, nothing is started when isChannelEnabled
                // reports either the channel or all notifications as off.
                return
            } else {
                try {
                    // ContextCompat uses startForegroundService on O and above and startService
                    // below.
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context, NotificationCompatService::class.java)
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * onStartCommand compares against this; a missing or different action shows the
         * notification instead.
         */
        val STOP_ACTION: String = "stopNotificationService"
        /**
         * Example on O and above: if notifications are on and the channel was never created, the
         * result is true; if the user set the channel to none, it is false; a null or empty id
         * gives false. Below O, only the app-wide switch counts.
         */
        fun isChannelEnabled(context: Context, channelId: String?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!NotificationManagerCompat.from(context)
                        .areNotificationsEnabled()
                ) {   //系统是否开启了通知，如果开启了再判断 channel
                    return false
                }
                if (channelId == null || channelId == "") { //判断的不是 channel 的
                    return false
                }
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = manager.getNotificationChannel(channelId)
                if (channel == null) {
                    // 不存在该 channel id 相当于就么有进行配置默认支持， 所以计替它是支持的吧
                    return true
                }
                return channel.importance != NotificationManager.IMPORTANCE_NONE
            } else {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }

        fun isServiceRunning(context: android.content.Context, className: String): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // On O and above, getRunningServices returns only the caller's own services, which
            // covers this app's class name.
            val services = manager.getRunningServices(Integer.MAX_VALUE)
            // Matches on class name alone; an empty list gives false.
            return if (services.size <= 0) false else services.firstOrNull { it.service.className == className } != null
        }
    }

    /**
     * Becomes true after either startForeground path and false after a stop or destroy. It is
     * exposed to Java as a plain field.
     */
    @JvmField var isForeground = false

    private var notifier: BaseNotification? = null
    /**
     * Starts at -1 and holds the theme that was selected at the last successful build.
     */
    private var lastThemeId = -1
    /**
     * Throttle state: the time and location key of the last build that went ahead.
     */
    private var lastUpdateTime: Long = 0
    private var lastLocationKey: String? = null
    /**
     * Uses the main looper, so retries run on the same thread as the LiveData observers.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private val retryUpdate = Runnable { updateNotification() }
    private var updateReceiver: BroadcastReceiver? = null
    /**
     * Latest values from the LiveData sources. Each stays null until its first data arrives, and
     * updateNotification waits for all four.
     */
    private var todayData: TodayBean? = null
    private var hourList: List<HourListBean>? = null
    private var dayDetail: DayDetailBean? = null
    private var location: LocListBean? = null

    override fun onCreate() {
        super.onCreate()
        // Published so companion helpers can reach this running service.
        instance = this
        registerUpdateReceiver()
        isForeground = false

        //接受数据
        ConstantData.todayPrimaryLive.observe(this) {
            onTodayChanged(it)
        }
        ConstantData.hourlyLive.observe(this) {
            onHourListChanged(it)
        }
        ConstantData.dayDetailLive.observe(this) {
            onDayDetailChanged(it)
        }
        ConstantData.locationLive.observe(this) {
            onLocationChanged(it)
        }
        AppSettings.INSTANCE.getNewIconLiveData().observe(this) {
            onThemeIdChanged(it)
        }
        // The temperature-unit and hour-format observers ignore the value and only trigger a
        // rebuild, so a change to either shows in the notification.
        AppSettings.INSTANCE.getTempUnitLiveData().observe(this) {
            onNotificationSwitchChanged(it)
        }
        AppSettings.INSTANCE.getUpdateHourFormatLiveData().observe(this) {
            onNotificationStyleChanged(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        isForeground = false
        // Removes any pending throttled retry so it cannot run after destroy.
        retryHandler.removeCallbacks(retryUpdate)
        // unregisterReceiver throws if the receiver is not registered; this is caught and printed.
        try {
            updateReceiver?.let {
                unregisterReceiver(it)
                updateReceiver = null
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Below O, a null intent, as after a sticky restart, ends here without posting a
        // notification.
        if (intent == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return flags
        }

        if (intent?.getAction() != null && intent.action == STOP_ACTION) {
            // 停掉常驻通知
            this.stopSelf()
            // stopSelf is called first; the value from super is only returned as the result code.
            return super.onStartCommand(intent, flags, startId)
        }

        // Every other case, including a null-intent restart on O and above, posts the placeholder.
        // START_STICKY asks the platform to recreate the service if it is killed.
        startForegroundNotification()
        return START_STICKY
    }

    /**
     * Reached when the today resource is null; it drops the notification and ends the service.
     */
    private fun stopNotification() {
        try {
            isForeground = false
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a notification channel and sets and notification as foreground for the service.
     */
    fun startForegroundNotification() {
        // Below O this does nothing: no channel is made, startForeground is not called, and
        // isForeground is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when absent, so settings the user changes on an existing
            // channel are kept.
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Weather",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.enableLights(false)
                channel.lightColor = Color.GREEN
                channel.setShowBadge(false)
                channel.setSound(null, null)
                channel.vibrationPattern = null
                channel.enableVibration(false)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                channel.enableLights(false)
                nm.createNotificationChannel(channel)
            }
            try {
                // A minimal notification that satisfies startForeground until updateNotification
                // replaces it with weather content under the same id.
                val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle(this.getText(R.string.app_name))
                    .setSound(null)
                    .setVibrate(null)
                    .setDefaults(0)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build()

                startForeground(NOTIFICATION_ID, notification)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Set even when startForeground threw, because the catch only prints the error.
            isForeground = true
        }
    }

    private fun registerUpdateReceiver() {
        // The null check keeps the receiver to a single registration.
        if (updateReceiver == null) {
            updateReceiver = UpdateBroadcastReceiver()
            val intentFilter = IntentFilter()
            intentFilter.priority = 1000
            intentFilter.addAction(Intent.ACTION_SCREEN_ON)
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
            registerReceiver(updateReceiver, intentFilter)
        }
    }

    private fun updateNotification() {
        try {
            // With the setting off, updates stop, but the existing notification is not removed
            // here.
            if (!AppSettings.INSTANCE.isNotification()) {
                return
            }

            // Any missing piece returns early, so nothing weather-related is shown until all four
            // have arrived.
            val todayData = todayData ?: return
            val hourList = hourList ?: return
            val dayDetail = dayDetail ?: return
            val location = location ?: return

            // Updates for the same location within 1000 ms are deferred, and a skipped update is
            // retried once the interval has passed. For example, two changes 300 ms apart for the
            // same key build once at once and once more after the interval.
            // A change of location key always passes.
            if (System.currentTimeMillis() - lastUpdateTime < 1000) {
                if (lastLocationKey == location.key) {
                    retryHandler.removeCallbacks(retryUpdate)
                    // The delay is the rest of the interval: for a last build at t=0 and a call at
                    // t=300, the retry runs after 700 ms.
                    retryHandler.postDelayed(
                        retryUpdate,
                        1000 - (System.currentTimeMillis() - lastUpdateTime)
                    )
                    return
                }
            }
            // Recorded only when a build goes ahead, so deferred calls do not push the window
            // forward.
            lastLocationKey = location.key
            lastUpdateTime = System.currentTimeMillis()

            // A notifier is made by the factory for the selected theme when none is held or its id
            // differs from the last theme.
            val baseNotifier = if (notifier == null || notifier!!.notificationId != lastThemeId) {
                NotificationFactory.INSTANCE.createNotification(this, AppSettings.INSTANCE.getThemeSelected(), CHANNEL_ID)
            } else {
                notifier
            }
            // Stored after the check, so the next call compares against this theme.
            lastThemeId = AppSettings.INSTANCE.getThemeSelected()
            val currentNotification =
                baseNotifier!!.buildNotification(todayData, hourList, dayDetail, location)
            // Reuses NOTIFICATION_ID, so the weather notification replaces the placeholder and
            // keeps the service in the foreground.
            startForeground(NOTIFICATION_ID, currentNotification)
            isForeground = true
        } catch (th: Throwable) {
            // Any failure, including one during the build, is printed, and the previous
            // notification stays in place.
            th.printStackTrace()
        }
    }

    private fun onTodayChanged(todayListResource: Resource<Any>?) {
         if (todayListResource == null) {
             // A null resource stops the service; the let below then does nothing.
             stopNotification()
        }

        // Only non-null data replaces the cached value; a resource with null data keeps the
        // previous one.
        todayListResource?.data?.let {
            todayData = it as TodayBean
            updateNotification()
        }
    }

    private fun onHourListChanged(it: Resource<Any>?) {
        // As with today's data, a resource with null data leaves the cached hour list unchanged.
        it?.data?.let {
            hourList = it as List<HourListBean>
            updateNotification()
        }
    }

    private fun onDayDetailChanged(it: Resource<Any>?) {
        // As with today's data, a resource with null data leaves the cached day detail unchanged.
        it?.data?.let {
            dayDetail = it as DayDetailBean
            updateNotification()
        }
    }

    private fun onLocationChanged(it: LocListBean?) {
        // Unlike the other sources, a null location is stored, which blocks further builds until a
        // new location arrives.
        location = it
        updateNotification()
    }

    private fun onThemeIdChanged(it: Int?) {
        // Theme is not passed on; the rebuild reads getThemeSelected at build time.
        updateNotification()
    }

    private fun onNotificationSwitchChanged(it: Int?) {
        updateNotification()
    }

    private fun onNotificationStyleChanged(it: Int?) {
        updateNotification()
    }

}
