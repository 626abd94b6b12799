/*
 * Extends the load-more scroll listener, casting the given layout manager to LinearLayoutManager,
 * and moves the header before the base handling of each scroll.
 */
package com.altetix.weather.forecast.live.widget.ui.hour

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetix.weather.forecast.live.widget.views.RecyclerViewLoadMoreScrollListener

// Keeps the header chart aligned with the horizontally scrolled hour list.
class HourScrollListener(
    private val activity: HourInfoActivity,
    layoutManager: RecyclerView.LayoutManager?
) : RecyclerViewLoadMoreScrollListener(layoutManager as LinearLayoutManager) {

    /**
     * Translation is the negated total scroll offset, so after 300 px of scrolling the header sits
     * at -300 px.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.binding.headerDataTop.translationX =
            -recyclerView.computeHorizontalScrollOffset().toFloat()
        super.onScrolled(recyclerView, dx, dy)
    }
}
