/*
 * Service base class that also acts as a LifecycleOwner by forwarding each service callback to a
 * ServiceLifecycleDispatcher before the superclass runs, so LiveData and other lifecycle observers
 * follow the service's life.
 */
package com.altetix.weather.forecast.live.widget.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

@SuppressLint("Registered")
open class LifeService : Service(), LifecycleOwner {
    private val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle

    @CallSuper
    override fun onBind(intent: Intent): IBinder? {
        // The bind is reported to the dispatcher, but null is returned, so no binder is offered to
        // clients.
        lifecycleRegistry.onServicePreSuperOnBind()
        return null
    }

    @CallSuper
    override fun onCreate() {
        lifecycleRegistry.onServicePreSuperOnCreate()
        super.onCreate()
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleRegistry.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    @CallSuper
    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Not forwarded to the dispatcher because the platform's default onStartCommand calls
        // onStart, which reports it above.
        return super.onStartCommand(intent, flags, startId)
    }
}
