/*
 * Configuration screen for widget type 0: it gives the shared base activity its preview image, its
 * classic21 preference config and a preview that is 110dp tall.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import app.common.DisplayUnits
import com.altetix.weather.forecast.live.widget.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidget21ConfigActivity : Hilt_AppWidget21ConfigActivity() {
    override fun getWidgetType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.mipmap.icon_widget_one
    }

    override fun createWidgetConfig(): AppWidgetConfig.ClassicWidgetConfig {
        return AppWidgetConfig.classic21Config()
    }

    override fun configurePreview() {
        // One side of the preview is fixed; the ratio derives the other.
        rootLayout.constrainHeight(R.id.img_preview, DisplayUnits.dpToPx(110f))
        // W makes the width the derived side, so a 110dp height at 1.51:1 gives a width of about
        // 166dp.
        rootLayout.setDimensionRatio(R.id.img_preview, "W,1.51:1")
    }
}
