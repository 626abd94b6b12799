/*
 * Runs the city search for a result. The toolbar gets an up button, and a SearchCityFragment fills
 * the container on a fresh start only. Three entry points start it with startActivityForResult,
 * two from a fragment and one from an activity, so the result goes back to whichever one started
 * it.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.city.SearchCityFragment
import app.ui.binding.LayoutSearchActivityBinding
import com.altetix.weather.forecast.live.widget.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the city search (SearchCityFragment), which sets the result: the chosen city's key under
 * "argumentsKey".
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    private val binding by lazy { LayoutSearchActivityBinding.inflate(layoutInflater, null, false) }

    companion object {
        /**
         * Starting through the fragment sends the result to that fragment's onActivityResult with
         * the given requestCode.
         */
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), SearchActivity::class.java), requestCode)
        }

        /**
         * The same call as start under another name.
         */
        fun startFromFragment(fragment: Fragment, requestCode: Int) = start(fragment, requestCode)

        /**
         * When started from an activity, the result goes to that activity's onActivityResult.
         */
        fun startFromActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, SearchActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Picking a place on the map is the city list's own entry (MapChooseCityActivity).
        binding.ivToCoustomMap.visibility = View.GONE
        // Skipped after recreation so the restored fragment is kept and a second search fragment
        // is not added on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_base_activity, SearchCityFragment()).commit()
        }
    }
}
