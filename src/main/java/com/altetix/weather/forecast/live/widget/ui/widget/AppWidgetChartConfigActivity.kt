/*
 * Configuration screen for widget type 6: it gives the shared base activity its preview image, the
 * chart preference config and a preview as wide as the screen minus 16dp.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import app.common.DisplayUnits
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.util.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidgetChartConfigActivity : Hilt_AppWidgetChartConfigActivity() {
    override fun getWidgetType(): Int {
        return 6
    }

    override fun getLayoutId(): Int {
        return R.mipmap.icon_widget_nine
    }

    override fun createWidgetConfig(): AppWidgetConfig.ClassicWidgetConfig {
        return AppWidgetConfig.chartConfig()
    }

    override fun configurePreview() {
        // One side of the preview is fixed; the ratio derives the other.
        rootLayout.constrainWidth(
            R.id.img_preview,
            ScreenUtils.screenWidth() - DisplayUnits.dpToPx(16f)
        )
        // H makes the height the derived side: on a 360dp-wide screen the width is 344dp, so
        // 1.714:1 gives a height of about 201dp.
        rootLayout.setDimensionRatio(R.id.img_preview, "H,1.714:1")
    }
}
