package com.altetix.weather.forecast.live.widget

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Configuration
import app.prefs.AppSettings
import ratedialog.RateDialogManager
import c9.HiltAndroidApp
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.altetix.weather.forecast.live.widget.util.Utils
import app.repository.RemoteConfigLoader
import app.common.Analytics
import k2.b_2
import app.android.ext.SafeRunner
import lb.a_2
import s0.d_2
import tb.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject lateinit var workerFactory: b_2
    @Inject lateinit var firebaseInstance: RemoteConfigLoader

    override fun onCreate() {
        super.onCreate()

        // Everything in this block runs only in the process whose name matches the package
        // exactly. Other processes skip it, so App.instance is never set there and reading it
        // throws.
        if (isMainProcess()) {
            instance = this

            RateDialogManager.init(this)
            Utils.init(this)
            AppSettings.INSTANCE.initDefaults()
            FirebaseApp.initializeApp(this)
            Analytics.init(this)

            // If the config fetch fails, the error is printed and startup continues.
            try {
                firebaseInstance.fetchConfig()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Notifications start 3 s after launch and location restore at 5 s, keeping both off
            // the startup path.
            SafeRunner.runDelayed({
                scheduleNotifications(this)
            }, 3000)

            SafeRunner.runDelayed({
                startLocationRestore()
            }, 5_000)

            // This is set once the delayed tasks are posted, before they have run.
            initialized = true

            IapManager.instance.noAdState.l { }
        }
        a_2.k0 { }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            Glide.e(this).c()
        } catch (e: Exception) {
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                Glide.e(this).c()
            }
            Glide.e(this).B(level)
        } catch (e: Exception) {
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    fun hasLocationPermission(): Boolean {
        // Once the permission dialog is marked finished, coarse location alone is enough. Before
        // that, only fine location counts.
        return if (SpUtils.factory.default.getBooleanValue("shared_preference_finish_permission_dialog", false))
            d_2.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    d_2.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        else d_2.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isMainProcess(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        val myPid = android.os.Process.myPid()

        return try {
            // runningAppProcesses may return null. Iterating it then throws, and the catch turns
            // that into false.
            for (info in processes) {
                // The name is compared with a fixed string, not with packageName, so a different
                // applicationId would make this check fail in every process.
                if (info.pid == myPid && "com.altetix.weather.forecast.live.widget" == info.processName)
                    return true
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isAppInForeground(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val runningProcesses = am.runningAppProcesses ?: return false
        if (runningProcesses.size == 0) {
            return false
        }
        for (appProcess in runningProcesses) {
            // The search stops at the first foreground process. It returns true only if that
            // process is named after the package, so a foreground entry for another process of the
            // app gives false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return appProcess.processName == packageName
            }
        }
        return false
    }

    companion object {
        lateinit var instance: App

        var initialized = false

        fun startLocationRestore() {
            restoreLocationService()
        }

        private fun scheduleNotifications(app: App) {
            NotificationCompatService.startNotifications(app)
        }

        private fun restoreLocationService() {
            // Data updates are scheduled only when this flag is true. It defaults to false.
            if (SpUtils.factory.getOrCreate("preferencesConfig")
                    .getBooleanValue("preferencesLocalisedPermission", false)
            ) {
                WidgetWorkScheduler.instance.scheduleDataUpdate()
            }
        }
    }

}
