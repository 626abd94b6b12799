/*
 * Shows the saved-city list together with a "my location" row, and handles the location-permission
 * flow and the city dialogs behind them. CityManagerViewModel and AppSettings publish LiveData
 * that the on…Changed handlers push into LocationInfoAdapter and into the binding's layouts.
 * Reorders made in the adapter are written back only when edit mode ends, in refreshEditMode.
 * onViewCreated builds the adapter before onActivityCreated creates the view model and registers
 * its observers, and those observers call into the adapter. Current-city choices go through
 * viewModel.setCurrentCity, and the cached weather in ConstantData is cleared when no city is
 * left.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper

import app.city.HiltFragment

import app.prefs.AppSettings

import dagger.hilt.android.AndroidEntryPoint

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.altetix.weather.forecast.live.widget.App
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ads.InterstInstance
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.altetix.weather.forecast.live.widget.util.SpUtils

import app.common.Fragments
import app.common.WeatherIconMapper
import app.common.ExtsKt

import app.rx.schedulers.EventBus
import app.rx.schedulers.Priority
import app.rx.schedulers.Flag

import app.android.ext.SafeRunner
import android.os.Looper

import app.city.CityItemTouchCallback
import app.city.CityManagerViewModel
import app.city.LocationDialogFragment
import app.city.LocationInfoAdapter

import app.base.ConstantData

import app.ui.binding.LayoutCityManagerFragmentBinding

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

@AndroidEntryPoint
class CityListFragment : HiltFragment() {

    /**
     * Inflated once per fragment instance with no parent, so onCreateView hands back this same
     * root every time.
     */
    private val binding: LayoutCityManagerFragmentBinding by lazy { LayoutCityManagerFragmentBinding.inflate(layoutInflater, null, false) }
    /**
     * Assigned in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CityManagerViewModel
    /**
     * Assigned in onViewCreated, which runs before onActivityCreated registers the observers that
     * use it.
     */
    lateinit var adapter: LocationInfoAdapter

    // 0: nothing asked yet, 1: personalized dialog shown, 2: permission requested again from that dialog
    private var permissionStage: Int = 0

    /**
     * Request code passed to every requestPermissions call and matched in
     * onRequestPermissionsResult.
     */
    val locationPermission: Int = 18

    /**
     * A null map leaves both the adapter and the refresh spinner untouched.
     */
    private fun onKeyMapChanged(map: Map<String?, TodayBean?>?) {
        map?.run {
            adapter.setTodayWeatherMap(map)
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * A null resource switches to the "no location" layout. Otherwise the one-location layout is
     * shown, and it is filled only when data is present. Both branches hide the locate progress.
     */
    private fun onTodayResourceChanged(resource: Resource<TodayBean?>?) {
        binding.locateProgress.visibility = View.GONE
        if (resource == null) {
            binding.locNoneLayout.visibility = View.VISIBLE
            binding.locOneLayout.visibility = View.GONE
        } else {
            binding.locNoneLayout.visibility = View.GONE
            binding.locOneLayout.visibility = View.VISIBLE
            val todayBean = resource.data
            todayBean?.run {
                // Temperature unit setting 0 selects Celsius and any other value selects
                // Fahrenheit. roundToInt rounds halves upward, so tempC 21.5 shows as 22 followed
                // by the str_temp_c text.
                val value = (if (AppSettings.INSTANCE.getTempUnit() == 0) tempC else tempF).roundToInt()
                val unit = if (AppSettings.INSTANCE.getTempUnit() == 0) R.string.str_temp_c else R.string.str_temp_f
                binding.tempText.text = value.toString() + context?.getString(unit)
                // With a null iconId the previously set icon stays in place.
                iconId?.run { binding.weatherIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(this, false)) }
            }
        }
    }

    /**
     * Uses the same layout switching as onTodayResourceChanged, but is driven by the located place
     * and writes its name.
     */
    private fun onLocationChanged(bean: LocListBean?) {
        binding.locateProgress.visibility = View.GONE
        if (bean == null) {
            binding.locNoneLayout.visibility = View.VISIBLE
            binding.locOneLayout.visibility = View.GONE
        } else {
            binding.locNoneLayout.visibility = View.GONE
            binding.locOneLayout.visibility = View.VISIBLE
            binding.locationNameText.text = bean.locationName
        }
    }

    /**
     * Handles the delete icon on the location row. It forgets the located place and its cached
     * weather, then leaves edit mode, which may save a reorder. It sets deleteLocate so that
     * onCityListChanged later falls back to saved cities. Without a default location, the first
     * saved city becomes current; with no saved cities, every weather cache is cleared and the
     * notification is refreshed.
     */
    private fun onLocateClicked(view: View) {
        AppSettings.INSTANCE.setLastLocal("")
        ConstantData.INSTANCE.setSavedLocation(null)
        ConstantData.INSTANCE.setTodayBackup(null)
        adapter.setEditing(false)
        refreshEditMode()
        AppSettings.INSTANCE.setDeleteLocate(true)
        if (AppSettings.INSTANCE.getDefaultLocation() == null) {
            val cities = adapter.getCities()
            if (cities != null && cities.isNotEmpty()) viewModel.setCurrentCity(cities.first().key)
            else {
                ConstantData.INSTANCE.setTodayMap(null)
                ConstantData.INSTANCE.setHourly(null)
                ConstantData.INSTANCE.setDayDetail(null)
                ConstantData.INSTANCE.setLocation(null)
                viewModel.setCurrentCity(null)
                NotificationCompatService.refreshNotification(requireContext())
            }
        }
        // The bus event is posted only while location permission is held.
        if (App.instance.hasLocationPermission()) EventBus.INSTANCE.post(Priority(Priority.SIX))
    }

    /**
     * Without permission this shows the rationale and stops. With permission it starts a locate,
     * and the progress stays visible until a location or today-weather update hides it. Clearing
     * deleteLocate lets the location row drive the current city again.
     */
    private fun onLocateMeClicked(view: View) {
        if (!App.instance.hasLocationPermission()) {
            showPermissionRationale()
            return
        }
        viewModel.locateCurrent(requireContext())
        binding.locateProgress.isVisible = true
        AppSettings.INSTANCE.setDeleteLocate(false)
    }

    /**
     * The dialog is not cancelable, so the user must choose Allow, which requests permissions, or
     * No thanks, which only closes it.
     */
    private fun showPermissionRationale() {
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.str_allow_access_permission).setMessage(resources.getString(R.string.str_loc_enable_permission)).setCancelable(false)
                .setPositiveButton(R.string.str_allow) { dialog: DialogInterface, which: Int -> onAllowLocationClicked(dialog, which) }.setNegativeButton(R.string.str_no_thanks) { dialog: DialogInterface, which: Int -> cancelDialog(dialog, which) }.show()
    }

    private fun onAllowLocationClicked(dialog: DialogInterface, which: Int) {
        requestLocationPermission()
        dialog.cancel()
    }

    private fun cancelDialog(di: DialogInterface, i1: Int) {
        di.cancel()
    }

    /**
     * The permission set depends on the API level. On Q alone, background location is requested
     * together with fine and coarse location; below Q and from R on, only fine and coarse are
     * requested. requestPermissions throws IllegalStateException when the fragment is not
     * attached, and runCatching turns that into a printed stack trace.
     */
    private fun requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            runCatching {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), locationPermission)
            }.onFailure {
                it.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            runCatching {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION), locationPermission)
            }.onFailure {
                it.printStackTrace()
            }
        } else runCatching {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), locationPermission)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Decides from App.instance.hasLocationPermission rather than grantResults. Access granted:
     * locate as in onLocateMeClicked. First denial (stage 0): move to stage 1 and re-prompt. Any
     * later denial: post the FOUR event. Example: coarse is granted but fine is not, and
     * hasLocationPermission reports false. Stage 0 becomes 1 and requestLocationAccess asks again;
     * if that answer is still a denial, stage 1 sends it to the event branch, so no loop forms.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A result arriving after detachment is ignored, which avoids requireContext throwing.
        if (isDetached) return
        if (requestCode == locationPermission) {
            if (App.instance.hasLocationPermission()) {
                viewModel.locateCurrent(requireContext())
                binding.locateProgress.isVisible = true
                AppSettings.INSTANCE.setDeleteLocate(false)
            } else if (permissionStage == 0) {
                permissionStage = 1
                SpUtils.factory.default.putBooleanValue("shared_preference_finish_permission_dialog", true, false)
                // When coarse is granted but fine is not, the system request is repeated directly;
                // in every other case the explanatory dialog comes first.
                if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) requestLocationAccess()
                else showPersonalizedDialog()
            } else EventBus.INSTANCE.post(Priority(Priority.FOUR))
        }
    }

    /**
     * Uses the same API-level split as requestLocationPermission. It is the re-request issued from
     * inside the permission flow.
     */
    private fun requestLocationAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            runCatching {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), locationPermission)
            }.onFailure {
                it.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            runCatching {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION), locationPermission)
            }.onFailure {
                it.printStackTrace()
            }
        } else runCatching {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), locationPermission)
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun showPersonalizedDialog() {
        permissionStage = 1
        // The dialog cannot be dismissed without choosing Allow or Don't allow.
        MaterialAlertDialogBuilder(this.requireContext()).setMessage(R.string.str_personalized_experience).setCancelable(false).setPositiveButton(R.string.str_allow) { dialog, i -> onPersonalizedAllowClicked(dialog, i) }.setNegativeButton(R.string.str_dont_allow) { dialog, i -> onDontAllowClicked(dialog, i) }.show()
    }

    private fun onPersonalizedAllowClicked(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        // Stage 2 makes the next denial fall into the event branch of onRequestPermissionsResult.
        permissionStage = 2
        requestLocationAccess()
    }

    private fun onDontAllowClicked(dialog: DialogInterface, i: Int) {
        onBackgroundPermissionDenied(dialog, i)
    }

    /**
     * Posts the same bus event that onRequestPermissionsResult sends once permission stays denied.
     */
    private fun onBackgroundPermissionDenied(dialog: DialogInterface, i: Int) {
        EventBus.INSTANCE.post(Priority(Priority.FOUR))
        dialog.dismiss()
    }

    private fun onDefaultCityChanged(s: String?) {
        // A null or empty default key shows the default marker on the location row; the adapter
        // highlights the same key among the saved cities.
        binding.defaultCityIcon.visibility = if (s == null || s.isEmpty()) View.VISIBLE else View.GONE
        adapter.setSelectedKey(s)
    }

    /**
     * Only an empty list stops the spinner here; a null list leaves it running. Without a default
     * location, a missing permission or a removed location row makes the first saved city current.
     * If no cities are saved, the caches are cleared. Otherwise the current city is set to null,
     * which the location row stands for.
     */
    private fun onCityListChanged(list: List<CityBean>?) {
        adapter.setCities(list)
        if (list != null && list.isEmpty()) binding.swipeRefresh.isRefreshing = false
        if (AppSettings.INSTANCE.getDefaultLocation() == null) {
            if (!App.instance.hasLocationPermission() || AppSettings.INSTANCE.getDeleteLocate()!!) {
                adapter.getCities()?.run {
                    if (isNotEmpty()) {
                        viewModel.setCurrentCity(this.first().key)
                        // Returning here skips the cache clearing that applies only when no saved
                        // city exists.
                        return
                    }
                }
                ConstantData.INSTANCE.setTodayMap(null)
                ConstantData.INSTANCE.setHourly(null)
                ConstantData.INSTANCE.setDayDetail(null)
                ConstantData.INSTANCE.setLocation(null)
                viewModel.setCurrentCity(null)
                NotificationCompatService.refreshNotification(requireContext())
            } else viewModel.setCurrentCity(null)
        }
    }

    private fun onRefreshingChanged(b2: Boolean?) {
        // Mirrors the view model's loading state onto the pull-to-refresh spinner.
        binding.swipeRefresh.isRefreshing = b2!!
    }

    /**
     * Runs after a search returns. It does nothing when the fragment is detached, when the key is
     * already current or when the key is not in the adapter's list. Otherwise it opens the dialog
     * with the checkbox shown and no map button.
     */
    private fun selectCityByKey(key: String) {
        if (isDetached || key == viewModel.getCurrentCityKey()) return
        adapter.getCities()?.find { it.key == key }?.run {
            showCityDialog(localizedName, key, true, null, false)
        }
    }

    /**
     * A null city stands for the location row. When addCity is false, cancelling stores the pager
     * position and posts Flag(3). When it is true, cancelling only shows the ad. The map
     * button does nothing without a citybean.
     */
    private fun showCityDialog(title: String?, city: String?, addCity: Boolean = false, citybean: CityBean?, isVisibleMap: Boolean = false) {
        // The returned dialog is configured through its properties, and its buttons invoke the
        // callbacks assigned below.
        val dialog = Fragments.INSTANCE.showDialog(LocationDialogFragment::class.java, this.childFragmentManager, null, null, null) as LocationDialogFragment
        dialog.message = title
        dialog.showMapButton = isVisibleMap
        dialog.showCheckBox = addCity
        // The OK and map callbacks are the same in both branches; only cancel differs.
        if (!addCity) {
            dialog.onOkCallback = {
                viewModel.setCurrentCity(city)
                runCatching {
                    // requireActivity throws IllegalStateException once detached; runCatching only
                    // prints it, and the city change above has already happened.
                    InterstInstance.showInterstcustom(requireActivity()) { }
                }.onFailure {
                    it.printStackTrace()
                }
            }
            dialog.onMapCallback = {
                this.activity?.run {
                    citybean?.let { MapChooseCityActivity.start(this, 30, it, "") }
                }
            }
            dialog.onCancelCallback = {
                runCatching { AppSettings.INSTANCE.setPagerPosition(city) }
                    .onFailure { it.printStackTrace() }
                EventBus.INSTANCE.post(Flag(3))
                runCatching {
                    InterstInstance.showInterstcustom(requireActivity()) { }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        } else {
            dialog.onOkCallback = {
                viewModel.setCurrentCity(city)
                runCatching {
                    InterstInstance.showInterstcustom(requireActivity()) { }
                }.onFailure {
                    it.printStackTrace()
                }
            }
            dialog.onMapCallback = {
                this.activity?.run {
                    citybean?.let { MapChooseCityActivity.start(this, 30, it, "") }
                }
            }
            dialog.onCancelCallback = {
                runCatching {
                    InterstInstance.showInterstcustom(requireActivity()) { }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * Toggles edit mode, and only entering it shows the drag hint. Any exception, such as
     * requireContext after detachment, is printed rather than thrown.
     */
    private fun onEditModeClicked(view: View) {
        runCatching {
            if (!adapter.editMode) {
                Toast.makeText(requireContext(), R.string.str_info_long_press_drag_order, Toast.LENGTH_SHORT).show()
                adapter.setEditing(true)
                refreshEditMode()
            } else {
                adapter.setEditing(false)
                refreshEditMode()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Edit mode disables pull-to-refresh and shows the location delete icon. Leaving edit mode
     * saves the adapter's order only when it differs from the view model's list, so toggling
     * without changes writes nothing.
     */
    private fun refreshEditMode() {
        if (adapter.editMode) {
            binding.swipeRefresh.isEnabled = false
            binding.editButton.setImageResource(R.drawable.ic_done_white)
            binding.deleteIcon.visibility = View.VISIBLE
        } else {
            binding.swipeRefresh.isEnabled = true
            binding.editButton.setImageResource(R.drawable.ic_edit_white)
            if (!ExtsKt.equalLists(viewModel.getCityList(), adapter.getCities())) viewModel.saveCityList(adapter.getCities())
            binding.deleteIcon.visibility = View.GONE
        }
    }

    /**
     * When detached nothing loads, and the spinner stays on until isLoading changes.
     */
    private fun onRefreshRequested() = context?.run { viewModel.loadCityList(this) } ?: Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the dialog for the location row with a null city, so OK makes the location current
        // and the map button has nothing to open.
        ExtsKt.setOnClickDelayListener(binding.locOneLayout, 200L) {
            showCityDialog(getString(R.string.str_my_location), null, false, null, false)
        }
        binding.editButton.setOnClickListener(this::onEditModeClicked)
        adapter = LocationInfoAdapter().apply {
            // A tapped saved city gets the map button, and cancelling stores it as the pager
            // position.
            onCitySelected = { showCityDialog(it.localizedName, it.key, false, it, true) }
            // After removal, edit mode is left, which also saves the remaining order if it
            // changed.
            onCityAction = {
                viewModel.removeCity(it)
                adapter.setEditing(false)
                refreshEditMode()
            }
        }
        binding.recyclerView.adapter = adapter
        // Touch gestures on the rows go through CityItemTouchCallback built around the same
        // adapter.
        val callback = CityItemTouchCallback(adapter)
        ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView)
        if (!App.instance.hasLocationPermission()) {
            binding.locOneLayout.visibility = View.VISIBLE
            binding.locOneLayout.visibility = View.GONE
        }
        binding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }
        runCatching {
            // Adds two speed-dial actions whose ids are routed in onSpeedDialAction; a failure
            // while building them is only printed.
            binding.speedDial.addActionItem(SpeedDialActionItem.Builder(R.id.action_add_location, R.mipmap.icon_add_plus).setFabImageTintColor(Color.WHITE).setLabel(getString(R.string.str_add_location)).setFabBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorGreen, resources.newTheme())).create())
            binding.speedDial.addActionItem(SpeedDialActionItem.Builder(R.id.action_coustom_location, R.mipmap.icon_map_addmap).setFabImageTintColor(Color.WHITE).setLabel(getString(R.string.map_search_coustom_location)).setFabBackgroundColor(ResourcesCompat.getColor(resources, R.color.inbox_accent, resources.newTheme())).create())
            binding.speedDial.setOnActionSelectedListener { onSpeedDialAction(it) }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * The dial closes after any action and the selection is always reported as handled. Search
     * uses request code 2, which onActivityResult matches.
     */
    private fun onSpeedDialAction(item: SpeedDialActionItem): Boolean {
        when (item.id) {
            R.id.action_add_location -> SearchActivity.start(this, 2)
            R.id.action_coustom_location -> this.activity?.run {
                MapChooseCityActivity.start(this, 30, null, "SEARCH")
            }
        }
        binding.speedDial.close()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful search result that carries data.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            val key = data.getStringExtra("argumentsKey")
            // The key from the "argumentsKey" extra is selected after 250 ms on the current looper
            // rather than straight away.
            key?.run { SafeRunner.runDelayed(Runnable { selectCityByKey(this) }, 250L, Looper.myLooper()) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume unless a refresh is already running.
        if (!binding.swipeRefresh.isRefreshing) context?.run { viewModel.loadCityList(this) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel = ViewModelProvider(this).get(CityManagerViewModel::class.java).apply { AppSettings.INSTANCE.defaultLocationLiveData.observe(viewLifecycleOwner, this@CityListFragment::onDefaultCityChanged) }
        viewModel.cityListLiveData.observe(viewLifecycleOwner, this@CityListFragment::onCityListChanged)
        viewModel.isLoading.observe(viewLifecycleOwner, this@CityListFragment::onRefreshingChanged)
        viewModel.cityMapLiveData.observe(viewLifecycleOwner, this::onKeyMapChanged)
        viewModel.todayResourceLiveData.observe(viewLifecycleOwner, this::onTodayResourceChanged)
        viewModel.locListLiveData.observe(viewLifecycleOwner, this::onLocationChanged)
        // A removed location row or a missing permission forces the "no location" layout before
        // any data arrives.
        if (AppSettings.INSTANCE.getDeleteLocate() != null && AppSettings.INSTANCE.getDeleteLocate()!!) {
            binding.locNoneLayout.visibility = View.VISIBLE
            binding.locOneLayout.visibility = View.GONE
        }
        if (!App.instance.hasLocationPermission()) {
            binding.locNoneLayout.visibility = View.VISIBLE
            binding.locOneLayout.visibility = View.GONE
        }
        // The spinner starts on and is turned off by the isLoading, city-map or empty-list
        // updates.
        viewModel.locateCurrent(requireContext())
        viewModel.loadCityList(requireContext())
        binding.swipeRefresh.isRefreshing = true
        // These click handlers are set here rather than in onViewCreated because they use
        // viewModel.
        binding.deleteIcon.setOnClickListener(this::onLocateClicked)
        binding.locNoneLayout.setOnClickListener(this::onLocateMeClicked)
    }

    /**
     * Returns the same lazily built root on every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment leaves edit mode, and any reorder is saved through refreshEditMode.
        if (hidden) {
            adapter.setEditing(false)
            refreshEditMode()
        }
    }
}
