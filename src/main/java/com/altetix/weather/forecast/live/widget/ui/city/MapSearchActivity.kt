/*
 * Starts the map screen's place search for a result. It shows a toolbar with an up button and puts
 * a MapSearchCityFragment in the container on a fresh start only, leaving restored state to the
 * fragment manager. MapChooseCityActivity starts it and reads the result.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.city.MapSearchCityFragment
import app.ui.binding.LayoutSearchActivityBinding
import com.altetix.weather.forecast.live.widget.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the place search of the map screen (MapSearchCityFragment), which sets the result: the
 * chosen place's LocationPositionBean under "argumentsKey".
 */
@AndroidEntryPoint
class MapSearchActivity : Hilt_MapSearchActivity() {
    private val binding by lazy { LayoutSearchActivityBinding.inflate(layoutInflater, null, false) }

    companion object {
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, MapSearchActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // SearchActivity uses the same layout and hides this link too, so neither search screen
        // opens a map.
        binding.ivToCoustomMap.visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_base_activity, MapSearchCityFragment()).commit()
        }
    }
}
