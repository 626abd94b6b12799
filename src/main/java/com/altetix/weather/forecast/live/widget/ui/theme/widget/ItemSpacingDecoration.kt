/*
 * Sets per-item offsets for a two-column RecyclerView grid, with no bottom offset.
 */
package com.altetix.weather.forecast.live.widget.ui.theme.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayUnits

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    var spacing = DisplayUnits.dpToPx(4)

    // Two columns: the outer edge of each item gets double spacing.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Even adapter positions take the wider left edge. With the default 4 dp spacing, an even
        // item gets left 8, top 8 and right 4 dp, and an odd item gets left 4, top 8 and right 8
        // dp.
        val isOnRight = (adapterPosition % 2) == 0
        val bottom = 0
        if (isOnRight) {
            outRect.set(spacing * 2, spacing * 2, spacing, bottom)
        } else {
            outRect.set(spacing, spacing * 2, spacing * 2, bottom)
        }
    }
}
