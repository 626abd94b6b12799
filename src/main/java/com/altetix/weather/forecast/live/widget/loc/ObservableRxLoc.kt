/*
 * Produces location observables for the widget. When fine or coarse location permission is
 * granted, location() chains three sources in a fixed order: the ObservableLocGLast stream, then
 * ObservableLocG, then the platform ObservableLoc. It keeps the first item and logs success with
 * its provider. Every source helper logs its failure and turns errors into empty completion, so a
 * failing source falls through to the next one instead of ending the chain. Without permission a
 * placeholder Location is emitted. netLocation applies the same error handling to the IP lookup,
 * but it is not part of the chain.
 */
package com.altetix.weather.forecast.live.widget.loc

import app.common.Analytics
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.annotation.CheckResult
import dagger.internal.Preconditions
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import androidx.core.content.ContextCompat

object ObservableRxLoc {

    @CheckResult
    fun location(context: Context): Observable<Location> {
        val locations =
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // switchIfEmpty subscribes to the next source only when the previous one completes
                // with no items. Because errors were already turned into empty completion, a
                // failing source also falls through. take(1) ends the stream after the first fix
                // and disposes upstream, so later sources are never subscribed once one emits.
                sdkLocationGLast(context)
                    .switchIfEmpty(sdkLocationG(context))
                    .switchIfEmpty(sdkLocation(context))
                    .take(1)
                    .doOnNext {
                        Analytics.INSTANCE.logEvent("FE_LOC_SUCCESS", null)
                        // The provider string of the emitted Location is logged, so analytics
                        // shows which source in the chain answered.
                        Analytics.INSTANCE.logEventWithParam("FE_LOC_TYPE", "type", it.provider)
                    }
            } else {
                // Without a location permission a placeholder location is emitted
                Observable.just(Location("null"))
            }
        return locations
    }

    @CheckResult
    fun netLocation(): Observable<Location> {
        // Errors are logged and then swallowed as empty completion, so callers see no item rather
        // than onError.
        return ObservableIpLoc.getLocation()
            .doOnError { Analytics.INSTANCE.logEvent("FE_LOCATION_IP_FAIL", null) }
            .onErrorResumeNext(Observable.empty<Location>())
    }

    @CheckResult
    fun sdkLocation(context: Context): Observable<Location> {
        Preconditions.checkNotNull(context, "context == null")
        // This source is not moved with observeOn, so its items arrive on whatever thread
        // ObservableLoc emits on.
        return ObservableLoc(context)
            .doOnError { Analytics.INSTANCE.logEvent("FE_LOC_SDK_FAIL", null) }
            .onErrorResumeNext(Observable.empty<Location>())
    }

    @CheckResult
    fun sdkLocationG(context: Context): Observable<Location> {
        Preconditions.checkNotNull(context, "context == null")
        return ObservableLocG(context)
            .observeOn(Schedulers.io())
            .doOnError { Analytics.INSTANCE.logEvent("FE_LOC_SDK_FAIL", null) }
            .onErrorResumeNext(Observable.empty<Location>())
    }

    @CheckResult
    fun sdkLocationGLast(context: Context): Observable<Location> {
        Preconditions.checkNotNull(context, "context == null")
        return ObservableLocGLast(context)
            .observeOn(Schedulers.io())
            .doOnError { Analytics.INSTANCE.logEvent("FE_LOC_SDK_FAIL", null) }
            .onErrorResumeNext(Observable.empty<Location>())
    }

}
