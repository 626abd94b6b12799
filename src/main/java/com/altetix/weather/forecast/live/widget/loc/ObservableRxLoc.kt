package com.altetix.weather.forecast.live.widget.loc

import app.common.Analytics
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import f.j_2
import fa.s_2
import io.reactivex.Observable
import nb.b_2
import s0.d_2

object ObservableRxLoc {

    @j_2
    fun location(context: Context): Observable<Location> {
        val locations =
            if (d_2.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                d_2.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Sources are tried in order, last-known first. Each switchIfEmpty subscribes to
                // the next source only when the previous one completes without emitting, and
                // take(1) keeps just the first fix.
                sdkLocationGLast(context)
                    .switchIfEmpty(sdkLocationG(context))
                    .switchIfEmpty(sdkLocation(context))
                    .take(1)
                    .doOnNext {
                        Analytics.logEvent("FE_LOC_SUCCESS")
                        // Because of take(1), this logs once per subscription and records which
                        // provider supplied the fix.
                        Analytics.logEventWithParam("FE_LOC_TYPE", "type", it.provider)
                    }
            } else {
                // Without a location permission a placeholder location is emitted
                Observable.just(Location("null"))
            }
        return locations
    }

    @j_2
    fun netLocation(): Observable<Location> {
        // An IP lookup failure is logged and becomes an empty completion, so callers never see the
        // error.
        return ObservableIpLoc.getLocation()
            .doOnError { Analytics.logEvent("FE_LOCATION_IP_FAIL") }
            .onErrorResumeNext(Observable.empty<Location>())
    }

    @j_2
    fun sdkLocation(context: Context): Observable<Location> {
        s_2.c(context, "context == null")
        // Errors become an empty stream. As the last fallback in location(), a failure therefore
        // completes with no value instead of erroring.
        return ObservableLoc(context)
            .doOnError { Analytics.logEvent("FE_LOC_SDK_FAIL") }
            .onErrorResumeNext(Observable.empty<Location>())
    }

    @j_2
    fun sdkLocationG(context: Context): Observable<Location> {
        s_2.c(context, "context == null")
        // Swallowing errors here lets switchIfEmpty in location() fall through to the next source
        // rather than stopping the chain.
        return ObservableLocG(context)
            .observeOn(b_2.d())
            .doOnError { Analytics.logEvent("FE_LOC_SDK_FAIL") }
            .onErrorResumeNext(Observable.empty<Location>())
    }

    @j_2
    fun sdkLocationGLast(context: Context): Observable<Location> {
        s_2.c(context, "context == null")
        return ObservableLocGLast(context)
            .observeOn(b_2.d())
            .doOnError { Analytics.logEvent("FE_LOC_SDK_FAIL") }
            .onErrorResumeNext(Observable.empty<Location>())
    }

}
