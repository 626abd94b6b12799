/*
 * Shows an expanded air quality view for one location. start stores the location under
 * "argumentsKey" and prints and swallows any launch error. onCreate forwards that parcelable
 * unchanged in a new Bundle to an AqiMoreFragment, which is added only on a first creation.
 */
package com.altetix.weather.forecast.live.widget.ui.aqi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.base.BaseFragment
import app.common.Fragments
import app.ui.binding.LayoutActivityDetailMinuteBinding
import airquality.AqiMoreFragment
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class AirMoreActivity : Hilt_AirMoreActivity() {

    private val binding by lazy {
        LayoutActivityDetailMinuteBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        fun start(context: Context, localtionBean: LocListBean) {
            try {
                val starter = Intent(context, AirMoreActivity::class.java)
                starter.putExtra("argumentsKey", localtionBean)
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
        val args = Bundle()
        // Read as a plain Parcelable, so its type is not checked here. A missing extra yields
        // null, which is still put into the Bundle.
        val input = intent.getParcelableExtra<Parcelable>("argumentsKey")
        args.putParcelable("argumentsKey", input)
        val fragment = Fragments.INSTANCE.newInstanceWithArgs(AqiMoreFragment::class.java, args)
        if (savedInstanceState == null) showFragment(fragment)
    }


    /**
     * Returns without a transaction when given null. Otherwise it adds rather than replaces, so
     * two calls would stack two fragments in the container.
     */
    fun showFragment(fragment: BaseFragment?) {
        if (fragment == null) {
            return
        }
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }
}
