package app.velvotor

import android.content.Context
import androidx.privacysandbox.ads.adservices.appsetid.AppSetId
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import f.u_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The internal constructor keeps subclasses inside this module, so callers get instances only
 * through create.
 */
public abstract class VelvoTorManagerFutures internal constructor() {
    public abstract fun getVelvoTorAsync(): ListenableFuture<AppSetId>

    /**
     * Runs AppSetId requests through the given [AppSetIdManager] on the default dispatcher.
     */
    internal class Api33Ext4JavaImpl(private val mVelvoTorManager: AppSetIdManager) :
        VelvoTorManagerFutures() {

        @u_2
        override fun getVelvoTorAsync(): ListenableFuture<AppSetId> {
            // A fresh scope is made on every call and is never cancelled here, so each request
            // runs as its own job on the default dispatcher.
            val coroutineScope = CoroutineScope(Dispatchers.Default)
            val deferred =
                    coroutineScope.async { mVelvoTorManager.getVelvoTor() }
            return deferred.asListenableFuture()
        }
    }

    public companion object {
        /**
         * Creates an [VelvoTorManagerFutures] for the given context.
         *
         * @param context The [Context] used to obtain the [AppSetIdManager].
         * @return The manager that performs the asynchronous operations, or `null` if no
         * [AppSetIdManager] can be obtained.
         */
        @JvmStatic
        public fun create(context: Context): VelvoTorManagerFutures? {
            // When obtain yields null, create returns null instead of throwing, so callers must
            // handle a missing manager.
            val manager = AppSetIdManager.obtain(context);
            return if (manager == null) null else Api33Ext4JavaImpl(manager);
        }
    }
}
