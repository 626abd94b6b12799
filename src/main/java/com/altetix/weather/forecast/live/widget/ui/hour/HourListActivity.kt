/*
 * Hosts HourListFragment for the LocListBean that start passes under "argumentsKey". Each onCreate
 * also bumps a visit counter stored through SpUtils. For users without premium, VipFeatureDialog
 * is scheduled when the counter reaches 3, 9 or 15.
 */
package com.altetix.weather.forecast.live.widget.ui.hour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.Fragments
import app.ui.binding.LayoutBaseActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import app.android.ext.SafeRunner
import android.os.Looper
import app.map.VipFeatureDialog
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class HourListActivity : Hilt_HourListActivity() {
    private val binding by lazy { LayoutBaseActivityBinding.inflate(layoutInflater, null, false) }


    companion object {

        fun start(context: Context, locationBean: LocListBean) {
            // Any Throwable from building or starting the intent is printed and swallowed, so the
            // caller gets no failure signal. This includes the exception a non-Activity context
            // raises without NEW_TASK.
            try {
                val intent = Intent(context, HourListActivity::class.java)
                intent.putExtra("argumentsKey", locationBean)
                context.startActivity(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)?.statusBarAlpha(0.3f)
            ?.init()
        // If the extra is absent, getParcelableExtra returns null.
        val fragment =
            Fragments.INSTANCE.newInstanceWithParcelable(
                HourListFragment::class.java,
                intent.getParcelableExtra("argumentsKey")
            )
        supportFragmentManager.beginTransaction().replace(R.id.fl_base_activity, fragment).commit()

        // The counter defaults to 1 and is incremented before the check. The first launch stores 2
        // and the second stores 3, which triggers the dialog. Configuration changes rerun
        // onCreate, so each recreation also counts.
        var showTime = SpUtils.factory.default.getIntValue("HourListShowPremNum",1)
        showTime++
        SpUtils.factory.default.putIntValue("HourListShowPremNum",showTime, false)
        // Offer premium to non-premium users on the 3rd, 9th and 15th visit
        if (!IapManager.instance.loadPremium()){
          if (showTime==3||showTime==9||showTime==15){
              // onCreate runs on the main thread, so Looper.myLooper() is the main looper here.
              // The dialog is requested after 1000 ms.
              SafeRunner.runDelayed({
                  this@HourListActivity.showPremiumDialog()
              },1000, Looper.myLooper())
          }
        }
    }

    /**
     * The receiver is this activity, so the dialog is shown on its own supportFragmentManager with
     * the three remaining arguments null.
     */
    private fun HourListActivity.showPremiumDialog() {
        Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, supportFragmentManager, null, null, null)
    }

}
