/*
 * Base screen shared by the widget configuration activities. It reads the widget id from the
 * configure intent, shows a preview image sized by the subclass, and lets the user pick a
 * background opacity from 0 to 100 percent. onCreate builds widgetConfig before readIntent and
 * setupViews, because loading the initial alpha and saving both go through it. Confirming, by Done
 * or by a result from the location screen, stores the alpha under the widget id and returns the id
 * as the result. It also asks WidgetWorkScheduler to refresh that widget and, when the intent
 * names a provider class, requests a pinned widget before finishing.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.BaseActivityBackgroundBinding
import app.common.ExtsKt
import app.widget.ui.WidgetKind
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale

abstract class AppWidgetConfigBackgroundBaseActivity : AppCompatActivity() {

    private val binding: BaseActivityBackgroundBinding by lazy {
        BaseActivityBackgroundBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Subclasses change this set in configurePreview, but the change shows only once setupViews
     * calls applyTo after cloning.
     */
    val rootLayout = ConstraintSet()

    /**
     * Stays INVALID_APPWIDGET_ID unless a configure intent carries an id; applyConfig then skips
     * saving and the refresh.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * The current opacity from 0 to 1, shared by the seek bar, the preview, saving and the pin
     * callback.
     */
    private var alpha = 0f
    private var widgetConfig: AppWidgetConfig.ClassicWidgetConfig? = null

    @WidgetKind
    abstract fun getWidgetType(): Int

    @DrawableRes
    abstract fun getLayoutId(): Int
    abstract fun createWidgetConfig(): AppWidgetConfig.ClassicWidgetConfig
    abstract fun configurePreview()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this)
            ?.statusBarAlpha(0.3f)
            ?.init()

        widgetConfig = createWidgetConfig()
        readIntent()
        setupViews()
    }

    private fun readIntent() {
        intent?.let {
            if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE == it.action) {
                appWidgetId = it.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId
                )
                // The result is set to OK at once, so the host receives the widget id even if the
                // user leaves without pressing Done.
                setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            } else {
                finish()
            }
        } ?: finish()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The clone must come before configurePreview; cloning afterwards would overwrite the
        // subclass's size and ratio.
        rootLayout.clone(binding.constraintLayout)

        binding.run {
            imgPreview.setImageResource(getLayoutId())
            configurePreview()

            this@AppWidgetConfigBackgroundBaseActivity.rootLayout.applyTo(constraintLayout)

            alpha = widgetConfig!!.getLoadAlpha(appWidgetId)
            // The stored fraction is mapped to seek bar steps, so 0.456 becomes 46.
            seekBarAlpha.progress = Math.round(alpha * 100)
            updatePreview()

            seekBarAlpha.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The seek bar step is turned back into a fraction, so 37 becomes 0.37.
                    alpha = progress / 100f
                    updatePreview()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
            })

            // Done passes an empty argumentsKey; only the location flow supplies a real one.
            ExtsKt.setOnClickDelayListener(btnDone, 200) { applyConfig("") }
            ExtsKt.setOnClickDelayListener(btnLocation, 200) {
                // The result comes back through onActivityResult.
                WidgetAddLocationActivity.startForResult(this@AppWidgetConfigBackgroundBaseActivity, appWidgetId)
            }
        }
    }

    fun updatePreview() {
        // The opacity is scaled to a color alpha and truncated, so 0.5 gives 127; the preview
        // background is always black, and only its opacity changes.
        val a = (alpha * 255).toInt()
        binding.apply {
            tvAlphaPercent.text = String.format(Locale.getDefault(), "%d%%", (alpha * 100).toInt())
            imgPreview.setBackgroundColor(Color.argb(a, 0, 0, 0))
        }
    }

    fun applyConfig(argumentsKey: String) {
        // Saving and the refresh need a valid id, but the pin request below runs either way.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            widgetConfig!!.saveAlpha(appWidgetId, alpha)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))

            WidgetWorkScheduler.instance.updateSingleWidget(
                WidgetUpdateWork.typeBoth,
                appWidgetId
            )
        }

        // Launched to pin a new widget: request the pin for the given provider class.
        val c = intent?.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLAZZ)
        if (c != null) {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            val myWidgetProvider = ComponentName(this, c as Class<*>)
            val pinnedWidgetCallbackIntent =
                WidgetPinnedReceiver.getPendingIntent(this, alpha, widgetConfig!!, argumentsKey)
            appWidgetManager.requestPinAppWidget(myWidgetProvider, null, pinnedWidgetCallbackIntent)
        }
        // The activity finishes on every path, whether or not anything was saved or pinned.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 with RESULT_OK and a non-null argumentsKey extra leads to
        // applyConfig; any other result leaves the screen open.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            data?.let {
                val argumentsKey = it.getStringExtra("argumentsKey")
                argumentsKey?.let { argumentsValue -> applyConfig(argumentsValue) }
            }
        }
    }

    /**
     * The OK result with the widget id is set before leaving, and any exception from the default
     * back handling is printed rather than thrown.
     */
    override fun onBackPressed() {
        try {
            setResult(
                RESULT_OK,
                Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            )
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Failures are swallowed and the default handling runs.
        runCatching {
            // runCatching is inline, so return true leaves onOptionsItemSelected itself. The up
            // arrow is matched under both the platform id and the app's own home id.
            if (item.itemId == android.R.id.home || item.itemId == R.id.home) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
