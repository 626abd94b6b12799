/*
 * Declares an empty final class that holds no state and has no methods.
 */
package com.altetix.weather.forecast.live.widget.loc;

public final class LocationHolder {
}
