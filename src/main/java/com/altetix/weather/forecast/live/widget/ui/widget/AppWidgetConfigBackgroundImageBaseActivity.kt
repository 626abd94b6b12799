/*
 * Runs a widget configuration screen where the user sets background opacity, while each subclass
 * supplies the preview image, its sizing and the default config. onCreate must create the config
 * and read the widget id before setupViews, because the views depend on both. The seek bar edits
 * the shared alpha field. The done button, or a key returned from the location screen, passes it
 * to finishWithKey, which saves it, triggers a widget update, may request a pin and closes the
 * screen.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.annotation.DrawableRes
import app.common.ExtsKt
import app.ui.binding.BackgroundImageConfigBinding
import app.widget.ui.WidgetKind
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale

abstract class AppWidgetConfigBackgroundImageBaseActivity : AppCompatActivity() {

  /**
   * Replaced from the configure intent's extra. finishWithKey saves the alpha and schedules an
   * update only when this id differs from the invalid id.
   */
  private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
  /**
   * Created by createDefaultConfig in onCreate before setupViews, which dereferences it without a
   * null check.
   */
  var widgetConfig: AppWidgetConfig.ClassicWidgetConfig? = null
    protected set
  @WidgetKind
  protected abstract fun getWidgetType(): Int

  @DrawableRes
  protected abstract fun getLayoutResId(): Int
  /**
   * Opacity in 0..1, loaded for this widget and then changed by the seek bar.
   */
  var alpha: Float = 1f
    private set

  protected abstract fun createDefaultConfig(): AppWidgetConfig.ClassicWidgetConfig

  /**
   * Cloned from the layout in setupViews so a subclass's setupPreview can change it before it is
   * applied.
   */
  val constraintSet = ConstraintSet()

  val binding by lazy {
    BackgroundImageConfigBinding.inflate(layoutInflater, null, false)
  }

  private fun readWidgetIdFromIntent() {
    val intent = intent
    val action = intent?.action
    if (intent != null && AppWidgetManager.ACTION_APPWIDGET_CONFIGURE == action) {
      appWidgetId = intent.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        appWidgetId
      )
      // Returning RESULT_OK with the id right away means the host already has a positive result if
      // the screen closes before the done button is pressed.
      setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
    } else {
      finish()
    }
  }

  private fun setupViews() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    constraintSet.clone(binding.constraintLayout)
    binding.imgPreview.setImageResource(getLayoutResId())
    setupPreview()
    // The subclass's width and ratio take effect only once this set is applied, after
    // setupPreview.
    constraintSet.applyTo(binding.constraintLayout)

    alpha = widgetConfig!!.getLoadAlpha(appWidgetId)
    updateOpacityText()
    // The seek bar works in percent, the stored alpha in 0..1
    binding.seekBarAlpha.progress = (alpha * 100f).toInt()
    // Attached only after progress is set, so that first assignment does not overwrite alpha with
    // its truncated percent; for example, 0.375 stays 0.375 instead of becoming 0.37.
    binding.seekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        alpha = progress / 100f
        updateOpacityText()
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {}
      override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })

    ExtsKt.setOnClickDelayListener(binding.btnDone, 200) {
      finishWithKey("")
    }
    ExtsKt.setOnClickDelayListener(binding.btnLocation, 200) {
      WidgetAddLocationActivity.startForResult(this, appWidgetId)
    }
  }

  protected abstract fun setupPreview()

  private fun finishWithKey(key: String) {
    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
      widgetConfig!!.saveAlpha(appWidgetId, alpha)

      setResult(
        RESULT_OK, Intent().putExtra(
          AppWidgetManager.EXTRA_APPWIDGET_ID,
          appWidgetId
        )
      )

      WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeBoth, appWidgetId)
    }
    // When the intent carries a widget class, the launcher is asked to pin a widget of that class,
    // and the pending intent carries the chosen alpha, the config and the key.
    intent?.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLAZZ)?.let {
      AppWidgetManager.getInstance(this).requestPinAppWidget(
        ComponentName(this, it as Class<*>), null,
        WidgetPinnedReceiver.getPendingIntent(this, alpha, widgetConfig!!, key)
      )
    }
    finish()
  }

  private fun updateOpacityText() {
    // For example, alpha 0.5 shows "50%" and sets the preview image to half opacity.
    binding.tvAlphaPercent.text = String.format(Locale.getDefault(), "%d%%", (alpha * 100f).toInt())
    binding.imgPreview.alpha = alpha
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful result for request code 2 that carries a key ends the screen; any other
    // result leaves it open.
    if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
      val key = data.getStringExtra("argumentsKey")
      key?.let(this::finishWithKey)
    }
  }

  override fun onBackPressed() {
    try {
      setResult(
        RESULT_OK, Intent().putExtra(
          AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId
        )
      )
      super.onBackPressed()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()
    widgetConfig = createDefaultConfig()
    readWidgetIdFromIntent()
    setupViews()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    runCatching {
      // The return inside runCatching leaves the whole method, so a handled home press skips the
      // superclass call.
      if (item.itemId == android.R.id.home || item.itemId == R.id.home) {
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

}
