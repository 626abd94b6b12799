/*
 * Requests one fresh high-accuracy fix from the fused location provider per subscription and emits
 * it, completing empty on missing permission, a failed task or a null result. Disposing sets the
 * instance's disposed flag and cancels its single token source, so later subscriptions to the same
 * instance error.
 */
package com.altetix.weather.forecast.live.widget.loc

import android.Manifest
import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.tasks.CancellationTokenSource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ObservableLocG(context: Context) : Observable<Location>() {

    var context: Context
    /**
     * Built lazily from the application context on first use, after the permission check has
     * passed.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this@ObservableLocG.context)
    }

    private var cancellationTokenSource: CancellationTokenSource

    init {
        this.context = context
        cancellationTokenSource= CancellationTokenSource()
        this.context = context.applicationContext
    }

    private var isDisposed = false

    override fun subscribeActual(observer: Observer<in Location>?) {
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                this@ObservableLocG.isDisposed = true
                // Cancelling aborts the pending getCurrentLocation request.
                cancellationTokenSource.cancel()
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


        val currentLocationTask =
            fusedLocationClient.getCurrentLocation(
                PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )
        // The listener runs when the task finishes; if the subscriber disposed meanwhile, nothing
        // is delivered, not even completion.
        currentLocationTask.addOnCompleteListener { task ->
            if (isDisposed) return@addOnCompleteListener
            // A cancelled or failed task and a null result, when no fix could be obtained, all
            // fall to empty completion.
            val location = if (task.isSuccessful && task.result != null) {
                task.result
            } else {
                null
            }
            if (location != null) {
                // Tags the fix so it can be told apart from the other location sources.
                location.provider = "SDK_LOC_G_TYPE"
                observer?.onNext(location)
                observer?.onComplete()
            } else {
                observer?.onComplete()
            }
        }

    }
}
