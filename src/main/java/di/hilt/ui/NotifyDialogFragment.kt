/*
 * Shows a dialog that previews one NotifiesBean and asks the user to apply it. The companion show
 * builds the instance, puts the bean in its arguments under "argumentsKey" and attaches the
 * callback. onCreate reads the bean back into theme, and onViewCreated loads its preview image and
 * wires both buttons. Apply passes the bean to confirmListener and then dismisses; close only
 * dismisses.
 */
package di.hilt.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.altetix.weather.forecast.live.widget.ui.theme.NotifiesBean
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DialogApplyFinishBinding

@AndroidEntryPoint
class NotifyDialogFragment : HiltAppCompatActivity() {
    /**
     * Restored from arguments in onCreate; if it stays null, no preview loads and the apply button
     * gets no listener.
     */
    var theme: NotifiesBean? = null
    val binding by lazy {
        DialogApplyFinishBinding.inflate(this.layoutInflater, null, false)
    }

    /**
     * Set only by show and never put into the arguments bundle; when it is null, apply just
     * dismisses.
     */
    var confirmListener: ((NotifiesBean) -> Unit)? = null

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            bean: NotifiesBean?,
            callback: (NotifiesBean) -> Unit
        ) {
            try {
                // A null bean returns before any dialog exists, so the callback can never run for
                // it.
                if (bean == null) return

                val fragment = NotifyDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("argumentsKey", bean)
                fragment.arguments = bundle
                fragment.confirmListener = callback
                fragment.show(fragmentManager, "")
            } catch (throwable: Throwable) {
                // Failures while building or showing are printed and swallowed, so the caller gets
                // no sign that nothing appeared.
                throwable.printStackTrace()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme = arguments?.getParcelable("argumentsKey")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Removes the title bar and makes the window background transparent, so only the
            // layout's own background shows; skipped when dialog is null.
            dialog?.let {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        theme?.let { bean ->
            Glide.with(this).load(bean.preview).into(binding.imgPreview)
            binding.btnApply.setOnClickListener {
                this.onConfirmClicked(
                    bean,
                    it
                )
            }
        }
        // Wired outside the let block, so close works even when theme is null.
        binding.btnClose.setOnClickListener { this.onCancelClicked(it) }
    }

    private fun onConfirmClicked(bean: NotifiesBean, view: View) {
        confirmListener?.invoke(bean)
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

}
