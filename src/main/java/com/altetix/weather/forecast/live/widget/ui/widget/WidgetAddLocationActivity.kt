/*
 * Lets the user choose which location a widget shows, then stores that choice for the widget id
 * and returns it to the caller. The widget id arrives as the "argumentsKey" extra, and without it
 * the screen closes at once. A location can come from the saved city list, a "find me" row or a
 * search screen, and all three end in finishWithLocation, which saves the key under the widget id
 * and finishes with RESULT_OK.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.CityListBinding
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity
import com.gyf.immersionbar.ImmersionBar
import app.common.ExtsKt
import dagger.hilt.android.AndroidEntryPoint
import app.widget.CityListAdapter
import app.widget.LocateViewModel
import app.prefs.AppSettings

@AndroidEntryPoint
class WidgetAddLocationActivity : Hilt_WidgetAddLocationActivity() {

    private val binding: CityListBinding by lazy {
        CityListBinding.inflate(layoutInflater, null, false)
    }

    lateinit var viewModel: LocateViewModel
    val cityAdapter = CityListAdapter()
    /**
     * -1 means no widget id was passed; onCreate finishes in that case.
     */
    var selectedWidgetId = -1
    val searchRequestCode: Int = 1001

    companion object AddLocationLauncher {
        const val REQUEST_CODE_ADD_LOCATION = 0x2
        fun startForResult(activity: FragmentActivity, widgetId: Int) {
            val intent = Intent(activity, WidgetAddLocationActivity::class.java)
            intent.putExtra("argumentsKey", widgetId)
            activity.startActivityForResult(intent, REQUEST_CODE_ADD_LOCATION)
        }
    }

    /**
     * Assumes the only result is from the search screen; any OK result with a "argumentsKey"
     * string is taken as the chosen location.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val locationKey = data.getStringExtra("argumentsKey")
            if (locationKey != null)
                finishWithLocation(locationKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        viewModel = ViewModelProvider(this).get(LocateViewModel::class.java)

        ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        selectedWidgetId = intent.getIntExtra("argumentsKey", -1)
        if (selectedWidgetId == -1) {
            finish()
            return
        }

        // The literal key "-1" is stored for this row instead of a city key.
        ExtsKt.setOnClickDelayListener(binding.lyFindMe, 200) {
            finishWithLocation("-1")
        }

        ExtsKt.setOnClickDelayListener(binding.floatBtnAdd, 200) {
            SearchActivity.startFromActivity(this, searchRequestCode)
        }

        binding.recyclerView.apply {
            adapter = cityAdapter.apply {
                onCityClickListener = { city -> finishWithLocation(city.key) }
            }
        }

        // Keeps the list in step with the view model's cities for as long as this screen is
        // active.
        viewModel.cities.observe(this) { cities ->
            cityAdapter.setCities(cities)
        }
    }

    /**
     * Once a key is saved, ClockSenseWidget no longer treats this widget as unbound, and deleting
     * the widget later cancels update work for this key.
     */
    fun finishWithLocation(locationKey: String) {
        AppSettings.INSTANCE.setWelcome(selectedWidgetId, locationKey)
        setResult(RESULT_OK, Intent().putExtra("argumentsKey", locationKey))
        finish()
    }
}
