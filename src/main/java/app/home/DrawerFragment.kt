/*
 * Builds the navigation drawer's settings panel. It inflates one binding and sends every item
 * click through a single onClick switch. It keeps switches, unit labels and purchase-related rows
 * in step by observing live data from AppSettings, SettingsViewModel and IapManager. Unit choices
 * go through single-choice dialogs that write to the view model, and the observers then refresh
 * the labels. Other screens are told to act through EventBus Priority and Flag events.
 * Notification permission (Android 13+) and a one-time location-permission retry keep their
 * progress in permissionPromptState and returnedFromSettings between a request and its result or
 * the return from system settings.
 */
package app.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.android.ext.SafeRunner
import app.common.AppInfoUtils
import app.common.CacheUtils
import app.common.Fragments
import app.common.IntentUtils
import app.map.VipFeatureDialog
import app.prefs.SettingsViewModel
import app.prefs.AppSettings
import app.rx.schedulers.EventBus
import app.rx.schedulers.Flag
import app.rx.schedulers.Priority
import app.ui.binding.NavigationViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.altetix.weather.forecast.live.widget.App
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ui.theme.WidgetListActivity
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import dagger.hilt.android.AndroidEntryPoint
import ratedialog.RateUsDialog

/**
 * Hilt-injected drawer fragment that is its own click listener for every drawer row registered in
 * onViewCreated.
 */
@AndroidEntryPoint
class DrawerFragment : HiltFragmentGamma(), View.OnClickListener {

    /**
     * Static helpers reachable from Java; every path through them posts the same Priority.FOUR
     * event.
     */
    companion object {
        @JvmStatic
        fun requestRefresh() = postRefreshEvent()

        @JvmStatic
        fun postRefreshEvent() = EventBus.INSTANCE.post(Priority(Priority.FOUR))

        /**
         * Posts the Priority.FOUR event before dismissing; which is part of the click-listener
         * shape and is not read.
         */
        @JvmStatic
        private fun postEventAndDismiss(dialog: DialogInterface, which: Int) {
            EventBus.INSTANCE.post(Priority(Priority.FOUR))
            dialog.dismiss()
        }

        /**
         * Its (DialogInterface, Int) signature matches DialogInterface.OnClickListener, so it can
         * be handed to a dialog button as a method reference.
         */
        @JvmStatic
        fun onDenyClicked(dialog: DialogInterface, which: Int) = postEventAndDismiss(dialog, which)
    }

    /**
     * The lazy inflates once per fragment instance with no parent, so each onCreateView call
     * returns this same root view.
     */
    val binding by lazy { NavigationViewBinding.inflate(layoutInflater, null, false) }
    /**
     * Request code matched in onRequestPermissionsResult to route the POST_NOTIFICATIONS result.
     */
    private val notificationRequestCode = 21
    /**
     * Null when the hosting activity does not implement DrawerListener. The close calls are then
     * skipped.
     */
    val drawerListener by lazy { activity as? DrawerListener }
    /**
     * Request code matched in onRequestPermissionsResult to route every location request made by
     * requestLocationPermissions.
     */
    private val locationRequestCode = 18

