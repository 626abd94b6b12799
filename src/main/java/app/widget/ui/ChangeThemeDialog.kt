/*
 * Shows a confirm-or-decline dialog whose text and callbacks are set as plain properties before it
 * is shown. Nothing is saved in arguments, so an instance the system recreates has a null message
 * and closes itself at once.
 */
package app.widget.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.binding.ChangeThemeDialogBinding
import app.common.ExtsKt

class ChangeThemeDialog : AppCompatDialogFragment() {
    var allowCancel = true
    var message: String? = null
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * Inflated on first access with no parent and kept for the fragment's life, so a recreated
     * view reuses this layout.
     */
    private val binding: ChangeThemeDialogBinding by lazy {
        ChangeThemeDialogBinding.inflate(layoutInflater, null, false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelCallback?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Removing the title and clearing the window background are best-effort; a failure is
        // printed and the view is still returned.
        runCatching {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.onFailure(Throwable::printStackTrace)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelCallback = null
        confirmCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (message == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.mtvTitle.text = message
        // Declining runs cancelCallback once and clears it before dismissing; a plain dismiss does
        // not pass through onCancel, so the callback is not run twice.
        ExtsKt.setOnClickDelayListener(binding.mtvNoThanks, 200) {
            cancelCallback?.invoke()
            cancelCallback = null
            dismissAllowingStateLoss()
        }

        ExtsKt.setOnClickDelayListener(binding.mtvOk, 200) {
            confirmCallback?.invoke()
            dismissAllowingStateLoss()
        }

    }
}
