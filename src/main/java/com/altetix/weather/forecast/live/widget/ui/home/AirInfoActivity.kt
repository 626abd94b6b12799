/*
 * Shows AirLevelFragment below a toolbar that has an up arrow. start launches it with no extras.
 * onCreate makes the status bar translucent at 0.3 alpha, blanks the toolbar title and adds the
 * fragment only on a fresh launch.
 */
package com.altetix.weather.forecast.live.widget.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.common.Fragments
import app.ui.binding.AirInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.home.AirLevelFragment
import com.altetix.weather.forecast.live.widget.R
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class AirInfoActivity : Hilt_AirInfoActivity() {
    val binding by lazy { AirInfoBinding.inflate(layoutInflater, null, false) }


    companion object {

        fun start(activity: Context) {
            val intent = Intent(
                activity,
                AirInfoActivity::class.java
            )
            activity.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()
        clearTitle()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment: AirLevelFragment = Fragments.INSTANCE.newInstance(
            AirLevelFragment::class.java
        )
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would duplicate it. The transaction is committed even when it is empty.
        if (savedInstanceState == null) transaction.add(R.id.fl_base_activity, fragment)
        transaction.commit()
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar on the line above having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    fun clearTitle() {
        binding.toolbar.title = ""
    }
}
