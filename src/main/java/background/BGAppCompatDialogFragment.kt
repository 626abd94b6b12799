/*
 * A dialog fragment that previews one BGTheme and hands it to a callback. show() builds the
 * fragment, puts the theme in its arguments under Fragments.KEY_ARGS, sets the callback and shows
 * the dialog. onViewCreated reads the theme back and wires both buttons; either button dismisses
 * the dialog.
 */
package background

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.common.Fragments
import app.ui.binding.ThemeBgApplyDialogBinding
import com.altetix.weather.forecast.live.widget.ui.theme.background.BGTheme
import dagger.hilt.android.AndroidEntryPoint

/** Shows a background theme's preview; its apply button hands the theme to the listener. */
@AndroidEntryPoint
class BGAppCompatDialogFragment : Hilt_BGAppCompatDialogFragment() {
    /**
     * Kept only in memory, not in the arguments, so a dialog rebuilt by the system has no listener
     * and its apply button just dismisses.
     */
    var confirmListener: ((BGTheme) -> Unit)? = null

    /**
     * Created once on first access with no parent, so every onCreateView call returns the same
     * root view.
     */
    val binding by lazy {
        ThemeBgApplyDialogBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, theme: BGTheme, callback: (BGTheme) -> Unit) {
            val fragment = BGAppCompatDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable(Fragments.KEY_ARGS, theme) }
            fragment.confirmListener = callback
            fragment.show(fragmentManager, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog is null when the fragment is not shown as a dialog; otherwise the title bar is
        // dropped and the window made transparent, so only the layout's own background shows.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments lack a theme; then no preview is set and apply only dismisses.
        val theme = Fragments.INSTANCE.getParcelableArg<BGTheme>(this)
        theme?.let { binding.previewImage.setImageResource(it.preview) }
        binding.applyButton.setOnClickListener {
            theme?.let { confirmListener?.invoke(it) }
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
