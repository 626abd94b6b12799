/*
 * Lets the user choose which city a widget shows: from the saved city list, from the lyFindMe row,
 * or from a city added through the search screen. Every path ends in saveCityAndFinish. It stores
 * the key for the widget id, returns RESULT_OK and schedules an update when the id is valid,
 * requests a pin when the intent names a widget class, and closes the screen. The view model's
 * city list feeds the adapter whenever it changes.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.common.ExtsKt
import app.prefs.AppSettings
import app.ui.binding.CityListBinding
import app.widget.CityListAdapter
import app.widget.LocateViewModel
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity
import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppWidgetConfigCityListActivity : Hilt_AppWidgetConfigCityListActivity() {

  lateinit var viewModel: LocateViewModel
  val binding by lazy {
    CityListBinding.inflate(layoutInflater, null, false)
  }
  val adapter = CityListAdapter()
  /**
   * Stays -1 unless the configure intent carries the widget id extra.
   */
  var appWidgetId: Int = -1
  /**
   * Passed to the search screen. onActivityResult does not compare it, so any successful result
   * that carries a key is accepted.
   */
  val requestCode = 1001



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.rootLayout)

    viewModel = ViewModelProvider(this)[LocateViewModel::class.java]
    ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()
    setSupportActionBar(binding.toolbar)
    readWidgetIdFromIntent()
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    binding.toolbar.navigationIcon = null

    ExtsKt.setOnClickDelayListener(binding.lyFindMe, 200) {
      saveCityAndFinish("-1")
    }
    ExtsKt.setOnClickDelayListener(binding.floatBtnAdd, 200) {
      SearchActivity.startFromActivity(this, requestCode)
    }
    binding.recyclerView.adapter = adapter
    adapter.onCityClickListener = {
      saveCityAndFinish(it.key)
    }
    // Observed with this activity as the lifecycle owner, so the adapter gets the current list and
    // every later change while the screen is active.
    viewModel.cities.observe(this) {
      adapter.setCities(it)
    }
  }

  fun readWidgetIdFromIntent() {
    val intent = intent
    val action = intent?.action
    if (intent != null && AppWidgetManager.ACTION_APPWIDGET_CONFIGURE == action) {
      appWidgetId = intent.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        appWidgetId
      )
      // Returned at once so the host holds RESULT_OK for this id even if the user leaves without
      // picking a city.
      setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
    } else {
      finish()
    }
  }


  fun saveCityAndFinish(key: String) {
    // Remember which city this widget shows
    AppSettings.INSTANCE.setWelcome(appWidgetId, key)
    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
      // This result holds the widget id as an Int under the widget id extra.
      setResult(
        RESULT_OK, Intent().putExtra(
          AppWidgetManager.EXTRA_APPWIDGET_ID,
          appWidgetId
        )
      )
      WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeBoth, appWidgetId)
    }

    intent?.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLAZZ)?.let {
      // Unlike the opacity screen, this pin request passes alpha 0f and no config, only the chosen
      // key.
      AppWidgetManager.getInstance(this).requestPinAppWidget(
        ComponentName(this, it as Class<*>), null,
        WidgetPinnedReceiver.getPendingIntent(this, 0f, null, key)
      )
    }
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK && data != null) {
      val key = data.getStringExtra("argumentsKey")
      key?.run {
        saveCityAndFinish(this)
      }
    }
  }
}
