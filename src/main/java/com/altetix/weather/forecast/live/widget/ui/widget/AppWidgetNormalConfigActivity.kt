/*
 * Configures the widget of type 3 with the icon_widget_eight preview and the normal default
 * config, sizing the preview to the screen width minus 16 dp.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import app.common.DisplayUnits
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.util.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidgetNormalConfigActivity : Hilt_AppWidgetNormalConfigActivity() {
  override fun getWidgetType(): Int {
    return 3
  }

  override fun getLayoutResId(): Int {
    return R.mipmap.icon_widget_eight
  }

  override fun setupPreview() {
    constraintSet.constrainWidth(
      R.id.img_preview,
      ScreenUtils.screenWidth() - DisplayUnits.dpToPx(16f)
    )
    // H makes the height follow the width: on a 720 px screen at density 2, a width of 688 px
    // gives a height of about 324 px.
    constraintSet.setDimensionRatio(R.id.img_preview, "H,2.125:1")
  }


  override fun createDefaultConfig(): AppWidgetConfig.ClassicWidgetConfig {
    return AppWidgetConfig.normalConfig()
  }
}
