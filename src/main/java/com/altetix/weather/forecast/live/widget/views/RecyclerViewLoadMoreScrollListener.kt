package com.altetix.weather.forecast.live.widget.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls the load-more listener when a forward scroll brings the list's last item into view, once
 * for each list length (a longer list arms it again).
 */
open class RecyclerViewLoadMoreScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var notifiedCount = -1

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        onLoadMoreListener = listener
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = layoutManager.itemCount
        if ((dx > 0 || dy > 0) && count > 0 && count != notifiedCount
            && layoutManager.findLastVisibleItemPosition() == count - 1
        ) {
            notifiedCount = count
            onLoadMoreListener?.onLoadMore()
        }
    }
}
