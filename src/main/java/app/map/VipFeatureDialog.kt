/*
 * Shows a dialog with three purchase options and reports the chosen one through the event bus.
 * onViewCreated wires a click on each option row to a handler that records selectedType and
 * redraws the check marks through updateCheckState. The purchase row passes the recorded type to
 * reportSelection and then dismisses. Option labels are replaced by IapManager values when those
 * are non-null, and analytics events record each showing. selectedType is the only state shared
 * between the option handlers and the purchase action.
 */
package app.map

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.Analytics
import app.rx.schedulers.EventBus
import app.rx.schedulers.Flag
import app.ui.binding.DialogPremiumProBinding
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.util.IapManager

@AndroidEntryPoint
class VipFeatureDialog : HiltActivityBase() {

    /**
     * Starts at 0, so pressing purchase before tapping any option reports type 0 and posts
     * Flag(7). The marks seen on opening come from the layout, since updateCheckState is not
     * called until a tap.
     */
    var selectedType = 0

    private val binding: DialogPremiumProBinding by lazy {
        DialogPremiumProBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window's own background transparent, so only the inflated layout draws
        // behind the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlMvRemoveAdOption.setOnClickListener(::onTypeTwoClick)
        binding.rlMvPremiumOption.setOnClickListener(::onTypeOneClick)
        binding.rlMvPremiumAdOption.setOnClickListener(::onTypeZeroClick)
        binding.ivMvClose.setOnClickListener(::onCloseClick)
        binding.rlPurchase.setOnClickListener(::onSaveClick)

        // Each non-null IapManager value replaces one option label and logs VipFeatureDialogOK, so
        // that event is logged zero to three times per opening.
        IapManager.instance.getProductId()?.let {
            binding.tvMvRemoveAdOption.text = it
            Analytics.INSTANCE.logEventWithParam("VipFeatureDialogOK", null, null)
        }

        IapManager.instance.getOrderId()?.let {
            binding.tvMvPremiumOption.text = it
            Analytics.INSTANCE.logEventWithParam("VipFeatureDialogOK", null, null)
        }

        IapManager.instance.getPurchaseToken()?.let {
            binding.tvMvPremiumAdOption.text = it
            Analytics.INSTANCE.logEventWithParam("VipFeatureDialogOK", null, null)
        }

        // Logged once per view creation, after the three label checks.
        Analytics.INSTANCE.logEventWithParam("VipFeatureDialogShow", null, null)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Posts the event for the stored type, then closes the dialog even when reportSelection posts
     * nothing.
     */
    private fun onSaveClick(view: View) {
        reportSelection(selectedType)
        dismissAllowingStateLoss()
    }

    /**
     * Each option handler stores its type for the purchase button before redrawing, so the marks
     * and the reported value always agree after a tap.
     */
    private fun onTypeTwoClick(view: View) {
        selectedType = 2
        updateCheckState(2)
    }

    private fun onTypeOneClick(view: View) {
        selectedType = 1
        updateCheckState(1)
    }

    private fun onTypeZeroClick(view: View) {
        selectedType = 0
        updateCheckState(0)
    }

    /**
     * Each case sets the four feature check icons and marks exactly one of the three option rows
     * as checked. Type 2 shows only the ad check, type 1 shows every check except the ad one, and
     * type 0 shows all four. Any other value leaves the views unchanged.
     */
    private fun updateCheckState(choosedType: Int) {
        when (choosedType) {
            2 -> {
                binding.ivMvHourCheck.visibility = View.GONE
                binding.ivMvDayCheck.visibility = View.GONE
                binding.ivMvRadarCheck.visibility = View.GONE
                binding.ivMvAdCheck.visibility = View.VISIBLE

                binding.ivMvRemoveAdOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_checked)
                )

                binding.ivMvPremiumOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_uncheck)
                )

                binding.ivMvPremiumAdOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_uncheck)
                )
            }
            1 -> {
                binding.ivMvHourCheck.visibility = View.VISIBLE
                binding.ivMvDayCheck.visibility = View.VISIBLE
                binding.ivMvRadarCheck.visibility = View.VISIBLE
                binding.ivMvAdCheck.visibility = View.GONE

                binding.ivMvRemoveAdOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_uncheck)
                )

                binding.ivMvPremiumOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_checked)
                )

                binding.ivMvPremiumAdOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_uncheck)
                )
            }
            0 -> {
                binding.ivMvHourCheck.visibility = View.VISIBLE
                binding.ivMvDayCheck.visibility = View.VISIBLE
                binding.ivMvRadarCheck.visibility = View.VISIBLE
                binding.ivMvAdCheck.visibility = View.VISIBLE

                binding.ivMvRemoveAdOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_uncheck)
                )

                binding.ivMvPremiumOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_uncheck)
                )

                binding.ivMvPremiumAdOption.setImageDrawable(
                    requireActivity().getDrawable(R.mipmap.ic_minute_check_sign_checked)
                )
            }
        }
    }

    /**
     * Maps the selection to a Flag on the event bus: 2 posts Flag(4), 1 posts Flag(6) and 0 posts
     * Flag(7). Any other value posts nothing.
     */
    private fun reportSelection(choosedType: Int) {
        when (choosedType) {
            2 -> {
                EventBus.INSTANCE.post(Flag(4))
                dismissAllowingStateLoss()
            }
            1 -> {
                EventBus.INSTANCE.post(Flag(6))
            }
            0 -> {
                EventBus.INSTANCE.post(Flag(7))
            }
        }
    }
}
