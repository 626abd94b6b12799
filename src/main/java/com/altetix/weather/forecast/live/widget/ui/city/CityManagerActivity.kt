/*
 * Shows the city list screen by inflating the shared base layout and putting a CityListFragment in
 * its container. The fragment is only added on a fresh start, because after recreation the
 * fragment manager restores the existing one.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import android.os.Bundle
import app.ui.binding.LayoutBaseActivityBinding
import com.altetix.weather.forecast.live.widget.R
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the city list (CityListFragment). */
@AndroidEntryPoint
class CityManagerActivity : Hilt_CityManagerActivity() {
    private val binding by lazy { LayoutBaseActivityBinding.inflate(layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_base_activity, CityListFragment()).commit()
        }
    }
}
