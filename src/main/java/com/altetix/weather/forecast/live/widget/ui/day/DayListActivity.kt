/*
 * Shows a screen for one location by placing a DayListFragment into the base layout, handing it
 * the location passed as an intent extra. start() and onCreate() must use the same extra key
 * "argumentsKey". Each time onCreate runs, a stored counter goes up by one; for users without
 * premium, certain counter values show a VipFeatureDialog one second later.
 */
package com.altetix.weather.forecast.live.widget.ui.day

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.gyf.immersionbar.ImmersionBar
import app.common.Fragments
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LayoutBaseActivityBinding
import app.map.VipFeatureDialog
import app.android.ext.SafeRunner
import android.os.Looper

@AndroidEntryPoint
class DayListActivity : Hilt_DayListActivity() {

    private val binding: LayoutBaseActivityBinding by lazy {
        LayoutBaseActivityBinding.inflate(layoutInflater, null, false)
    }

    companion object {

        fun start(context: Context, location: LocListBean) {
            try {
                val intent = Intent(context, DayListActivity::class.java).apply {
                    putExtra("argumentsKey", location)
                }
                context.startActivity(intent)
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
        // 设置传入参数，以及放入容器中
        val fragment = Fragments.INSTANCE.newInstanceWithParcelable(DayListFragment::class.java, intent.getParcelableExtra("argumentsKey"))
        supportFragmentManager.beginTransaction().replace(R.id.fl_base_activity, fragment).commit()
        // 弹出premium 弹窗
        var showNum = SpUtils.factory.default.getIntValue("DayListShowPremNum", 1) + 1
        SpUtils.factory.default.putIntValue("DayListShowPremNum", showNum, false)
        if (!IapManager.instance.loadPremium()) {
            if (showNum == 5 || showNum == 12 || showNum == 20) {
                // The dialog is posted to this thread's looper with a 1000 ms delay.
                SafeRunner.runDelayed(Runnable {
                    Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, supportFragmentManager, null, null, null)
                }, 1000L, Looper.myLooper())
            }
        }
    }

}
