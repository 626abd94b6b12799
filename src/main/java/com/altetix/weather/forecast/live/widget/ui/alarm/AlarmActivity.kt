/*
 * Hosts the alarm detail screen. start packs an alert model and a location into the launching
 * intent, and onCreate copies both parcelables into a fresh Bundle under the same keys and hands
 * it to a new AlarmFragment. The fragment is added only when there is no saved state, because
 * after recreation the fragment manager restores the existing one itself.
 */
package com.altetix.weather.forecast.live.widget.ui.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import alarm.AlarmFragment
import app.common.Fragments
import app.ui.binding.AlarmActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class AlarmActivity : Hilt_AlarmActivity() {

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate, so the views
     * exist before the toolbar is looked up.
     */
    val binding by lazy {
        AlarmActivityBinding.inflate(layoutInflater, null, false)
    }

    companion object {

        const val locationExtra = "location"

        fun start(context: Context, locationModel: LocListBean, alertModel: AlarmModel) {
            val starter = Intent(context, AlarmActivity::class.java)
            // onCreate reads this same literal key back, so the two strings must stay identical.
            starter.putExtra("argumentsKey", alertModel)
            starter.putExtra(locationExtra, locationModel)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            ?.statusBarAlpha(0.3f)
            ?.init()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val args = Bundle()
        val alertModel = intent.getParcelableExtra<Parcelable>("argumentsKey")
        args.putParcelable("argumentsKey", alertModel)

        val location = intent.getParcelableExtra<Parcelable>(locationExtra)
        args.putParcelable(locationExtra, location)

        val fragment = Fragments.INSTANCE.newInstanceWithArgs(AlarmFragment::class.java, args)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fl_base_activity, fragment).commit()
    }
}
