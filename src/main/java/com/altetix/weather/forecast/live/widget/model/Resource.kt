package com.altetix.weather.forecast.live.widget.model

/**
 * A loaded value with its state: SUCCESS with fresh data, LOADING with data that may be stale
 * (e.g. read from the cache while the network answers) or ERROR with an optional message and data.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
