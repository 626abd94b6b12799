/*
 * Hosts TabbedPagerFragment under a toolbar with an up arrow and logs an analytics event each time
 * onCreate runs. It also keeps a process-wide firstOpen flag in its companion that other code can
 * read and set.
 */
package com.altetix.weather.forecast.live.widget.ui.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.WidgetActivityBinding
import app.common.Analytics
import app.common.Fragments
import app.widget.ui.TabbedPagerFragment

@AndroidEntryPoint
class WidgetListActivity : Hilt_WidgetListActivity() {
    companion object {

        /**
         * Lives in the companion, so every instance shares it and it lasts as long as the process;
         * onCreate resets it to false.
         */
        private var firstOpen: Boolean = false

        fun isFirstOpen(): Boolean {
            return firstOpen
        }

        fun setFirstOpen(firstOpen: Boolean) {
            Companion.firstOpen = firstOpen
        }

        fun start(context: Context) {
            try {
                // Any failure to start the activity is swallowed without a log.
                context.startActivity(Intent(context, WidgetListActivity::class.java))
            } catch (e: Exception) {
            }
        }
    }

    val binding: WidgetActivityBinding by lazy {
        WidgetActivityBinding.inflate(
            this.layoutInflater,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Analytics.INSTANCE.logEventWithParam("FE_SHOW_THEME_ACTIVITY", null, null)
        firstOpen = false

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = Fragments.INSTANCE.newInstance(TabbedPagerFragment::class.java)
        // Using replace rather than add means that on recreation the restored fragment in the
        // container is removed and a new one is put in its place.
        transaction.replace(
            R.id.fl_base_activity,
            fragment
        )
        transaction.commit()
    }

}
