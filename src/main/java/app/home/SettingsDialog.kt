/*
 * Presents a settings screen in which the user picks units for temperature, wind, pressure,
 * precipitation and visibility, plus the time and date formats. Each choice opens a single-choice
 * alert that lists the options and checks the current value from AppSettings. The chosen position
 * is passed to SettingsViewModel, and the dialog does not write labels itself. Instead, observers
 * on the AppSettings LiveData fields call the companion label updaters with each new index.
 * onViewCreated must run before any picker opens, because it sets viewModel. onResume decides
 * whether the background-location row is shown.
 */
package app.home

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.common.Fragments
import app.common.ExtsKt
import app.prefs.LocationBackgroundDialog
import app.prefs.SettingsViewModel
import app.prefs.AppSettings
import app.ui.binding.SettingsDialogBinding
import com.altetix.weather.forecast.live.widget.R

@AndroidEntryPoint
class SettingsDialog : HiltActivityBase() {
    /**
     * Lazy, so the layout is inflated on first access, normally when onCreateView returns
     * rootScroll. The companion updaters read this same instance, so their labels land in the view
     * that was returned. The layout is inflated with a null parent and is not attached to it.
     */
    val binding by lazy {
        SettingsDialogBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Assigned in onViewCreated. The show*Dialog methods read it inside their item callbacks, so
     * reaching them before that point throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel

    override fun onAttach(context: Context) {
        // Any exception from super.onAttach is caught and dropped without logging, so attachment
        // carries on as if it had succeeded.
        try {
            super.onAttach(context)
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Strips the title and makes the window background transparent so only the layout's own
        // background shows. When dialog is null, the apply block is skipped. Any throwable is
        // printed, and the view is still returned.
        try {
            dialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return binding.rootScroll
    }

    override fun onResume() {
        super.onResume()
        try {
            // Background location is a separate permission from Android Q onward. On earlier
            // versions the row is always hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val checkFine = ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                // A value of 0 is PackageManager.PERMISSION_GRANTED. The row is first made visible
                // and then hidden again if background access is also granted. With fine granted
                // and background denied, the row stays visible. With both granted, it is gone.
                // With fine denied, it is gone. Because this runs on every resume, returning from
                // the system permission screen refreshes the row.
                if (checkFine == 0) {
                    binding.lyLocationBackground.visibility = View.VISIBLE
                    val check = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    if (check == 0) {
                        binding.lyLocationBackground.visibility = View.GONE
                    }
                } else {
                    binding.lyLocationBackground.visibility = View.GONE
                }
            } else {
                binding.lyLocationBackground.visibility = View.GONE
            }
        } catch (e: Throwable) {
            // A failure here is only printed, and the row keeps whatever visibility it had before.
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this component through ViewModelProvider(this), so every picker below writes
        // through the same instance.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // Each row opens its picker through ExtsKt.setOnClickDelayListener with 200 as its second
        // argument.
        ExtsKt.setOnClickDelayListener(binding.drawerTempUnit, 200) {
            showTempUnitDialog()
        }
        ExtsKt.setOnClickDelayListener(binding.lyWindUnit, 200) {
            showWindUnitDialog()
        }
        ExtsKt.setOnClickDelayListener(binding.drawerPressureUnit, 200) {
            showPressureUnitDialog()
        }
        ExtsKt.setOnClickDelayListener(binding.drawerPrecipUnit, 200) {
            showPrecipUnitDialog()
        }
        ExtsKt.setOnClickDelayListener(binding.drawerVisibilityUnit, 200) {
            showVisibilityUnitDialog()
        }
        ExtsKt.setOnClickDelayListener(binding.lyTimeUnit, 200) {
            showTimeFormatDialog()
        }
        ExtsKt.setOnClickDelayListener(binding.lyDateUnit, 200) {
            showDateFormatDialog()
        }
        // Opens LocationBackgroundDialog on parentFragmentManager and then dismisses this screen.
        // dismissAllowingStateLoss lets the dismissal go through even after instance state has
        // been saved.
        ExtsKt.setOnClickDelayListener(binding.lyLocationBackground, 200) {
            Fragments.INSTANCE.showDialog(
                LocationBackgroundDialog::class.java,
                parentFragmentManager, null, null, null
            )
            dismissAllowingStateLoss()
        }
        // The OK button only closes the screen. Every choice has already been handed to viewModel
        // when it was picked.
        ExtsKt.setOnClickDelayListener(binding.mtvOk, 200) {
            dismissAllowingStateLoss()
        }
        // Observers are bound to viewLifecycleOwner. They fire with the current value once the
        // view is started and again after each change, so labels show saved values on open and
        // update after each picker choice. They stop when the view is destroyed.
        AppSettings.INSTANCE.apply {
            tempUnitLiveData.observe(viewLifecycleOwner) {
                updateTempUnitLabel(this@SettingsDialog,it)
            }
            weedUnitLiveData.observe(viewLifecycleOwner) {
                updateWindUnitLabel(this@SettingsDialog,it)
            }
            updateHourFormatLiveData.observe(viewLifecycleOwner) {
                updateTimeUnitLabel(this@SettingsDialog,it)
            }
            updateDateFormatLiveData.observe(viewLifecycleOwner) {
                updateDateUnitLabel(this@SettingsDialog,it)
            }
            precipitationUnitLiveData.observe(viewLifecycleOwner) {
                updatePrecipUnitLabel(this@SettingsDialog,it)
            }
            visibilityUnitLiveData.observe(viewLifecycleOwner) {
                updateVisibilityUnitLabel(this@SettingsDialog,it)
            }
            pressureUnitLiveData.observe(viewLifecycleOwner) {
                updatePressureUnitLabel(this@SettingsDialog,it)
            }
        }
    }

    /**
     * The checked item is AppSettings.INSTANCE.updateDateFormat. Item order must match
     * updateDateUnitLabel: position 0 is dd_mm_yyyy, 1 is mm_dd_yyyy and 2 is yyyy_mm_dd. The
     * position is stored unchanged.
     */
    fun showDateFormatDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_set_date_system)
            .setSingleChoiceItems(
                arrayOf(
                    getString(R.string.str_dd_mm_yyyy),
                    getString(R.string.str_mm_dd_yyyy),
                    getString(R.string.str_yyyy_mm_dd)
                ), AppSettings.INSTANCE.updateDateFormat
            ) { dialog, position ->
                viewModel.setDateFormat(position)
                dialog.dismiss()
            }.show()
    }

    /**
     * Four options at positions 0 to 3, in the same order updatePrecipUnitLabel decodes them. For
     * example, picking the third item stores 2, which is shown as the inch string.
     */
    private fun showPrecipUnitDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_preci_pitation_unit)
            .setSingleChoiceItems(
                arrayOf(
                    getString(R.string.str_precip_cm),
                    getString(R.string.str_precip_mm),
                    getString(R.string.str_precip_in),
                    getString(R.string.str_precip_percent)
                ), AppSettings.INSTANCE.precipitationUnit
            ) { dialog, position ->
                viewModel.setPrecipitationUnit(position)
                dialog.dismiss()
            }.show()
    }

    /**
     * Both the options and the label text come from R.array.str_array_pressure_unit, so a stored
     * position always names the same entry in both places.
     */
    private fun showPressureUnitDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_pressure_unit)
            .setSingleChoiceItems(
                R.array.str_array_pressure_unit,
                AppSettings.INSTANCE.pressureUnit
            ) { dialog, position ->
                viewModel.setPressureUnit(position)
                dialog.dismiss()
            }.show()
    }

    /**
     * Any position other than 0 is stored as 1. For example, position 2 becomes 1 and is shown as
     * Fahrenheit.
     */
    private fun showTempUnitDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_temp_unit)
            .setSingleChoiceItems(
                R.array.str_array_temp_unit,
                AppSettings.INSTANCE.tempUnit
            ) { dialog, position ->
                viewModel.setTempUnit(if (position == 0) 0 else 1)
                dialog.dismiss()
            }.show()
    }

    /**
     * Position 0 means 12-hour and 1 means 24-hour, matching updateTimeUnitLabel.
     */
    fun showTimeFormatDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_set_hour_system)
            .setSingleChoiceItems(
                arrayOf(
                    getString(R.string.str_hour_system_12),
                    getString(R.string.str_hour_system_24)
                ), AppSettings.INSTANCE.updateHourFormat
            ) { dialog, position ->
                viewModel.setHourFormat(position)
                dialog.dismiss()
            }.show()
    }

    /**
     * Position 0 is km, 1 is mile and 2 is m, matching updateVisibilityUnitLabel.
     */
    private fun showVisibilityUnitDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_set_unit_visibility)
            .setSingleChoiceItems(
                arrayOf(
                    getString(R.string.str_km),
                    getString(R.string.str_mile),
                    getString(R.string.str_m)
                ), AppSettings.INSTANCE.visibilityUnit
            ) { dialog, position ->
                viewModel.setVisibilityUnit(position)
                dialog.dismiss()
            }.show()
    }

    /**
     * The wind unit is stored in and read from the field named weedUnit. The label side decodes
     * only positions 0 to 3 of the array.
     */
    private fun showWindUnitDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_wind_unit)
            .setSingleChoiceItems(
                R.array.str_array_wind_unit,
                AppSettings.INSTANCE.weedUnit
            ) { dialog, position ->
                viewModel.setWindUnit(position)
                dialog.dismiss()
            }.show()
    }

    companion object {
        /**
         * Only 0 gives Celsius. Null and every other value give Fahrenheit.
         */
        fun updateTempUnitLabel(settingsDialog: SettingsDialog, it: Int?){
            settingsDialog.binding.mtvTempUnit.text = if (it == 0) settingsDialog.getString(R.string.str_temp_c)
            else settingsDialog.getString(R.string.str_temp_f)
        }

        fun updateWindUnitLabel(settingsDialog: SettingsDialog, it: Int?) {
            // 0 is km/h, 1 is mph, 2 is m/s and 3 is knots. Null or any other value leaves the
            // previous text in place.
            when (it) {
                0 -> {
                    settingsDialog.binding.tvWindUnit.setText(R.string.str_kmh)
                }
                1 -> {
                    settingsDialog.binding.tvWindUnit.setText(R.string.str_mph)
                }
                2 -> {
                    settingsDialog.binding.tvWindUnit.setText(R.string.str_ms)
                }
                3 -> {
                    settingsDialog.binding.tvWindUnit.setText(R.string.str_kt)
                }
            }
        }

        fun updateTimeUnitLabel(settingsDialog: SettingsDialog, it: Int?) {
            // A value other than 0 or 1, including null, leaves the label unchanged.
            when (it) {
                0 -> {
                    settingsDialog.binding.tvTimeunit.setText(R.string.str_hour_system_12)
                }
                1 -> {
                    settingsDialog.binding.tvTimeunit.setText(R.string.str_hour_system_24)
                }
            }
        }

        fun updateDateUnitLabel(settingsDialog: SettingsDialog, it: Int?) {
            // The indices line up with the items built in showDateFormatDialog. Unmatched values,
            // including null, keep the old text.
            when (it) {
                0 -> {
                    settingsDialog.binding.tvDateunit.setText(R.string.str_dd_mm_yyyy)
                }
                1 -> {
                    settingsDialog.binding.tvDateunit.setText(R.string.str_mm_dd_yyyy)
                }
                2 -> {
                    settingsDialog.binding.tvDateunit.setText(R.string.str_yyyy_mm_dd)
                }
            }
        }

        fun updatePrecipUnitLabel(settingsDialog: SettingsDialog, it: Int?) {
            // Four branches mirror the four picker entries. A value of 4 or null does nothing.
            when (it) {
                0 -> {
                    settingsDialog.binding.tvPrecipUnit.setText(R.string.str_precip_cm)
                }
                1 -> {
                    settingsDialog.binding.tvPrecipUnit.setText(R.string.str_precip_mm)
                }
                2 -> {
                    settingsDialog.binding.tvPrecipUnit.setText(R.string.str_precip_in)
                }
                3 -> {
                    settingsDialog.binding.tvPrecipUnit.setText(R.string.str_precip_percent)
                }
            }
        }

        fun updateVisibilityUnitLabel(settingsDialog: SettingsDialog, it: Int?) {
            // Mirrors showVisibilityUnitDialog. Values outside 0 to 2 leave the label as it was.
            when (it) {
                0 -> {
                    settingsDialog.binding.tvVisibilityUnit.setText(R.string.str_km)
                }
                1 -> {
                    settingsDialog.binding.tvVisibilityUnit.setText(R.string.str_mile)
                }
                2 -> {
                    settingsDialog.binding.tvVisibilityUnit.setText(R.string.str_m)
                }
            }
        }

        /**
         * Takes a non-null Int, unlike the other updaters. Any index at or beyond the array size
         * falls back to entry 0. For example, with three entries, 3 or 7 both show the first
         * entry, while 1 shows the second.
         */
        fun updatePressureUnitLabel(settingsDialog: SettingsDialog, it: Int) {
            val array = settingsDialog.resources.getTextArray(R.array.str_array_pressure_unit)
            if (it>=array.size){
                settingsDialog.binding.tvPressureUnit.text =
                    settingsDialog.resources.getTextArray(R.array.str_array_pressure_unit)[0]
            } else {
                settingsDialog.binding.tvPressureUnit.text =
                    settingsDialog.resources.getTextArray(R.array.str_array_pressure_unit)[it]
            }
        }
    }

}
