/*
 * Hosts SettingsFragment: onCreate inflates the shared base layout, sets a translucent status bar
 * and adds the fragment into R.id.fl_base_activity on a first creation only.
 */
package com.altetix.weather.forecast.live.widget.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.LayoutBaseActivityBinding
import app.prefs.SettingsFragment
import app.common.Fragments

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, SettingsActivity::class.java)
            context.startActivity(starter)
        }
    }


    private val binding: LayoutBaseActivityBinding by lazy {
        LayoutBaseActivityBinding.inflate(
            this.layoutInflater,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()

        val mineLinkFragment = Fragments.INSTANCE.newInstance(SettingsFragment::class.java)
        val transaction = supportFragmentManager.beginTransaction()
        // When savedInstanceState is not null nothing is added, and the commit below commits an
        // empty transaction, which leaves the fragment restored by the fragment manager in place.
        // The !! throws if Fragments.INSTANCE.newInstance returns null.
        if (savedInstanceState == null) transaction.add(
            R.id.fl_base_activity,
            mineLinkFragment!!
        )
        transaction.commit()
    }

}
