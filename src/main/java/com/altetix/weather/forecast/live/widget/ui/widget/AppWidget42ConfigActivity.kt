package com.altetix.weather.forecast.live.widget.ui.widget

import app.common.DpConverter
import com.altetix.weather.forecast.live.widget.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidget42ConfigActivity : AppWidgetConfigBackgroundBaseActivity() {
    override fun getWidgetType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.mipmap.icon_widget_two
    }

    override fun createWidgetConfig(): AppWidgetConfig.ClassicWidgetConfig {
        return AppWidgetConfig.classic42Config()
    }

    /**
     * W makes width the derived side, width = height × 2.08, so a 140dp height gives about 291dp
     * width.
     */
    override fun configurePreview() {
        // One side of the preview is fixed; the ratio derives the other.
        rootLayout.P(R.id.img_preview, DpConverter.toPx(140f))
        rootLayout.setDimensionRatio(R.id.img_preview, "W,2.08:1")
    }
}
