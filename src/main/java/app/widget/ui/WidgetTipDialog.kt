/*
 * Shows a one-button tip dialog and records in the preferencesConfig store that the tip was shown,
 * which isTipShown reads back. The flag is written as soon as the fragment is created, not when OK
 * is pressed, so closing the dialog any other way still counts as shown.
 */
package app.widget.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.altetix.weather.forecast.live.widget.util.SpUtils
import app.ui.binding.LayoutWidgetTipBinding

class WidgetTipDialog : AppCompatDialogFragment() {
    val binding by lazy { LayoutWidgetTipBinding.inflate(layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpUtils.factory.getOrCreate("preferencesConfig", 0).putBooleanValue(SHOW_FLAG_KEY, true, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Failures here are swallowed without logging; the layout is returned either way.
        runCatching {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val SHOW_FLAG_KEY = "WIDGET_TIP_DIALOG_SHOW"

        /**
         * Defaults to false when the key has never been written.
         */
        fun isTipShown() = SpUtils.factory.getOrCreate("preferencesConfig", 0)
            .getBooleanValue(SHOW_FLAG_KEY, false)
    }
}
