package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The home page's pull-to-refresh container (FragmentDataBinding.viewSwipeRefresh): its callers use
 * only SwipeRefreshLayout's own members.
 */
class SPRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