    /**
     * Assigned in onActivityCreated; onClick, onStart and the permission result all read it, and
     * any read before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var settingViewModel: SettingsViewModel
    /**
     * Set after launching a settings screen so onStart knows the user is coming back from it.
     */
    private var returnedFromSettings = false
    /**
     * onRequestPermissionsResult moves it from 0 to 1 and the dialog's allow button sets 2;
     * nothing here resets it to 0, so the retry sequence runs at most once per fragment instance.
     */
    private var permissionPromptState = 0 // 0: initial, 1: explanation dialog shown, 2: system request

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All setup shares one try, so an exception in any step skips every registration after it
        // and only prints the stack trace.
        try {
            settingViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
            // This switch is set once from the stored value because isRefresh has no live data
            // here; later changes are mirrored by hand in onClick.
            binding.switchHideRefresh.isChecked = AppSettings.INSTANCE.isRefresh

            // Listen to preferences and toggle switches / labels
            AppSettings.INSTANCE.getNotificationLiveData().observe(viewLifecycleOwner, ::updateNotificationSwitch)
            // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
            // destroyed and the binding is not touched after that.
            AppSettings.INSTANCE.getBriefingLiveData().observe(viewLifecycleOwner, ::updateLiveSwitch)
            AppSettings.INSTANCE.getTempUnitLiveData().observe(viewLifecycleOwner, ::updateTempUnitText)
            AppSettings.INSTANCE.getWeedUnitLiveData().observe(viewLifecycleOwner, ::updateWindUnitText)
            AppSettings.INSTANCE.getPressureUnitLiveData().observe(viewLifecycleOwner, ::updatePressureUnitText)
            AppSettings.INSTANCE.getPrecipitationUnitLiveData().observe(viewLifecycleOwner, ::updatePrecipUnitText)
            AppSettings.INSTANCE.getVisibilityUnitLiveData().observe(viewLifecycleOwner, ::updateVisibilityUnitText)
            // The day-and-night switch follows the view model's flag, and the no-ads and premium
            // rows follow IapManager purchase state.
            settingViewModel.observeBoolA().observe(viewLifecycleOwner, ::updateDayNightInfoSwitch)
            IapManager.instance.getNoAdState().observe(viewLifecycleOwner, ::updateNoAdsVisibility)
            IapManager.instance.getPremiumState().observe(viewLifecycleOwner, ::updatePremiumVisibility)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // A null view carries no id to dispatch on, so the click is ignored.
        if (v == null) return
        when (v.id) {
            R.id.drawer_settings -> {
                drawerListener?.onCloseDrawer()
                // The drawer is closed first, then Flag(2) is posted for whatever listener opens
                // the settings screen.
                EventBus.INSTANCE.post(Flag(2))
            }
            R.id.drawer_theme -> WidgetListActivity.start(v.context)
            R.id.drawer_premium_pro -> Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, childFragmentManager, null, null, null)
            // Flag(4) is posted for a listener elsewhere; the drawer is left open here.
            R.id.drawer_no_ads -> EventBus.INSTANCE.post(Flag(4))
            R.id.drawer_clean_cache -> {
                CacheUtils.INSTANCE.clearAppCache(requireContext())
                settingViewModel.clearLocationCache()
                // The refresh event is posted 1500 ms after both caches are cleared, not right
                // away.
                SafeRunner.runDelayed(Runnable { EventBus.INSTANCE.post(Priority(Priority.FOUR)) }, 1500, null)
            }
            R.id.drawer_privacy_policy -> {
                drawerListener?.onCloseDrawer()
                val url = "https://privacy.example/policy"
                // A Custom Tab is used when supported, with toolbar colours from the app palette;
                // otherwise IntentUtils opens the page.
                if (IntentUtils.Companion().isCustomTabsSupported(v.context)) {
                    CustomTabsIntent.Builder().apply {
                        setToolbarColor(v.resources.getColor(R.color.colorPrimary))
                        setSecondaryToolbarColor(v.resources.getColor(R.color.colorAccent))
                    }.build().launchUrl(v.context, Uri.parse(url))
                } else {
                    IntentUtils.Companion().openWebPage(v.context, url)
                }
            }
            R.id.drawer_every_day -> settingViewModel.toggleServiceEnabled()
            R.id.drawer_notifiy -> {
                // On API 33+ the toggle runs only once POST_NOTIFICATIONS is granted. When denied
                // and no rationale is to be shown, the system notification settings open;
                // otherwise the runtime request is made and the result arrives with
                // notificationRequestCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        settingViewModel.toggleOngoingNotification()
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                        openNotificationSettings()
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), notificationRequestCode)
                    }
                } else {
                    // Below API 33 there is no runtime notification permission, so the toggle runs
                    // directly.
                    settingViewModel.toggleOngoingNotification()
                }
            }
            // Only the view model flag is toggled; the switch is updated by the observeBoolA
            // observer.
            R.id.drawer_day_and_night_info -> settingViewModel.toggleUnitFlag()
            R.id.drawer_hide_refresh -> {
                // Flips the stored flag and sets the switch from the new stored value, because no
                // observer covers isRefresh.
                AppSettings.INSTANCE.isRefresh = !AppSettings.INSTANCE.isRefresh
                binding.switchHideRefresh.isChecked = AppSettings.INSTANCE.isRefresh
            }
            R.id.drawer_temp_unit -> showTempUnitDialog()
            R.id.drawer_wind_unit -> showWindUnitDialog()
            R.id.drawer_pressure_unit -> showPressureUnitDialog()
            R.id.drawer_precip_unit -> showPrecipUnitDialog()
            R.id.drawer_visibility_unit -> showVisibilityUnitDialog()
            R.id.drawer_feedback -> {
                // Builds an ACTION_SEND intent typed message/rfc822 so the chooser offers mail
                // apps; the subject carries the app version name and the body is empty.
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Weather feedback-version" + AppInfoUtils.Companion().getVersionName(requireContext()))
                emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                emailIntent.setType("message/rfc822")
                v.context.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"))
            }
            R.id.drawer_five_star -> {
                drawerListener?.onCloseDrawer()
                // The drawer close is requested first and the rating dialog is shown 500 ms later.
                SafeRunner.runDelayed(Runnable { showRatingDialog() }, 500, null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the lazily inflated root instead of inflating with the supplied container.
        return binding.rootLayout
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A result arriving while the fragment is detached is dropped.
        if (isDetached) return
        when (requestCode) {
            locationRequestCode -> {
                // Success is judged by App.hasLocationPermission instead of grantResults; on
                // success Priority.THREE and then Priority.FOUR are posted in that order.
                if (App.instance.hasLocationPermission()) {
                    EventBus.INSTANCE.post(Priority(Priority.THREE))
                    EventBus.INSTANCE.post(Priority(Priority.FOUR))
                } else {
                    // Only the first failure starts the retry sequence; later ones (state 1 or 2)
                    // just post Priority.FOUR.
                    if (permissionPromptState == 0) {
                        permissionPromptState = 1
                        // Records in the default preferences that the permission dialog flow has
                        // been reached.
                        SpUtils.factory.default.putBooleanValue("shared_preference_finish_permission_dialog", true, false)
                        // Only coarse location granted: ask again
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            // When fine is denied but coarse is granted, the same fine-plus-coarse
                            // request is made again straight away.
                            requestLocationPermissions()
                        } else {
                            // When neither location permission is granted, the explanation dialog
                            // is shown before any further request.
                            showPersonalizedDialog()
                        }
                    } else {
                        EventBus.INSTANCE.post(Priority(Priority.FOUR))
                    }
                }
            }
            notificationRequestCode -> {
                // An empty grantResults array, as for a cancelled request, is treated like a
                // denial and nothing happens.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Called twice in a row, so if each call flips the setting it ends where it
                    // began while the toggle handling still runs; onStart does the same after
                    // returning from settings.
                    settingViewModel.toggleOngoingNotification()
                    settingViewModel.toggleOngoingNotification()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared first so the double toggle runs once per return from settings, not
        // on every later start.
        if (returnedFromSettings) {
            returnedFromSettings = false
            settingViewModel.toggleOngoingNotification()
            settingViewModel.toggleOngoingNotification()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.drawerCleanCache.setOnClickListener(this)
        binding.drawerSettings.setOnClickListener(this)
        binding.drawerNotifiy.setOnClickListener(this)
        binding.drawerEveryDay.setOnClickListener(this)
        binding.drawerDayAndNightInfo.setOnClickListener(this)
        binding.drawerHideRefresh.setOnClickListener(this)
        binding.drawerTempUnit.setOnClickListener(this)
        binding.drawerWindUnit.setOnClickListener(this)
        binding.drawerPressureUnit.setOnClickListener(this)
        binding.drawerPrecipUnit.setOnClickListener(this)
        binding.drawerVisibilityUnit.setOnClickListener(this)
        binding.drawerFiveStar.setOnClickListener(this)
        binding.drawerFeedback.setOnClickListener(this)
        binding.drawerPrivacyPolicy.setOnClickListener(this)
        binding.drawerNoAds.setOnClickListener(this)
        binding.drawerPremiumPro.setOnClickListener(this)
        binding.drawerTheme.setOnClickListener(this)
        // Shows the version name with a leading "v", for example "v1.2.3".
        binding.tvVersionDrawer.text = String.format("v%s", AppInfoUtils.Companion().getVersionName(requireContext()))
    }

    private fun requestLocationPermissions() {
        // The request list depends on the SDK level. Only API 29 (Q, below R) adds
        // ACCESS_BACKGROUND_LOCATION. R and later, and anything below Q, ask for fine and coarse
        // only. Each request sits in its own try, so a failure only prints the stack trace.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.R) {
            try {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    locationRequestCode
                )
            } catch (t: Throwable) { t.printStackTrace() }
        } else if (sdk >= Build.VERSION_CODES.Q) {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ),
                    locationRequestCode
                )
            } catch (t: Throwable) { t.printStackTrace() }
        } else {
            try {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    locationRequestCode
                )
            } catch (t: Throwable) { t.printStackTrace() }
        }
    }

    // --- Prefs observers ---
    private fun updateNotificationSwitch(enabled: Boolean) {
        // On API 33+ the switch shows on only when both the preference and the POST_NOTIFICATIONS
        // grant are true, so a revoked permission shows it off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.switchCompatNotifiy.isChecked = enabled && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            binding.switchCompatNotifiy.isChecked = enabled
        }
    }

    private fun updateLiveSwitch(enabled: Boolean) {
        binding.switchEveryDay.isChecked = enabled
    }

    private fun updateTempUnitText(unit: Int?) {
        // Only 0 shows Celsius; null or any other value shows Fahrenheit, matching the 0/1 values
        // written by showTempUnitDialog.
        binding.mtvTempUnit.text = getString(if (unit != null && unit == 0) R.string.str_temp_c else R.string.str_temp_f)
    }

    private fun updateWindUnitText(unit: Int?) {
        // Indices 0, 1 and 2 map to km/h, mph and m/s; null and any other value fall back to
        // knots.
        binding.tvWindUnit.text = when (unit) {
            null -> getString(R.string.str_kt)
            0 -> getString(R.string.str_kmh)
            1 -> getString(R.string.str_mph)
            2 -> getString(R.string.str_ms)
            else -> getString(R.string.str_kt)
        }
    }

    private fun updatePressureUnitText(unit: Int?) {
        val arr = resources.getTextArray(R.array.str_array_pressure_unit)
        // The index is clamped against the array length; with a four-entry array, for example, a
        // stored 4 shows entry 0.
        val safeIndex = unit!!.let { if (it >= arr.size) 0 else it }
        binding.tvPressureUnit.text = resources.getTextArray(R.array.str_array_pressure_unit)[safeIndex]
    }

    private fun updatePrecipUnitText(unit: Int?) {
        // Indices 0 to 2 are cm, mm and in; null or any other value, including 3 from
        // showPrecipUnitDialog, shows percent.
        binding.tvPrecipUnit.text = when (unit) {
            null -> getString(R.string.str_precip_percent)
            0 -> getString(R.string.str_precip_cm)
            1 -> getString(R.string.str_precip_mm)
            2 -> getString(R.string.str_precip_in)
            else -> getString(R.string.str_precip_percent)
        }
    }

    private fun updateVisibilityUnitText(unit: Int?) {
        // 0 is km and 1 is mile; null or any other value, including 2 from
        // showVisibilityUnitDialog, shows metres.
        binding.tvVisibilityUnit.text = when (unit) {
            null -> getString(R.string.str_m)
            0 -> getString(R.string.str_km)
            1 -> getString(R.string.str_mile)
            else -> getString(R.string.str_m)
        }
    }

    private fun updateDayNightInfoSwitch(enabled: Boolean) {
        binding.switchCompatDayAndNightInfo.isChecked = enabled
    }

    private fun updateNoAdsVisibility(hasNoAds: Boolean) {
        // The no-ads row and its divider line are hidden together once that purchase state is
        // true, so no orphan divider is left.
        binding.drawerNoAds.visibility = if (hasNoAds) View.GONE else View.VISIBLE
        binding.drawerNoAdsViewLine.visibility = if (hasNoAds) View.GONE else View.VISIBLE
    }

    private fun updatePremiumVisibility(hasPremium: Boolean) {
        // The premium row and its divider are hidden together when premium is owned.
        binding.drawerPremiumPro.visibility = if (hasPremium) View.GONE else View.VISIBLE
        binding.drawerPremiumProViewLine.visibility = if (hasPremium) View.GONE else View.VISIBLE
    }

    private fun showRatingDialog() = Fragments.INSTANCE.showDialog(RateUsDialog::class.java, childFragmentManager, null, null, null)

    /**
     * Explains the location request before asking again. The dialog is not cancelable, so only its
     * two buttons close it. Allow moves permissionPromptState to 2 and requests again; don't-allow
     * posts Priority.FOUR.
     */
    fun showPersonalizedDialog() {
        permissionPromptState = 1
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.str_personalized_experience)
            .setCancelable(false)
            .setPositiveButton(R.string.str_allow) { dialog, _ ->
                dialog.dismiss()
                permissionPromptState = 2
                requestLocationPermissions()
            }
            .setNegativeButton(R.string.str_dont_allow) { dialog, _ ->
                EventBus.INSTANCE.post(Priority(Priority.FOUR))
                dialog.dismiss()
            }
            .show()
    }

    fun showTempUnitDialog() {
        try {
            // The checked row comes from the stored unit, and any choice other than 0 is saved as
            // 1, so the label shows only Celsius or Fahrenheit.
            val builder = AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_temp_unit)
            builder.setSingleChoiceItems(
                R.array.str_array_temp_unit,
                AppSettings.INSTANCE.getTempUnit()
            ) { dialog, which ->
                settingViewModel.setTempUnit(if (which == 0) 0 else 1)
                dialog.cancel()
            }.show()
        } catch (t: Throwable) { t.printStackTrace() }
    }

    fun showWindUnitDialog() {
        try {
            val builder = AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_wind_unit)
            // The chosen index is saved as is, and updateWindUnitText reads it back as 0, 1 or 2,
            // with any other value shown as knots.
            builder.setSingleChoiceItems(
                R.array.str_array_wind_unit,
                AppSettings.INSTANCE.getWeedUnit()
            ) { dialog, which ->
                settingViewModel.setWindUnit(which)
                dialog.cancel()
            }.show()
        } catch (t: Throwable) { t.printStackTrace() }
    }

    fun showPressureUnitDialog() {
        try {
            val builder = AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_pressure_unit)
            // The chosen index is saved as is; updatePressureUnitText looks it up in the same
            // string array with a clamp to 0.
            builder.setSingleChoiceItems(
                R.array.str_array_pressure_unit,
                AppSettings.INSTANCE.getPressureUnit()
            ) { dialog, which ->
                settingViewModel.setPressureUnit(which)
                dialog.cancel()
            }.show()
        } catch (t: Throwable) { t.printStackTrace() }
    }

    fun showPrecipUnitDialog() {
        try {
            // Item order fixes the stored index: 0 cm, 1 mm, 2 in, 3 percent. This agrees with
            // updatePrecipUnitText, whose fallback branch shows percent for 3.
            val units = arrayOf(
                getString(R.string.str_precip_cm),
                getString(R.string.str_precip_mm),
                getString(R.string.str_precip_in),
                getString(R.string.str_precip_percent)
            )
            val builder = AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_preci_pitation_unit)
            builder.setSingleChoiceItems(
                units,
                AppSettings.INSTANCE.getPrecipitationUnit()
            ) { dialog, which ->
                settingViewModel.setPrecipitationUnit(which)
                dialog.dismiss()
            }.show()
        } catch (t: Throwable) { t.printStackTrace() }
    }

    fun showVisibilityUnitDialog() {
        try {
            // Item order fixes the stored index: 0 km, 1 mile, 2 metres. This agrees with
            // updateVisibilityUnitText, whose fallback branch shows metres for 2.
            val units = arrayOf(
                getString(R.string.str_km),
                getString(R.string.str_mile),
                getString(R.string.str_m)
            )
            val builder = AlertDialog.Builder(requireContext(), R.style.AppMaterialDayNightAlert)
                .setTitle(R.string.str_set_unit_visibility)
            builder.setSingleChoiceItems(
                units,
                AppSettings.INSTANCE.getVisibilityUnit()
            ) { dialog, which ->
                settingViewModel.setVisibilityUnit(which)
                dialog.dismiss()
            }.show()
        } catch (t: Throwable) { t.printStackTrace() }
    }

    fun openNotificationSettings() {
        try {
            // Opens the app's notification settings page in a new task.
            val settingsIntent = Intent()
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // The package is passed under Settings.EXTRA_APP_PACKAGE and also as the
                    // "app_package" and "app_uid" extras read on some Android versions.
                    putExtra("app_package", requireContext().applicationInfo.packageName)
                    putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().applicationInfo.packageName)
                    putExtra("app_uid", requireContext().applicationInfo.uid)
                }
            startActivity(settingsIntent)
        } catch (e: Throwable) {
            e.printStackTrace()
            // If the notification settings screen cannot be started, the app's details screen is
            // opened instead, addressed by a package: URI.
            val fallback = Intent()
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().applicationInfo.packageName, null)
                }
            startActivity(fallback)
        }
        // Set after either launch path so the next onStart re-runs the notification toggle.
        returnedFromSettings = true
    }
}
