/*
 * Reads the fused provider's cached last location once per subscription and emits it only if it is
 * at most fifteen minutes old. A stale, missing or failed result, or missing permission, ends in
 * empty completion instead. Disposing sets a flag stored on the instance, so later subscriptions
 * to the same instance receive an error.
 */
package com.altetix.weather.forecast.live.widget.loc

import android.Manifest
import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import java.util.concurrent.TimeUnit

class ObservableLocGLast(context: Context) : Observable<Location>() {

    var context: Context
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this@ObservableLocGLast.context)
    }

    private var cancellationTokenSource: CancellationTokenSource

    init {
        this.context = context
        cancellationTokenSource= CancellationTokenSource()
        // Keeps the application context, which the lazy client is built from.
        this.context = context.applicationContext
    }

    private var isDisposed = false

    override fun subscribeActual(observer: Observer<in Location>?) {
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                this@ObservableLocGLast.isDisposed = true
            }
        })

        if (isDisposed) {
            observer?.onError(Throwable("context null"))
            return
        }

        if (android.content.pm.PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            && android.content.pm.PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            observer?.onComplete()
            return
        }


        // lastLocation returns a cached fix without starting a new request, so it is quick but may
        // be old or null.
        val currentLocationTask =
            fusedLocationClient.lastLocation
        currentLocationTask.addOnCompleteListener { task ->
            var location = if (task.isSuccessful && task.result != null) {
                task.result
            } else {
                null
            }
            // A cached location is only used if it is at most 15 minutes old
            if (location != null) {
                val currentTime = System.currentTimeMillis()
                // Age in milliseconds from the fix's timestamp: a fix taken 10 minutes ago gives
                // 600000, within the 900000 limit, while one 20 minutes old gives 1200000 and is
                // dropped.
                val locationAge = currentTime - location.time
                if(locationAge <= TimeUnit.MINUTES.toMillis(15)){
                    // The tag marks the fix as coming from this cached source.
                    location.provider = "SDK_LOC_G_LAST_TYPE"
                }else{
                    location = null
                }
            }
            if (location != null) {
                observer?.onNext(location)
            } else {
                observer?.onComplete()
            }
        }

    }
}
