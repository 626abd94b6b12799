/*
 * Shows and edits the display settings: temperature, wind, pressure, precipitation and visibility
 * units, hour and date formats, the ongoing notification and the default location. Each row opens
 * a single-choice dialog with the current value from AppSettings.INSTANCE preselected. A pick goes
 * to SettingsViewModel and the dialog closes, but the visible labels change only through the
 * LiveData observers registered in onActivityCreated. The location label needs three inputs that
 * arrive separately (key, location bean, city list), so each is cached in a field and any change
 * redraws the label. The view model is assigned in onViewCreated, which runs before
 * onActivityCreated subscribes to it.
 */
package app.prefs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.common.Fragments
import app.common.ExtsKt
import app.ui.binding.SettingsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import java.util.ArrayList

@AndroidEntryPoint
class SettingsFragment : HiltBaseFragment() {

    /**
     * Inflated lazily with no parent on first access, which is the call in onCreateView; every
     * later use of binding in this fragment refers to that same instance.
     */
    val binding by lazy { SettingsFragmentBinding.inflate(layoutInflater, null, false) }

    lateinit var viewModel: SettingsViewModel

    /**
     * Latest value of viewModel.locationList; this field and the next two are the cached inputs
     * that updateLocationLabel combines.
     */
    private var locationBean: LocListBean? = null

    private var locationKey: String? = null

