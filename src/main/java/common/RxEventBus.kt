package common

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Remembers when each key was last refreshed, for a limited time. WeatherRepository asks
 * markIfAbsent before it serves a cached answer: true means the key is new or its time is up,
 * so the network is asked again.
 */
class RxEventBus<T>(duration: Long, unit: TimeUnit) {

    private val lifetime = unit.toMillis(duration)
    private val marks = ConcurrentHashMap<T, Long>()

    /** Marks the key as refreshed now. */
    fun record(key: T) {
        marks[key] = System.currentTimeMillis()
    }

    /** True, and the key is marked now, when it was not marked within the lifetime. */
    fun markIfAbsent(key: T): Boolean {
        val now = System.currentTimeMillis()
        val last = marks[key]
        if (last != null && now - last < lifetime) {
            return false
        }
        marks[key] = now
        return true
    }
}
