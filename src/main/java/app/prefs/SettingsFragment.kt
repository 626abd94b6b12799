package app.prefs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.common.Fragments
import app.common.setOnClickDelayListener
import app.ui.binding.SettingsFragmentBinding
import c9.b_2
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import java.util.ArrayList

@b_2
class SettingsFragment : HiltBaseFragment() {

    /**
     * Created once per fragment instance and returned from onCreateView as the root view.
     */
    val binding by lazy { SettingsFragmentBinding.inflate(layoutInflater, null, false) }

    lateinit var viewModel: SettingsViewModel

    private var locationBean: LocListBean? = null

    private var locationKey: String? = null

    private var cityList: List<CityBean>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppSettings.tempUnitLiveData.k(viewLifecycleOwner, this::updateTempUnitLabel)
        AppSettings.weedUnitLiveData.k(viewLifecycleOwner, this::updateSpeedUnitLabel)
        AppSettings.pressureUnitLiveData.k(viewLifecycleOwner, this::updatePressureUnitLabel)
        AppSettings.defaultLocationLiveData.k(viewLifecycleOwner, this::onLocationKeyChanged)
        // viewModel is assigned in onViewCreated, which runs before onActivityCreated, so it is
        // initialized here. Moving this registration earlier would throw for an uninitialized
        // lateinit.
        viewModel.locationList.k(viewLifecycleOwner, this::onLocationBeanChanged)
        viewModel.cityList.k(viewLifecycleOwner, this::onCityListChanged)
        AppSettings.updateHourFormatLiveData.k(viewLifecycleOwner, this::updateHourSystemLabel)
        AppSettings.updateDateFormatLiveData.k(viewLifecycleOwner, this::updateDateUnitLabel)
        AppSettings.precipitationUnitLiveData.k(viewLifecycleOwner, this::updatePrecipUnitLabel)
        AppSettings.visibilityUnitLiveData.k(viewLifecycleOwner, this::updateDistanceUnitLabel)
        AppSettings.notificationLiveData.k(viewLifecycleOwner, this::updateNotificationSwitch)
    }

    /**
     * Returns the first city with a matching key, or null when the list has not arrived yet or no
     * city matches.
     */
    fun findCityByKey(locationKey: String): CityBean? {
        return cityList?.firstOrNull { it.key == locationKey }
    }

    // 1 when a location key is set, otherwise 0
    @LocationMode
    fun hasLocationKey(): Int {
        return if (locationKey.isNullOrEmpty()) 0 else 1
    }

    /**
     * The item order must match updateDateUnitLabel: the chosen position becomes the stored index.
     * For example, picking the second entry stores 1, which the label shows as month-day-year.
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
                dateArray, AppSettings.updateDateFormat, this::onDateUnitSelected
            )
        dialog.show()
    }

    /**
     * The order cm, mm, in, percent must match updatePrecipUnitLabel's indices 0 to 3.
     */
    private fun showPrecipUnitDialog() {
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
                precipArray, AppSettings.precipitationUnit, this::onPrecipUnitSelected
            )
        builder.show()
    }

    /**
     * A null value throws here.
     */
    private fun updateNotificationSwitch(check: Boolean?) {
        binding.switchCompatNotifiy.isChecked = check!!
    }

    /**
     * The index must be non-null and within the pressure array, or this throws. The same array
     * feeds the pressure dialog, so dialog positions and labels stay aligned.
     */
    private fun updatePressureUnitLabel(index: Int?) {
        val pressureUnit = resources.getTextArray(R.array.str_array_pressure_unit)[index!!]
        binding.tvPressureUnit.text = pressureUnit
    }

    /**
     * Values outside 0 to 3, and null, leave the label unchanged.
     */
    private fun updateSpeedUnitLabel(index: Int?) {
        when (index) {
            0 -> binding.tvWindUnit.setText(R.string.str_kmh)

            1 -> binding.tvWindUnit.setText(R.string.str_mph)

            2 -> binding.tvWindUnit.setText(R.string.str_ms)

            3 -> binding.tvWindUnit.setText(R.string.str_kt)

        }
    }

    /**
     * Only 0 shows Celsius; every other value, including null, shows Fahrenheit.
     */
    private fun updateTempUnitLabel(index: Int?) {
        binding.mtvTempUnit.text = getString(if (index == 0) R.string.str_temp_c else R.string.str_temp_f)
    }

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

        builder.setSingleChoiceItems(
            R.array.str_array_pressure_unit, AppSettings.pressureUnit, this::onPressureUnitSelected
        ).show()

    }

    private fun showTempUnitDialog() {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_temp_unit)

        builder.setSingleChoiceItems(
            R.array.str_array_temp_unit, AppSettings.tempUnit, this::onTempUnitSelected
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
            hourArray, AppSettings.updateHourFormat, this::onHourSystemSelected
        ).show()
    }

    /**
     * The order km, mile, m must match updateDistanceUnitLabel's indices 0 to 2.
     */
    private fun showVisibilityUnitDialog() {
        val distanceArray = arrayOf(
            getString(R.string.str_km),
            getString(R.string.str_mile),
            getString(R.string.str_m)
        )
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_set_unit_visibility)

        builder.setSingleChoiceItems(
            distanceArray, AppSettings.visibilityUnit, this::onVisibilityUnitSelected
        ).show()
    }

    private fun showWindUnitDialog() {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_wind_unit)

        builder.setSingleChoiceItems(
            R.array.str_array_wind_unit, AppSettings.weedUnit, this::onWindUnitSelected
        ).show()
    }

    /**
     * Values other than 0 and 1 leave the label unchanged.
     */
    private fun updateHourSystemLabel(index: Int?) {
        when (index) {
            0 -> binding.tvTimeUnit.setText(R.string.str_hour_system_12)

            1 -> binding.tvTimeUnit.setText(R.string.str_hour_system_24)

        }
    }

    private fun updateDateUnitLabel(index: Int?) {
        when (index) {
            0 -> binding.tvDateUnit.setText(R.string.str_dd_mm_yyyy)

            1 -> binding.tvDateUnit.setText(R.string.str_mm_dd_yyyy)

            2 -> binding.tvDateUnit.setText(R.string.str_yyyy_mm_dd)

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

    /**
     * A single-choice list does not close on its own, so each selection handler dismisses the
     * dialog after storing the choice.
     */
    private fun onDateUnitSelected(dialog: DialogInterface, index: Int) {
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
        // Any position other than 0 is stored as 1, matching the two-way label in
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

        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // Toolbar setup is skipped when appCompatActivity() returns null.
        appCompatActivity()?.run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.X(true)
        }

        binding.drawerTempUnit.setOnClickDelayListener {
            showTempUnitDialog()
        }

        binding.lyWindUnit.setOnClickDelayListener {
            showWindUnitDialog()
        }

        binding.drawerPressureUnit.setOnClickDelayListener {
            showPressureUnitDialog()
        }

        binding.drawerPrecipUnit.setOnClickDelayListener {
            showPrecipUnitDialog()
        }

        binding.drawerVisibilityUnit.setOnClickDelayListener {
            showVisibilityUnitDialog()
        }

        binding.lyTimeUnit.setOnClickDelayListener {
            showHourSystemDialog()
        }

        binding.lyDateUnit.setOnClickDelayListener {
            showDateUnitDialog()
        }

        binding.lySwitchNotification.setOnClickDelayListener {
            viewModel.toggleOngoingNotification()
        }

        // Taps do nothing until both the city list and the location have been delivered.
        binding.lyLocation.setOnClickDelayListener {
            val cityBeans = cityList ?: return@setOnClickDelayListener
            val locationMy = locationBean ?: return@setOnClickDelayListener

            val fragment = parentFragmentManager

            val bundle = Bundle().apply {
                putParcelable("location", locationMy)
                // putParcelableArrayList needs an ArrayList, so the List is copied into one.
                putParcelableArrayList("argumentsKey", ArrayList(cityBeans))
            }

            Fragments.showDialogFragment(ChooseLocationFragment::class.java, fragment, args = bundle)

        }
    }

    /**
     * The label depends on three values that can arrive in any order, so each of their change
     * handlers calls this. With a key set, the label changes only once the city list holds a city
     * with that key; until then it keeps its previous text.
     */
    fun updateLocationLabel() {
        if (hasLocationKey() == 0) {
            // With no key, this shows the loaded location's name, or the generic "my location"
            // text while locationBean is still null.
            val value = locationBean?.locationName ?: getString(R.string.str_my_location)
            binding.mtvLocTitle.text = value
        } else {
            // The key is non-null here because hasLocationKey returned 1.
            findCityByKey(locationKey!!)?.let {
                binding.mtvLocTitle.text = it.localizedName
            }
        }
    }
}