    private var cityList: List<CityBean>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed. Each delivers the current value on subscription, so the labels are filled in
        // without any explicit initial call.
        AppSettings.INSTANCE.tempUnitLiveData.observe(viewLifecycleOwner, this::updateTempUnitLabel)
        AppSettings.INSTANCE.weedUnitLiveData.observe(viewLifecycleOwner, this::updateSpeedUnitLabel)
        AppSettings.INSTANCE.pressureUnitLiveData.observe(viewLifecycleOwner, this::updatePressureUnitLabel)
        AppSettings.INSTANCE.defaultLocationLiveData.observe(viewLifecycleOwner, this::onLocationKeyChanged)
        viewModel.locationList.observe(viewLifecycleOwner, this::onLocationBeanChanged)
        viewModel.cityList.observe(viewLifecycleOwner, this::onCityListChanged)
        AppSettings.INSTANCE.updateHourFormatLiveData.observe(viewLifecycleOwner, this::updateHourSystemLabel)
        AppSettings.INSTANCE.updateDateFormatLiveData.observe(viewLifecycleOwner, this::updateDateUnitLabel)
        AppSettings.INSTANCE.precipitationUnitLiveData.observe(viewLifecycleOwner, this::updatePrecipUnitLabel)
        AppSettings.INSTANCE.visibilityUnitLiveData.observe(viewLifecycleOwner, this::updateDistanceUnitLabel)
        AppSettings.INSTANCE.notificationLiveData.observe(viewLifecycleOwner, this::updateNotificationSwitch)
    }

    /**
     * Returns the first city whose key matches, or null when the city list has not arrived yet or
     * holds no such key.
     */
    fun findCityByKey(locationKey: String): CityBean? {
        return cityList?.firstOrNull { it.key == locationKey }
    }

    // 1 when a location key is set, otherwise 0
    @ModeFlags
    fun hasLocationKey(): Int {
        // An empty string counts as unset, the same as null.
        return if (locationKey.isNullOrEmpty()) 0 else 1
    }

    /**
     * The order of the options must match the indices in updateDateUnitLabel: 0 is dd_mm_yyyy, 1
     * is mm_dd_yyyy and 2 is yyyy_mm_dd. The stored updateDateFormat is passed as the checked
     * item.
     */
    private fun showDateUnitDialog() {
        val dateArray = arrayOf(
            getString(R.string.str_dd_mm_yyyy),
            getString(R.string.str_mm_dd_yyyy),
            getString(R.string.str_yyyy_mm_dd)
        )
        val dialog = AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
            .setTitle(R.string.str_set_date_system)
            .setSingleChoiceItems(
                dateArray, AppSettings.INSTANCE.updateDateFormat, this::onDateUnitSelected
            )
        dialog.show()
    }

    private fun showPrecipUnitDialog() {
        // Option order 0 cm, 1 mm, 2 in, 3 percent must stay aligned with updatePrecipUnitLabel
        // and with the index stored through setPrecipitationUnit.
        val precipArray = arrayOf(
            getString(R.string.str_precip_cm),
            getString(R.string.str_precip_mm),
            getString(R.string.str_precip_in),
            getString(R.string.str_precip_percent)
        )
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_preci_pitation_unit)

        builder
            .setSingleChoiceItems(
                precipArray, AppSettings.INSTANCE.precipitationUnit, this::onPrecipUnitSelected
            )
        builder.show()
    }

    private fun updateNotificationSwitch(check: Boolean?) {
        binding.switchCompatNotifiy.isChecked = check!!
    }

    private fun updatePressureUnitLabel(index: Int?) {
        // Reads the same array resource the pressure dialog lists, so the label always shows the
        // text of the chosen entry. For example, index 2 shows the third item of
        // str_array_pressure_unit.
        val pressureUnit = resources.getTextArray(R.array.str_array_pressure_unit)[index!!]
        binding.tvPressureUnit.text = pressureUnit
    }

    private fun updateSpeedUnitLabel(index: Int?) {
        // The dialog shows str_array_wind_unit, but this label maps 0 to 3 onto separate strings
        // (km/h, mph, m/s, kt). Any other index leaves the text unchanged.
        when (index) {
            0 -> binding.tvWindUnit.setText(R.string.str_kmh)

            1 -> binding.tvWindUnit.setText(R.string.str_mph)

            2 -> binding.tvWindUnit.setText(R.string.str_ms)

            3 -> binding.tvWindUnit.setText(R.string.str_kt)

        }
    }

    private fun updateTempUnitLabel(index: Int?) {
        // Only 0 shows Celsius; every other value, including null, shows Fahrenheit.
        binding.mtvTempUnit.text = getString(if (index == 0) R.string.str_temp_c else R.string.str_temp_f)
    }

    /**
     * Each of the three location inputs stores its value and then redraws the label, so the label
     * is correct whichever input arrives last.
     */
    private fun onLocationKeyChanged(key: String?) {
        this.locationKey = key
        updateLocationLabel()
    }

    private fun onLocationBeanChanged(bean: LocListBean?) {
        this.locationBean = bean
        updateLocationLabel()
    }

    private fun onCityListChanged(cityBeans: List<CityBean>?) {
        this.cityList = cityBeans
        updateLocationLabel()
    }

    private fun showPressureUnitDialog() {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_pressure_unit)

        // The dialog is preselected with the stored pressureUnit, and the chosen row index goes
        // unchanged to onPressureUnitSelected.
        builder.setSingleChoiceItems(
            R.array.str_array_pressure_unit, AppSettings.INSTANCE.pressureUnit, this::onPressureUnitSelected
        ).show()

    }

    private fun showTempUnitDialog() {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_temp_unit)

        builder.setSingleChoiceItems(
            R.array.str_array_temp_unit, AppSettings.INSTANCE.tempUnit, this::onTempUnitSelected
        ).show()
    }


    private fun showHourSystemDialog() {
        val hourArray = arrayOf(
            getString(R.string.str_hour_system_12),
            getString(R.string.str_hour_system_24)
        )
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_set_hour_system)

        builder.setSingleChoiceItems(
            hourArray, AppSettings.INSTANCE.updateHourFormat, this::onHourSystemSelected
        ).show()
    }

    private fun showVisibilityUnitDialog() {
        // Indices 0 km, 1 mile and 2 m match updateDistanceUnitLabel.
        val distanceArray = arrayOf(
            getString(R.string.str_km),
            getString(R.string.str_mile),
            getString(R.string.str_m)
        )
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_set_unit_visibility)

        builder.setSingleChoiceItems(
            distanceArray, AppSettings.INSTANCE.visibilityUnit, this::onVisibilityUnitSelected
        ).show()
    }

    private fun showWindUnitDialog() {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_wind_unit)

        builder.setSingleChoiceItems(
            R.array.str_array_wind_unit, AppSettings.INSTANCE.weedUnit, this::onWindUnitSelected
        ).show()
    }

    private fun updateHourSystemLabel(index: Int?) {
        // Index 0 is 12-hour and 1 is 24-hour, the same order as hourArray in
        // showHourSystemDialog. Other values leave the label as it was.
        when (index) {
            0 -> binding.tvTimeunit.setText(R.string.str_hour_system_12)

            1 -> binding.tvTimeunit.setText(R.string.str_hour_system_24)

        }
    }

    private fun updateDateUnitLabel(index: Int?) {
        when (index) {
            0 -> binding.tvDateunit.setText(R.string.str_dd_mm_yyyy)

            1 -> binding.tvDateunit.setText(R.string.str_mm_dd_yyyy)

            2 -> binding.tvDateunit.setText(R.string.str_yyyy_mm_dd)

        }
    }

    private fun updatePrecipUnitLabel(value: Int?) {
        when (value) {
            0 -> binding.tvPrecipUnit.setText(R.string.str_precip_cm)

            1 -> binding.tvPrecipUnit.setText(R.string.str_precip_mm)

            2 -> binding.tvPrecipUnit.setText(R.string.str_precip_in)

            3 -> binding.tvPrecipUnit.setText(R.string.str_precip_percent)

        }
    }

    private fun updateDistanceUnitLabel(value: Int?) {
        when (value) {
            0 -> binding.tvVisibilityUnit.setText(R.string.str_km)

            1 -> binding.tvVisibilityUnit.setText(R.string.str_mile)

            2 -> binding.tvVisibilityUnit.setText(R.string.str_m)

        }
    }

    private fun onDateUnitSelected(dialog: DialogInterface, index: Int) {
        // The label is not touched here. It updates when the observed setting emits its new value,
        // and the other selection handlers follow the same pattern.
        viewModel.setDateFormat(index)
        dialog.dismiss()
    }

    private fun onPrecipUnitSelected(dialog: DialogInterface, index: Int) {
        viewModel.setPrecipitationUnit(index)
        dialog.dismiss()
    }

    private fun onPressureUnitSelected(dialog: DialogInterface, index: Int) {
        viewModel.setPressureUnit(index)
        dialog.dismiss()
    }

    private fun onTempUnitSelected(dialog: DialogInterface, index: Int) {
        // Reduces any row to 0 or 1, so the stored temperature unit stays binary, matching
        // updateTempUnitLabel.
        viewModel.setTempUnit(if (index == 0) 0 else 1)
        dialog.dismiss()
    }

    private fun onHourSystemSelected(dialog: DialogInterface, index: Int) {
        viewModel.setHourFormat(index)
        dialog.dismiss()
    }

    private fun onVisibilityUnitSelected(dialog: DialogInterface, index: Int) {
        viewModel.setVisibilityUnit(index)
        dialog.dismiss()
    }

    private fun onWindUnitSelected(dialog: DialogInterface, index: Int) {
        viewModel.setWindUnit(index)
        dialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Returns the view built by the lazy binding rather than inflating with the supplied
        // container.
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model is kept across configuration changes of this
        // fragment.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // Only when the host is an AppCompatActivity does the toolbar become the action bar, with
        // an up arrow.
        appCompatActivity()?.run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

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
            showHourSystemDialog()
        }

        ExtsKt.setOnClickDelayListener(binding.lyDateUnit, 200) {
            showDateUnitDialog()
        }

        ExtsKt.setOnClickDelayListener(binding.lySwitchNotification, 200) {
            // The switch is not flipped directly; updateNotificationSwitch sets it once
            // notificationLiveData reports the new state.
            viewModel.toggleOngoingNotification()
        }

        ExtsKt.setOnClickDelayListener(binding.lyLocation, 200) {
            // The click does nothing until both the city list and the location bean have arrived.
            val cityBeans = cityList ?: return@setOnClickDelayListener
            val locationMy = locationBean ?: return@setOnClickDelayListener

            val fragment = parentFragmentManager

            val bundle = Bundle().apply {
                putParcelable("location", locationMy)
                // putParcelableArrayList needs an ArrayList, so the list is copied into one.
                putParcelableArrayList("argumentsKey", ArrayList(cityBeans))
            }

            // The dialog receives the current location under "location" and the cities under
            // "argumentsKey".
            Fragments.INSTANCE.showDialog(LocationDialogFragment::class.java, fragment, null, null, bundle)

        }
    }

    fun updateLocationLabel() {
        // With no key, the label shows the bean's locationName, falling back to the
        // str_my_location text when the bean or its name is null.
        if (hasLocationKey() == 0) {
            val value = locationBean?.locationName ?: getString(R.string.str_my_location)
            binding.mtvLocTitle.text = value
        } else {
            // With a key, the label shows the matching city's localizedName. If the city list is
            // missing or has no such key, the previous text stays.
            findCityByKey(locationKey!!)?.let {
                binding.mtvLocTitle.text = it.localizedName
            }
        }
    }
}
