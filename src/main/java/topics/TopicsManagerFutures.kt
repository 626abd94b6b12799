/*
 * Exposes the Topics API to Java callers as a ListenableFuture. getInstance returns the
 * Api33Ext4JavaImpl wrapper when TopicsManager.getInstance supplies a manager. getTopicsAsync runs
 * that manager's getTopics call in a coroutine and returns its result as a future.
 */
package topics

import android.content.Context
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import topics.api.GetTopicsRequest
import topics.api.GetTopicsResponse
import topics.api.TopicsManager

abstract class TopicsManagerFutures {

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    companion object {
        @JvmStatic
        fun getInstance(context: Context): TopicsManagerFutures? {
            // A null here means no manager could be obtained for this context, and the caller gets
            // null instead of an instance.
            val topicsManager: TopicsManager? = TopicsManager.getInstance(context)
            return if (topicsManager != null) Api33Ext4JavaImpl(topicsManager) else null
        }
    }

    class Api33Ext4JavaImpl(private val mTopicsManager: TopicsManager) : TopicsManagerFutures() {
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        override fun getTopicsAsync(
            request: GetTopicsRequest
        ): ListenableFuture<GetTopicsResponse> {
            // Each call creates a new scope on Dispatchers.Default that nothing else holds. An
            // exception from getTopics completes the future exceptionally, and cancelling the
            // future cancels the async job.
            return CoroutineScope(Dispatchers.Default)
                .async { mTopicsManager.getTopics(request) }
                .asListenableFuture()
        }
    }
}
