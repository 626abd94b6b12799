/*
 * Delays an Observable's items until a LifecycleOwner is at least STARTED, then delivers only the
 * newest one. apply subscribes to the upstream at once, keeps the latest item under a version
 * number, and forwards items through one PublishSubject that all subscribers share. dispatchValue
 * is the single gate for delivery and runs on each new item, each new subscriber and each change
 * of the active flag, which lifecycle events drive. On DESTROYED the upstream is disposed and the
 * observer is removed. apply and the upstream callbacks throw when called off the main thread.
 */
package com.altetix.weather.forecast.live.widget.rx

import io.reactivex.subjects.PublishSubject
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable
import androidx.annotation.MainThread
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer

internal class Live<T> private constructor(private val mLifecycleOwner: LifecycleOwner) : ObservableTransformer<T, T>, LifecycleObserver {


    companion object {

        fun <T> create(owner: LifecycleOwner): ObservableTransformer<T, T> {
            return Live(owner)
        }

        fun isMainThread(): Boolean {
            return Looper.getMainLooper().thread == Thread.currentThread()
        }


        fun isAtLeastStarted(state: Lifecycle.State): Boolean {
            return state.isAtLeast(Lifecycle.State.STARTED)
        }
    }


    private var active: Boolean = false

    private var latestValue: T? = null

    private var disposable: Disposable? = null
    private val relay = PublishSubject.create<T>()

    /**
     * version counts items received and emittedVersion is the last one delivered; both start at
     * -1, so nothing is sent before the first item and the `!!` on latestValue holds.
     */
    private var version: Int = -1
    private var emittedVersion: Int = -1

    /**
     * Subscribes to the upstream once, here, rather than once per downstream subscriber; the
     * returned source only attaches observers to the relay.
     */
    @MainThread
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        checkMainThread()

        // A destroyed owner would never send the event that disposes the upstream, so nothing is
        // subscribed.
        if (mLifecycleOwner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return Observable.empty()
        }

        // Registering brings the observer up to the owner's current state, which runs
        // onStateChange and sets active before any item arrives.
        mLifecycleOwner.lifecycle.addObserver(this)

        upstream.subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                checkMainThread()
                disposable = d
            }

            override fun onNext(value: T & Any) {
                checkMainThread()
                // Example: items A and B arrive while stopped, giving version 1 and emittedVersion
                // -1; on start only B is sent and emittedVersion becomes 1, so A is never
                // delivered.
                version++
                latestValue = value
                dispatchValue()
            }

            override fun onError(e: Throwable) {
                checkMainThread()

                if (!disposable!!.isDisposed) {
                    relay.onError(e)
                }
            }

            override fun onComplete() {
                checkMainThread()

                if (!disposable!!.isDisposed) {
                    relay.onComplete()
                }
            }
        })

        return ObservableSource<T> { observer ->
            relay.subscribe(observer)
            // A new subscriber gets a held item that has not been sent yet. An item already sent
            // to an earlier subscriber is not repeated, because emittedVersion is shared.
            dispatchValue()
        }
    }

    /**
     * Dispatches only on a real change, so repeated events with the same state do nothing.
     */
    fun setActive(newActive: Boolean) {
        if (newActive != this.active) {
            active = newActive
            dispatchValue()
        }
    }

    private fun checkMainThread() {
        if (!isMainThread()) {
            throw IllegalStateException("You should not use the Live Transformer at a background thread.")
        }
    }

    fun dispatchValue() {
        if (!active || !relay.hasObservers()) {
            return
        }

        val currentState = mLifecycleOwner.lifecycle.currentState

        if (!isAtLeastStarted(currentState)) {
            return
        }

        // Only deliver a value that is newer than the last one delivered.
        if (emittedVersion < version) {
            emittedVersion = version
            if (disposable != null && !disposable!!.isDisposed) {
                relay.onNext(latestValue!!)
            }
        }
    }


    /**
     * Runs for every lifecycle event; active is true exactly in STARTED and RESUMED.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    internal fun onStateChange() {

        if (mLifecycleOwner.lifecycle.currentState === Lifecycle.State.DESTROYED) {

            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose()
            }

            mLifecycleOwner.lifecycle.removeObserver(this)
            return
        }

        val currentState = mLifecycleOwner.lifecycle.currentState
        setActive(isAtLeastStarted(currentState))
    }
}
