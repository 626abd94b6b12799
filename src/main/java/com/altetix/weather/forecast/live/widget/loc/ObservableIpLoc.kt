package com.altetix.weather.forecast.live.widget.loc

import android.location.Location
import io.reactivex.Observable

/**
 * The location by the device's IP address. No IP lookup is wired into this build (nothing asks
 * ObservableRxLoc.netLocation for a fix), so the lookup fails and netLocation completes empty.
 */
object ObservableIpLoc {

    fun getLocation(): Observable<Location> =
        Observable.error(IllegalStateException("no IP location lookup"))
}
