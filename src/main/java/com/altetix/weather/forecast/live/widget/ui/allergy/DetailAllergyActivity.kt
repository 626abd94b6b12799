/*
 * Opens the allergy detail screen. start puts an index, a time zone bean and an optional location
 * key into the intent, and onCreate reads them back into fields. The time zone and location key
 * are then repackaged into a Bundle for a new AllergyPagerFragment, which replaces whatever is in
 * the container.
 */
package com.altetix.weather.forecast.live.widget.ui.allergy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.allergy.AllergyPagerFragment
import app.common.Fragments
import app.ui.binding.LayoutActivityDetailMinuteBinding
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class DetailAllergyActivity : Hilt_DetailAllergyActivity() {

    val binding by lazy {
        LayoutActivityDetailMinuteBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Filled from the intent in onCreate, falling back to 0 when the extra is absent.
     */
    private var index = 0
    private var timeZone: TimeZBean? = null
    /**
     * Starts as an empty string, but onCreate overwrites it with getStringExtra, which gives null
     * if the extra was not set.
     */
    private var locationKey: String? = ""

    companion object {

        const val timezoneExtra = "timezone"
        const val indexExtra = "index"
        const val locationKeyExtra = "locationKey"

        fun start(
            context: Context,
            timeZoneBean: TimeZBean,
            index: Int,
            locationKey: String?
        ) {

            // Any Throwable from building the intent or starting the activity is printed and
            // dropped, so a failed launch leaves the caller on its current screen.
            try {
                val starter = Intent(context, DetailAllergyActivity::class.java)
                starter.putExtra(indexExtra, index)
                starter.putExtra(timezoneExtra, timeZoneBean)
                starter.putExtra(locationKeyExtra, locationKey)
                context.startActivity(starter)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            ?.statusBarAlpha(0.3f)
            ?.init()
        index = intent.getIntExtra(indexExtra, 0)
        // The cast is nullable, so a missing extra leaves timeZone null, and that null is passed
        // on to the fragment arguments.
        timeZone = intent.getParcelableExtra(timezoneExtra) as TimeZBean?
        locationKey = intent.getStringExtra(locationKeyExtra)
        supportFragmentManager.beginTransaction().apply {
            val args = Bundle()
            args.putParcelable(timezoneExtra, timeZone)
            args.putString(locationKeyExtra, locationKey)
            val fragment =
                Fragments.INSTANCE.newInstanceWithArgs(AllergyPagerFragment::class.java, args)
            replace(R.id.container, fragment)
        }.commit()
    }
}
