/*
 * Opens a screen for one DataMinutes value. start puts the value in an Intent extra. onCreate
 * copies that extra into a new arguments Bundle under the same key, passes it to a
 * DetailMinuteFragment built by Fragments.INSTANCE, and showFragment places that fragment in
 * R.id.container.
 */
package com.altetix.weather.forecast.live.widget.ui.minute

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.base.BaseFragment
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.LayoutActivityDetailMinuteBinding
import a8.DetailMinuteFragment
import app.common.Fragments

@AndroidEntryPoint
class DetailMinuteActivity : Hilt_DetailMinuteActivity() {

    companion object {
        fun start(context: Context, data: DataMinutes?) {
            // Any failure while building or launching the Intent is caught and only printed, so
            // callers get no signal that the screen did not open.
            runCatching {
                val starter = Intent(context, DetailMinuteActivity::class.java)
                starter.putExtra("argumentsKey", data)
                context.startActivity(starter)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private val binding: LayoutActivityDetailMinuteBinding by lazy {
        LayoutActivityDetailMinuteBinding.inflate(
            this.layoutInflater,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val bundle = Bundle()
        bundle.putParcelable(
            "argumentsKey", intent.getParcelableExtra(
                "argumentsKey"
            )
        )
        val fragment = Fragments.INSTANCE.newInstanceWithArgs(DetailMinuteFragment::class.java, bundle)

        // On recreation the fragment manager restores the fragment it already added, so adding
        // only on a first creation keeps a second copy out of the container.
        if (savedInstanceState == null) showFragment(fragment)
    }

    fun showFragment(mineLinkFragment: BaseFragment?) {
        mineLinkFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, it)
            transaction.commit()
        }
    }

}
