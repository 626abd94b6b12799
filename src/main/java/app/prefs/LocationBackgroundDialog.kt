/*
 * A two-button dialog whose view is inflated lazily, once, and reused as the fragment's view. Its
 * texts are set after that view exists. Both buttons dismiss it with state loss allowed; OK first
 * fires the background-location permission request on the host activity.
 */
package app.prefs

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.ActivityCompat
import app.ui.binding.DialogBackgroundSettingBinding
import com.altetix.weather.forecast.live.widget.R

/**
 * Written from its caller, SettingsDialog: shown when fine location is granted but background
 * location is not. OK asks for background location; cancel only closes.
 */
class LocationBackgroundDialog : AppCompatDialogFragment() {
    private val binding by lazy { DialogBackgroundSettingBinding.inflate(layoutInflater, null, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.str_location_background_title)
        binding.summary.setText(R.string.str_location_background_summary)
        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.okButton.setOnClickListener {
            // Background location is a separate permission only from Android 10 (Q) on, so on
            // older versions OK just closes the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), REQUEST_CODE
                )
            }
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The request code the host activity receives in its permission result for this request.
         */
        const val REQUEST_CODE = 22
    }
}
