/*
 * Emits at most one last-known location per subscription, read from LocationManager without
 * requesting a new fix, and then completes. Each subscription registers a disposable that only
 * sets the instance-wide disposed flag, then checks that flag, permission and the LocationManager
 * in turn. Every missing piece ends in empty completion, except an already-set flag, which errors.
 * Because the flag lives on the Observable, once any subscriber disposes, later subscriptions to
 * the same instance fail.
 */
package com.altetix.weather.forecast.live.widget.loc

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ObservableLoc(context: Context) : Observable<Location>() {

    var context: Context

    init {
        this.context = context
        // Only the application context is kept, so the instance holds no reference to an activity
        // passed in.
        this.context = context.applicationContext
    }

    private var isDisposed = false

    override fun subscribeActual(observer: Observer<in Location>?) {
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                this@ObservableLoc.isDisposed = true
            }
        })

        if (isDisposed) {
            observer?.onError(Throwable("context null"))
            return
        }

        // Continues when either fine or coarse permission is granted; only when both are denied
        // does it complete empty.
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

        var locationManager: LocationManager?
        try {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        } catch (e: Exception) {
            e.printStackTrace()
            locationManager = null
        }

        if (locationManager == null) {
            observer?.onComplete()
            return
        }
        var bestLocation: Location? = null
        // getProviders(true) lists enabled providers only, so a disabled GPS provider is skipped
        // even if it holds a cached fix.
        val providers = locationManager.getProviders(true)
        if (providers.isNotEmpty()) {
            // Try the last known location from the most to the least accurate provider
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                try {
                    bestLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                } catch (ignored: Exception) {
                }

            }
            if (bestLocation == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                try {
                    bestLocation =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                } catch (ignored: Exception) {
                }

            }
            if (bestLocation == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                try {
                    bestLocation =
                        locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                } catch (ignored: Exception) {
                }

            }
            if (bestLocation != null) {
                // Overwrites the provider name with a fixed tag; the fused sources set their own
                // tags.
                bestLocation.provider = "SDK_LOC_TYPE"
                observer?.onNext(bestLocation)
                observer?.onComplete()
                return
            }
            // Providers exist but none of the three had a cached fix.
            observer?.onComplete()
        } else {
            observer?.onComplete()
        }
    }
}
