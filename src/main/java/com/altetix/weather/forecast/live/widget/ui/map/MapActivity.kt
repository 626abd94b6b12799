/*
 * Shows a map screen for one location. A caller uses start to put a LocListBean into an Intent.
 * onCreate reads that bean back and hands it to Fragments.INSTANCE.newInstanceWithParcelable. The
 * resulting MapTabsFragment is placed in the fl_base_activity container.
 */
package com.altetix.weather.forecast.live.widget.ui.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.gyf.immersionbar.ImmersionBar
import app.common.Fragments
import app.ui.binding.MapActivityBinding
import app.map.MapTabsFragment

@AndroidEntryPoint
class MapActivity : Hilt_MapActivity() {
    lateinit var bean: LocListBean
    val binding: MapActivityBinding by lazy {
        MapActivityBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        const val EXTRA_LOCATION: String = "KEY_LOCATION"

        fun start(context: Context, bean: LocListBean?) {
            // On a null bean, start returns without launching anything, so intents built here
            // always carry the extra that onCreate unwraps with !!.
            if (null == bean) return

            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra(EXTRA_LOCATION, bean)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()

        // The bean must be assigned before showMapFragment runs, which reads it. An intent without
        // the extra throws NullPointerException here.
        bean = intent.getParcelableExtra(EXTRA_LOCATION)!!
        showMapFragment()
    }

    fun showMapFragment() {
        var fragmentTransaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
        // replace drops any fragment already in the container. So each onCreate, including after
        // recreation, ends with exactly one MapTabsFragment there.
        fragmentTransaction.replace(
            R.id.fl_base_activity,
            Fragments.INSTANCE.newInstanceWithParcelable(MapTabsFragment::class.java, bean)
        )
        fragmentTransaction.commit()
    }
}
