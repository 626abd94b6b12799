/*
 * Shows a borderless message dialog with cancel, OK and map buttons plus an optional checkbox, and
 * reports which button was pressed through callbacks the caller supplies. The caller must set
 * message, the callbacks and the two visibility flags before the view is created, because
 * onViewCreated reads them only once. If there is no message, the dialog closes itself. Cancel and
 * OK also try to show an interstitial after closing, and ticking the checkbox writes its state
 * straight into AppSettings.
 */
package app.city

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import dagger.hilt.android.AndroidEntryPoint
import app.common.ExtsKt
import app.prefs.AppSettings
import app.ui.binding.AddCityBinding
import com.altetix.weather.forecast.live.widget.ads.InterstInstance

@AndroidEntryPoint
class LocationDialogFragment : HiltLayoutFragment() {
    /**
     * Inflated once on first access with no parent, so onCreateView returns the same root every
     * time it is asked.
     */
    private val binding by lazy {
        AddCityBinding.inflate(layoutInflater, null, false)
    }
    var onCancelCallback: (() -> Unit)? = null
    var onMapCallback: (() -> Unit)? = null
    var onOkCallback: (() -> Unit)? = null
    var message: String? = null
    var showCheckBox = true
    var showMapButton = true

    /**
     * A cancel that does not come from the cancel button lands here. The cancel button nulls the
     * callback after calling it, so this path cannot fire it a second time.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // Window features must be requested before the dialog's content is set. Any failure
            // here is only logged, so the view is still returned.
            dialog?.also { d ->
                d.requestWindowFeature(Window.FEATURE_NO_TITLE)
                d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onCancelCallback = null
        onOkCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (message == null) {
            dismissAllowingStateLoss()
        } else {
            binding.mtvTitle.text = message
            ExtsKt.setOnClickDelayListener(binding.tvNo, 200L) {
                onCancelCallback?.invoke()
                onCancelCallback = null
                dismissAllowingStateLoss()
                try {
                    // requireActivity throws when the fragment is no longer attached, and the
                    // catch swallows that along with any failure from the ad call.
                    InterstInstance.showInterstcustom(requireActivity()) {}
                } catch (ignore: Throwable) {
                    ignore.printStackTrace()
                }
            }

            ExtsKt.setOnClickDelayListener(binding.mtvOk, 200L) {
                onOkCallback?.invoke()
                dismissAllowingStateLoss()
                try {
                    InterstInstance.showInterstcustom(requireActivity()) {}
                } catch (ignore: Throwable) {
                    ignore.printStackTrace()
                }
            }

            ExtsKt.setOnClickDelayListener(binding.btnMap, 200L) {
                onMapCallback?.invoke()
                dismissAllowingStateLoss()
            }

            binding.checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
            binding.btnMap.visibility = if (showMapButton) View.VISIBLE else View.GONE
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                saveCheckPreference(buttonView, isChecked)
            }
        }
    }

    companion object {

        /**
         * The button argument is ignored; only the checked state is stored.
         */
        fun saveCheckPreference(buttonView: CompoundButton?, isChecked: Boolean) {
            AppSettings.INSTANCE.setDialogShow(isChecked)
        }
    }
}
