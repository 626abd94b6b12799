/*
 * Keeps the two temperature charts of DayInfoActivity lined up with the horizontal day list by
 * shifting them against its scroll, then hands the scroll on to the load-more listener it extends.
 */
package com.altetix.weather.forecast.live.widget.ui.day

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetix.weather.forecast.live.widget.views.RecyclerViewLoadMoreScrollListener

/**
 * The layout manager is cast to LinearLayoutManager, so a null or other kind of manager throws
 * when this listener is built.
 */
class ChartScrollListener(private val activity: DayInfoActivity, layoutManager: RecyclerView.LayoutManager?) :
    RecyclerViewLoadMoreScrollListener(layoutManager as LinearLayoutManager) {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            // Moving the charts by minus the scroll offset keeps each chart column under its list
            // item; for example, 120 px scrolled gives a translationX of -120 on both charts.
            activity.binding.viewDailyChartTempMax.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
            activity.binding.viewDailyChartTempMin.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
        // Errors above are only printed, so the parent's load-more check still runs on every
        // scroll.
        super.onScrolled(recyclerView, dx, dy)
    }
}
