/*
 * Configuration screen for widget type 2: it gives the shared base activity its preview image, its
 * classic42 preference config and a preview that is 140dp tall.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import app.common.DisplayUnits
import com.altetix.weather.forecast.live.widget.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidget42ConfigActivity : Hilt_AppWidget42ConfigActivity() {
    override fun getWidgetType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.mipmap.icon_widget_two
    }

    override fun createWidgetConfig(): AppWidgetConfig.ClassicWidgetConfig {
        return AppWidgetConfig.classic42Config()
    }

    override fun configurePreview() {
        // One side of the preview is fixed; the ratio derives the other.
        rootLayout.constrainHeight(R.id.img_preview, DisplayUnits.dpToPx(140f))
        // W makes the width the derived side, so a 140dp height at 2.08:1 gives a width of about
        // 291dp.
        rootLayout.setDimensionRatio(R.id.img_preview, "W,2.08:1")
    }
}
