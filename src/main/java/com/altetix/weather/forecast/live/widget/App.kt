/*
 * Application class whose startup, in the app's main process, initializes rate-dialog, utility,
 * settings, Firebase and analytics singletons, starts a remote config fetch and posts delayed
 * notification and location-restore tasks. Hilt injects both fields during super.onCreate(), so
 * they are used only after that call. WorkManager builds its workers through the injected Hilt
 * factory. Memory callbacks forward to Glide, and the companion holds the process-wide instance.
 */
package com.altetix.weather.forecast.live.widget

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.Configuration
import app.prefs.AppSettings
import ratedialog.RateDialogManager
import dagger.hilt.android.HiltAndroidApp
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.altetix.weather.forecast.live.widget.util.Utils
import app.repository.RemoteConfigLoader
import app.common.Analytics
import androidx.hilt.work.HiltWorkerFactory
import app.android.ext.SafeRunner
import io.reactivex.plugins.RxJavaPlugins
import androidx.core.content.ContextCompat
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var firebaseInstance: RemoteConfigLoader

    override fun onCreate() {
        super.onCreate()

        // Other processes skip this block, so there instance stays unset (reading it throws
        // UninitializedPropertyAccessException) and initialized stays false.
        if (isMainProcess()) {
            instance = this

            RateDialogManager.init(this)
            Utils.init(this)
            AppSettings.INSTANCE.initDefaults()
            FirebaseApp.initializeApp(this)
            Analytics.INSTANCE.init(this)

            // A failed config fetch is only printed, so the delayed tasks below are still
            // scheduled.
            try {
                firebaseInstance.fetchConfig()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Both tasks are posted to the looper running onCreate: notifications after 3000 ms
            // and location restore after 5000 ms, so notifications start first.
            SafeRunner.runDelayed({
                scheduleNotifications(this)
            }, 3000, Looper.myLooper())

            SafeRunner.runDelayed({
                startLocationRestore()
            }, 5_000, Looper.myLooper())

            initialized = true

            IapManager.instance.noAdState.observeForever { }
        }
        // Runs in every process, not only the main one; with an empty handler, errors RxJava
        // cannot deliver to a subscriber are dropped instead of reaching the uncaught-exception
        // handler.
        RxJavaPlugins.setErrorHandler { }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            Glide.get(this).clearMemory()
        } catch (e: Exception) {
        }
    }

    /**
     * At TRIM_MEMORY_UI_HIDDEN Glide's memory cache is cleared entirely; at every level Glide also
     * trims by that level. Any exception from Glide is ignored.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                Glide.get(this).clearMemory()
            }
            Glide.get(this).trimMemory(level)
        } catch (e: Exception) {
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Once the permission-dialog preference flag is true, either fine or coarse location counts as
     * granted; before that, only fine location does.
     */
    fun hasLocationPermission(): Boolean {
        return if (SpUtils.factory.default.getBooleanValue("shared_preference_finish_permission_dialog", false))
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only for the process whose pid and name both match, where the name must equal the
     * package string exactly. A null process list throws inside the try and yields false.
     */
    fun isMainProcess(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        val myPid = android.os.Process.myPid()

        return try {
            for (info in processes) {
                if (info.pid == myPid && "com.altetix.weather.forecast.live.widget" == info.processName)
                    return true
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Decides on the first IMPORTANCE_FOREGROUND process only, comparing its name with
     * packageName. A missing service, or an empty or null list, gives false.
     */
    fun isAppInForeground(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val runningProcesses = am.runningAppProcesses ?: return false
        if (runningProcesses.size == 0) {
            return false
        }
        for (appProcess in runningProcesses) {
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
            NotificationCompatService.startService(app)
        }

        /**
         * Schedules the data update only when the preferencesLocalisedPermission flag in the
         * preferencesConfig store is true; otherwise nothing happens.
         */
        private fun restoreLocationService() {
            if (SpUtils.factory.getOrCreate("preferencesConfig", 0)
                    .getBooleanValue("preferencesLocalisedPermission", false)
            ) {
                WidgetWorkScheduler.instance.scheduleDataUpdate(true, false)
            }
        }
    }

}
