/*
 * A dialog that previews one IconTheme passed in its arguments. show creates the fragment, stores
 * the theme under Fragments.KEY_ARGS, sets the listener and shows it. onViewCreated reads the
 * theme back, draws its preview and wires two buttons. Apply gives the theme to confirmListener,
 * and both apply and close dismiss the dialog, allowing state loss.
 */
package icon

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.common.Fragments
import app.ui.binding.DialogBackgroundFinishBinding
import com.altetix.weather.forecast.live.widget.ui.theme.icon.IconTheme
import dagger.hilt.android.AndroidEntryPoint

/** Shows an icon theme's preview; its apply button hands the theme to the listener. */
@AndroidEntryPoint
class IconAppCompatDialogFragment : Hilt_IconAppCompatDialogFragment() {
    var confirmListener: ((IconTheme) -> Unit)? = null

    val binding by lazy {
        DialogBackgroundFinishBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, theme: IconTheme, callback: (IconTheme) -> Unit) {
            val fragment = IconAppCompatDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable(Fragments.KEY_ARGS, theme) }
            // The listener is kept only in this field, not in the arguments, so a dialog the
            // system recreates has none, and its apply button then only closes.
            fragment.confirmListener = callback
            fragment.show(fragmentManager, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Drops the title bar and clears the window background, so that only the inflated layout
        // is visible.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = Fragments.INSTANCE.getParcelableArg<IconTheme>(this)
        theme?.let { binding.preview.setImageResource(it.preview) }
        binding.applyButton.setOnClickListener {
            theme?.let { confirmListener?.invoke(it) }
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
