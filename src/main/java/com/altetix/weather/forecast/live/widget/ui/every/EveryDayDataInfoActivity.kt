/*
 * Opens EveryDayFragment full-screen for one DataHomeList item. start packs the item into the
 * intent extras under "argumentsKey", and onCreate reads it back under the same key and hands it
 * to the fragment through Fragments.newInstanceWithParcelable. The fragment goes into the
 * fl_base_activity container of the shared base layout.
 */
package com.altetix.weather.forecast.live.widget.ui.every

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import app.common.Fragments
import app.ui.binding.LayoutBaseActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.DataHomeList
import ui.every.EveryDayFragment

@AndroidEntryPoint
class EveryDayDataInfoActivity : Hilt_EveryDayDataInfoActivity() {

    private val binding by lazy { LayoutBaseActivityBinding.inflate(layoutInflater, null, false) }


    companion object {

        fun start(context: Context, data: DataHomeList) {
            val intent = Intent(
                context,
                EveryDayDataInfoActivity::class.java
            )
            val extras = Bundle()
            extras.putParcelable("argumentsKey", data)
            intent.putExtras(extras)
            // NEW_TASK lets start be called from a non-Activity context. CLEAR_TOP with SINGLE_TOP
            // reuses an existing instance of this activity instead of stacking a second one.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        window.navigationBarColor = Color.parseColor("#000000")
        setFinishOnTouchOutside(false) //设置点击activity以外的区域不关闭activity

        // The key must match the one written in start. If the extra is absent, getParcelableExtra
        // returns null and that null is passed on to the fragment.
        val fragment =
            Fragments.INSTANCE.newInstanceWithParcelable(
                EveryDayFragment::class.java ,
                intent.getParcelableExtra<DataHomeList>("argumentsKey")
            )
        supportFragmentManager.beginTransaction().replace(R.id.fl_base_activity, fragment).commit()

    }
}
