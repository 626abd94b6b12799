/*
 * Shows the weather page for one location: the fixed key passed in the fragment arguments or, when
 * that is empty, the device location once permission allows. Lifecycle and visibility callbacks
 * call loadWeather, which starts the spinner, finds the location, rebuilds the list adapter in
 * bindLocation and asks WeatherViewModel for today, hourly, daily, alarm and optional AQI data.
 * LiveData observers set up in observeData then redraw the background, clock, location label and
 * spinner. A ten-minute Rx interval reloads the data; each loadWeather restarts it, and stop, hide
 * and destroy cancel it. viewModel is assigned in onViewCreated, so observeData, which runs later
 * in onActivityCreated, can use it.
 */
package app.weather.home

import app.base.BaseFragment
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.prefs.AppSettings
import app.prefs.ModeFlags

import dagger.hilt.android.AndroidEntryPoint

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.altetix.weather.forecast.live.widget.App
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.WidgetStateKt
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import com.altetix.weather.forecast.live.widget.util.SpUtils

import app.common.DisplayUnits
import app.common.Fragments
import app.common.IntentUtils
import app.common.NetworkMonitor
import app.common.WeatherIconMapper
import app.common.ExtsKt

import app.rx.schedulers.EventBus
import app.rx.schedulers.LifecycleTransformer
import app.rx.schedulers.OnErrorEmptyHelper
import app.rx.schedulers.Priority

import app.android.ext.RxDisposables
import app.android.ext.SafeRunner

import app.notify.style.ObservableComposer

import app.home.LocationAdapter
import app.home.WeatherViewModel

import app.ui.binding.FragmentDataBinding

import io.reactivex.Observable

import io.reactivex.disposables.Disposable

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class HomeChildFragment : Hilt_HomeChildFragment() {
    /**
     * 当前是否可见状态
     */
    private var visibleToUser = false
    /**
     * Ten-minute reload timer made by startRefreshTimer; null until the first timer starts.
     */
    private var refreshSubscription: Disposable? = null
    /**
     * Location key read from the arguments in onCreate; null or empty means the page follows the
     * device location.
     */
    private var locationKey: String? = null
    private var today: TodayBean? = null
    private var forecastAdapter: LocationAdapter? = null
    /**
     * Set after the first location-permission denial, so the location fetch that runs without
     * permission happens only once per fragment instance.
     */
    private var permissionRequested = false
    /**
     * Time of the last network load, set only in bindLocation. Cache-only binds leave it alone, so
     * cached data still counts as stale.
     */
    private var lastLoadTime: Long = 0

    //本页数据刷新次数统计
    private var refreshCount = 0
    /**
     * Null means not known yet; updateBackground draws nothing while this or today is null.
     */
    private var isDayTime: Boolean? = null
    private lateinit var viewModel: WeatherViewModel

    // 是否隐藏背景图片
    private var hideBackgroundImage = true
    /**
     * True only until the first setRefreshingState(true), so only spinner stops requested before
     * any refresh happen at once.
     */
    private var refreshEnabled = true
    /**
     * Kept so bindLocation can remove the old listener before adding a new one to the recycler.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Inflated once on first use and kept for the fragment's lifetime; onCreateView returns its
     * root.
     */
    private val binding by lazy {
        FragmentDataBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and added again on the next onActivityCreated.
     */
    @SuppressLint("CheckResult")
    private fun observeData() {
        AppSettings.INSTANCE.getNewBgLiveData().observe(viewLifecycleOwner, this::onThemeChanged)
        viewModel.todayLive.observe(viewLifecycleOwner, this::onTodayLoaded)
        viewModel.alarmLive.observe(viewLifecycleOwner, this::onForecastLoaded)
        viewModel.locationLive.observe(viewLifecycleOwner, this::onLocationLoaded)
        AppSettings.INSTANCE.getUpdateHourFormatLiveData().observe(viewLifecycleOwner, this::onTimeFormatChanged)
        viewModel.locationFailedLive.observe(viewLifecycleOwner, this::onRefreshFlagChanged)
        AppSettings.INSTANCE.getBackgroundLiveData().observe(viewLifecycleOwner, this::onHideBackgroundChanged)
        viewModel.sunFlagLive.observe(viewLifecycleOwner, this::onDayTimeChanged)

        //检查下是否有定位权限,二次触发定位
        if (locationKey.isNullOrEmpty()) {
            if (!SpUtils.factory.getOrCreate("preferencesConfig", 0)
                    .getBooleanValue("preferencesLocalisedPermission", false)
            ) {
                val events = EventBus.INSTANCE.observeType(Priority::class.java)
                    .filter { it.value == Priority.THREE }
                    .compose(LifecycleTransformer.companion.create(this))
                ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, events)
                    .subscribe {
                        loadWeather(locationKey, false)
                    }
            }
        }
    }

    /**
     * Ignores a value equal to the current one, so the background is not reloaded without a
     * change.
     */
    private fun onHideBackgroundChanged(b2: Boolean?) {
        if (hideBackgroundImage == b2) {
            return
        }
        hideBackgroundImage = b2!!
        updateBackground(today, hideBackgroundImage)
    }

    private fun onDayTimeChanged(b2: Boolean?) {
        if (b2 == null) return
        isDayTime = b2
        updateBackground(today, hideBackgroundImage)
    }

    /**
     * Setting unitLive to its own value still notifies its observers, because LiveData sends every
     * setValue call, so views that depend on units redraw after a theme change.
     */
    private fun onThemeChanged(value: Int?) {
        // 主题切换自然也需要改掉背景 + 背景模糊否
        this.updateBackground(today, hideBackgroundImage)
        (viewModel.unitLive as MutableLiveData<Int>).value = viewModel.unitLive.value
    }

    /**
     * Resources without data are ignored, which keeps the last good today value on screen.
     */
    private fun onTodayLoaded(resource: Resource<TodayBean>) {
        if (resource.data == null) {
            return
        }
        today = resource.data
        isDayTime = resource.data!!.isDayTime
        // The hide-background flag is taken from viewModel.isUnitMetric here, which replaces any
        // value set earlier by onHideBackgroundChanged.
        hideBackgroundImage = viewModel.isUnitMetric
        updateBackground(resource.data, hideBackgroundImage)
        binding.viewRecycler.setVisibility(View.VISIBLE)
        if (visibleToUser) {
            EventBus.INSTANCE.post(Priority(Priority.TWO))
        }
    }

    /**
     * Fed by alarmLive; each load with data scrolls the list back to the top.
     */
    private fun onForecastLoaded(resource: Resource<*>) {
        if (resource.data != null) {
            binding.viewRecycler.scrollToPosition(0)
        }
    }

    private fun onLocationLoaded(bean: LocListBean) {
        // The clock shows the time in the location's own zone, not the device's zone.
        binding.textClockTime.timeZone = bean.timeZone?.timeZone?.id
        binding.mtvLoc.setText(bean.locationName)
        // A key of the form "abc##Home" shows the part after the first "##", here "Home", in place
        // of the location name. Any failure is only logged.
        try {
            //自定义
            if (bean.key.contains("##")) {
                //自定义
                binding.mtvLoc.setText(bean.key.split("##")[1])
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        binding.mtvLoc.setSelected(true)
        // The confirm button is shown only on the device-location page (hasLocation == 0) and only
        // when a location bean exists.
        val showConfirm = shouldShowConfirm(bean)
        binding.btnLocationConfirm.setVisibility(if (showConfirm) View.VISIBLE else View.GONE)
    }

    private fun onTimeFormatChanged(value: Int?) {
        // Any value other than 0, null included, gives 24-hour text such as "Mon 15:05"; 0 gives
        // "Mon 03:05 PM". Both TextClock patterns get the same value, so the device's 12/24-hour
        // setting has no effect.
        if (value == null || value != 0) {
            binding.textClockTime.format12Hour = "EE HH:mm"
            binding.textClockTime.format24Hour = "EE HH:mm"
        } else {
            binding.textClockTime.format12Hour = "EE hh:mm aa"
            binding.textClockTime.format24Hour = "EE hh:mm aa"
        }
    }

    /**
     * The emitted value is ignored. The spinner stops at once only if no refresh has started yet,
     * and after 820 ms otherwise.
     */
    private fun onRefreshFlagChanged(b2: Boolean?) {
        setRefreshingState(false, refreshEnabled)
    }

    /**
     * Passes force=true because SwipeRefreshLayout is already refreshing when it calls this
     * listener, and refreshData without force would return early.
     */
    private fun onSwipeRefresh() {
        refreshCount++
        refreshData(true)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { onNotificationPermissionResult(it) }

    /**
     * Runs whether the permission was granted or not: it starts the notification service and
     * schedules a data update either way.
     */
    private fun onNotificationPermissionResult(b2: Boolean) {
        NotificationCompatService.startService(requireContext())
        WidgetWorkScheduler.instance.scheduleDataUpdate(true, false)
    }

    private fun stopRefreshing() {
        binding.viewSwipeRefresh.setRefreshing(false)
    }


    /**
     * 设置模糊背景
     *
     * @param today
     */
    fun applyBlurBackground(today: TodayBean?) {
        if (today == null) return
        // The view tag holds the drawable id last shown, so the same background is not loaded and
        // blurred twice.
        val oldPicRes: Int? = binding.ivBackground.getTag(R.id.list_adapter_id) as? Int
        //设置模糊
        binding.imgBlur.setVisibility(View.VISIBLE)
        // MULTIPLY can only darken, so the blurred layer is dimmed by a fixed grey.
        binding.imgBlur.setColorFilter(Color.parseColor("#ff777777"), PorterDuff.Mode.MULTIPLY)
        val picRes: Int = WeatherIconMapper.INSTANCE.getThemedBackground(today.iconId, today.isDayTime)
        if (oldPicRes == null || picRes != oldPicRes) {
            //不一样的情况
            binding.ivBackground.setBackgroundColor(Color.TRANSPARENT)
            binding.ivBackground.setTag(R.id.list_adapter_id, picRes)
            binding.ivBackground.setImageResource(picRes)
            // The same themed background is loaded at a quarter of its size, blurred with radius
            // 25 and cross-faded into the blur layer over the sharp image.
            Glide.with(this)
                .load(WeatherIconMapper.INSTANCE.getThemedBackground(today.iconId, isDayTime!!))
                .apply(RequestOptions.sizeMultiplierOf(.25f))
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgBlur)
            return
        }
    }

    /**
     * 清除背景模糊
     *
     * @param today
     */
    fun clearBlurBackground(today: TodayBean) {
        // Clears the tag together with the image, so the next applyBlurBackground sees no cached
        // id and loads again.
        binding.imgBlur.setVisibility(View.GONE)
        //背景
        binding.ivBackground.setImageDrawable(null)
        binding.ivBackground.setTag(
            R.id.list_adapter_id, null
        )
        binding.ivBackground.setBackgroundResource(
            WeatherIconMapper.INSTANCE.getBackgroundColorRes(
                today.iconId,
                isDayTime!!
            )
        )
    }

    /**
     * Any failure is only logged. The OK action opens the network settings through NetworkMonitor.
     */
    fun showNetworkErrorSnackbar() {
        try {
            Snackbar.make(binding.rlContainer, R.string.str_network_error, Snackbar.LENGTH_LONG)
                .setAction(
                    android.R.string.ok
                ) { view: View? ->
                    NetworkMonitor.openSettings(
                        requireContext()
                    )
                }
                .show()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun showPermissionSnackbar() {
        if (getActivity() == null) return
        val activity1 = requireActivity()
        // While Android still shows a rationale for either location permission, the action asks
        // again through ensureLocationPermission(true).
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity1,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            || ActivityCompat.shouldShowRequestPermissionRationale(
                activity1,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            Snackbar.make(binding.rlContainer, R.string.str_need_permission, Snackbar.LENGTH_LONG)
                .setAction(R.string.str_allow) { view: View? ->
                    ensureLocationPermission(
                        true
                    )
                }
                .show()
        } else if (!WidgetStateKt.ready) {
            WidgetStateKt.ready = true
            Snackbar.make(binding.rlContainer, R.string.str_need_permission, Snackbar.LENGTH_SHORT)
                .setAction(
                    R.string.str_settings
                ) { view: View? ->
                    IntentUtils.Companion().openAppSettings(
                        context
                    )
                }
                .show()
        }
    }

    fun cancelRefreshTimer() {
        if (refreshSubscription != null) {
            RxDisposables.disposeIfActive(refreshSubscription!!)
        }
    }

    /**
     * The first tick comes after timeDelay and then every ten minutes on the main thread. Each
     * tick calls loadWeather, which calls this method again, so every reload starts a fresh
     * ten-minute wait. Errors are dropped.
     */
    fun startRefreshTimer(timeDelay: Long = REFRESH_INTERVAL_MS) {
        cancelRefreshTimer()
        val refreshObs = Observable.interval(
            timeDelay, REFRESH_INTERVAL_MS,
            TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()
        )
        refreshSubscription = refreshObs.subscribe({ aLong: Long? ->
            loadWeather(
                locationKey,
                false
            )
        }, { })
    }

    /**
     * Needs both today and isDayTime. After refreshData clears them, the old background stays
     * until new data arrives. Exceptions are only logged.
     */
    private fun updateBackground(today: TodayBean?, isHideBackgroundImage: Boolean) {
        if (today == null || isDayTime == null) {
            return
        }
        try {
            if (isHideBackgroundImage) {
                clearBlurBackground(today)
            } else {
                applyBlurBackground(today)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun getRefreshCount(): Int {
        return refreshCount
    }

    /**
     * 0 for the device-location page, 1 for a page with a fixed key.
     */
    @ModeFlags
    val hasLocation: Int
        get() = if (locationKey == null) 0 else 1

    /**
     * With fine location granted it loads at once. Otherwise it asks for the permissions, and the
     * answer comes in onRequestPermissionsResult. If the stored permission flag is true it also
     * loads right away instead of waiting for that answer.
     */
    fun ensureLocationPermission(useCache: Boolean) {
        val hasFinePermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (hasFinePermission) {
            loadLocationFromViewModel(useCache)
            return
        }
        requestLocationPermissions()
        val isLocalisedPermission = SpUtils.factory.getOrCreate("preferencesConfig", 0)
            .getBooleanValue("preferencesLocalisedPermission", false)
        if (isLocalisedPermission) {
            loadLocationFromViewModel(useCache)
        }
    }

    fun refreshData(force: Boolean = false) {
        // When offline it stops the spinner at once and loads nothing.
        if (!NetworkMonitor.isOnline(requireContext())) {
            showNetworkErrorSnackbar()
            setRefreshingState(false, false)
            return
        }
        // Without force, a refresh already shown by the spinner is not started again.
        if (!force && binding.viewSwipeRefresh.isRefreshing) {
            return
        }
        // Clearing both values stops updateBackground until fresh today data sets them again.
        today = null
        isDayTime = null
        loadWeather(locationKey, false)
    }

    fun refreshIfStale() {
        // With lastLoadTime still 0, the difference is the whole epoch time, so the first check
        // always reloads.
        val alpha = System.currentTimeMillis() - lastLoadTime
        val needReload = alpha > REFRESH_INTERVAL_MS
        if (needReload) {
            refreshData()
        }
    }

    fun loadLocationKey(locationKey: String?, useCache: Boolean) {
        //如果已经有了Key,则去获取一次最新的位置信息
        viewModel!!.loadLocationByKey(locationKey)
            .compose(LifecycleTransformer.companion.create(this))
            .subscribe()

        //离线并非缓存情况
        val networkError = !NetworkMonitor.isOnline(requireContext())
        // Offline pages read only from the cache; online pages let bindLocation go to the network.
        val cacheOnly = networkError
        bindLocation(locationKey, useCache, cacheOnly)
    }

    /**
     * 从接口获取定位信息
     *
     * @param useCache 是否首先从数据库中查找默认提示
     */
    @SuppressLint("CheckResult")
    fun loadLocationFromViewModel(useCache: Boolean) {
        // The cached selection is bound first with cache-only loads, so something can show before
        // the live location arrives. Errors from the cache are ignored.
        if (useCache) {
            //从缓存中获得一个默认值
            viewModel!!.loadSelectedLocation()
                .compose(LifecycleTransformer.companion.create(this))
                .subscribe(
                    { bean: LocListBean? ->
                        bindLocation(
                            bean!!.key,
                            true,
                            true
                        )
                    }) { throwable: Throwable? -> }
        }

        // The live location fetch always runs. Success rebinds with network loads; failure only
        // stops the spinner after the usual delay.
        viewModel!!.fetchLocation(requireContext())
            .compose(LifecycleTransformer.companion.create(this))
            .subscribe(
                { bean: LocListBean? ->
                    bindLocation(
                        bean!!.key,
                        false,
                        false
                    )
                }
            ) { throwable: Throwable? -> setRefreshingState(false, false) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
        // A device-location page without location permission waits here for a later trigger, such
        // as onStart, a bus event or a permission result.
        if (locationKey.isNullOrEmpty() &&
            !App.instance.hasLocationPermission()
        ) {
            return
        }
        loadWeather(locationKey, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists, so onViewCreated and the first loadWeather already see the
        // key.
        locationKey = Fragments.INSTANCE.getStringArg(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelRefreshTimer()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Location is fetched when granted. After a denial the snackbar is shown, and the fetch
        // still runs once, guarded by permissionRequested.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            if (App.instance.hasLocationPermission()) {
                loadLocationFromViewModel(false)
            } else {
                showPermissionSnackbar()
                if (!permissionRequested) {
                    loadLocationFromViewModel(false)
                    permissionRequested = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val hasCachedToday = today != null
        val manualLocation = !locationKey.isNullOrEmpty()
        val isLocalisedPermission = SpUtils.factory.getOrCreate("preferencesConfig", 0)
            .getBooleanValue("preferencesLocalisedPermission", false)
        // Only pages with a fixed key, or with the stored permission flag set, reload on start.
        // Example: loaded 4 minutes ago with today cached, so the timer fires after the remaining
        // 6 minutes (360000 ms).
        if (manualLocation || isLocalisedPermission) {
            if (System.currentTimeMillis() - lastLoadTime < REFRESH_INTERVAL_MS && hasCachedToday) {
                startRefreshTimer(
                    REFRESH_INTERVAL_MS - (System.currentTimeMillis() - lastLoadTime)
                )
            } else {
                refreshData()
            }
        }
        if (visibleToUser) {
            forecastAdapter?.startAttachedHolders()
        }
    }

    override fun onStop() {
        super.onStop()
        // Passes immediate=true, so the spinner does not keep turning while the page is stopped.
        setRefreshingState(false, false)
        cancelRefreshTimer()
        if (visibleToUser) {
            forecastAdapter?.resumeVisibleHolders()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so each page has its own data.
        viewModel = ViewModelProvider(this).get(WeatherViewModel::class.java)
        viewModel!!.lastLocationData = this
        viewModel!!.currentLocationKey = locationKey
        binding.viewSwipeRefresh.setNestedScrollingEnabled(false)
        binding.viewSwipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.viewSwipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        ExtsKt.setOnClickDelayListener(binding.ivDrawerMenu, 200) {
            val activity1 = activity
            if (activity1 is MainActivity) {
                activity1.switchDrawer()
            }
        }
        ExtsKt.setOnClickDelayListener(binding.ivRightMenu, 200) {
            try {
                // Opens search from the parent fragment with request code 10.
                // requireParentFragment throws when there is no parent, and that failure is only
                // logged.
                SearchActivity.startFromFragment(requireParentFragment(), 10)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasN = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasN) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    fun requestLocationPermissions() {
        // Background location is added only on API 29 exactly. Other versions ask for fine and
        // coarse location. The result goes to onRequestPermissionsResult with
        // LOCATION_PERMISSION_REQUEST.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            //新版本三个权限全要
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ),
                    LOCATION_PERMISSION_REQUEST
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            try {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    LOCATION_PERMISSION_REQUEST
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive after detaching are ignored and leave visibleToUser unchanged.
        if (isDetached) {
            return
        }
        visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            // Nothing happens until bindLocation has made an adapter. After that, showing the page
            // reloads stale data and lets the adapter dispatch again.
            forecastAdapter?.let {
                refreshIfStale()
                it.dispatchEnabled = true
                it.startAttachedHolders()
            }
        } else {
            // A hidden page stops its timer and adapter dispatching, but keeps its data.
            cancelRefreshTimer()
            forecastAdapter?.let {
                it.resumeVisibleHolders()
                it.dispatchEnabled = false
            }
        }
    }

    fun loadWeather(locationKey: String?, useCahce: Boolean) {
        // The spinner starts here and stops through the observers, the error paths and onStop.
        setRefreshingState(true, false)
        if (locationKey.isNullOrEmpty()) {
            ensureLocationPermission(useCahce)
        } else {
            if (visibleToUser) {
                EventBus.INSTANCE.post(Priority(Priority.ONE))
            }
            // A fixed key skips all permission handling.
            loadLocationKey(locationKey, useCahce)
        }
        startRefreshTimer()
    }

    fun bindLocation(locationKey: String?, useCache: Boolean, onlyCache: Boolean) {
        val activity1 = requireActivity()
        // 绑定天气信息
        val forecastAdapter = LocationAdapter(viewModel!!, activity1, locationKey)
        forecastAdapter.dispatchEnabled = visibleToUser
        binding.viewRecycler.setNestedScrollingEnabled(false)
        binding.viewRecycler.setAdapter(forecastAdapter)
        scrollListener?.let { binding.viewRecycler.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The shadow and blur layers fade in over the first 200 dp of scrolling; an offset
                // of 100 dp gives alpha 0.5.
                val alpha = recyclerView.computeVerticalScrollOffset().toFloat() / DisplayUnits.dp(200)
                binding.viewShadow.setAlpha(alpha)
                binding.imgBlur.setAlpha(alpha)
            }
        }
        binding.viewRecycler.addOnScrollListener(scrollListener!!)
        this@HomeChildFragment.forecastAdapter = forecastAdapter
        // When offline, only cache-only binds go on loading; network binds stop after showing the
        // snackbar.
        if (!NetworkMonitor.isOnline(requireContext())) {
            showNetworkErrorSnackbar()
            if (!onlyCache) {
                return
            }
        }
        if (!onlyCache) {
            lastLoadTime = System.currentTimeMillis()
        }
        viewModel!!.loadToday(locationKey!!, useCache, onlyCache)
        viewModel!!.loadHourly(locationKey!!, useCache, onlyCache)
        viewModel!!.loadDayDetail(locationKey!!, useCache, onlyCache)
        viewModel!!.loadAlarm(locationKey!!)
        // AQI loads only when the default preference "key_fire_new_air" is true. The alarm load
        // always runs, without cache flags.
        val isFireNewCircle = SpUtils.factory.getDefault().getBooleanValue("key_fire_new_air", false)
        if (isFireNewCircle) {
            viewModel!!.loadAqi(locationKey!!, useCache, onlyCache)
        }
    }

    fun setRefreshCount(j1: Int) {
        refreshCount = j1
    }

    fun refreshWithFlag(refresh: Boolean) {
        setRefreshingState(refresh, false)
    }

    fun setRefreshingState(refresh: Boolean, immediate: Boolean) {
        if (refresh) {
            refreshEnabled = false
            binding.viewSwipeRefresh.setRefreshing(true)
        } else {
            // Posted on the calling thread's looper after 0 ms if immediate, else after 820 ms.
            SafeRunner.runDelayed(
                { stopRefreshing() },
                (if (immediate) 0 else 820).toLong(), Looper.myLooper()
            )
        }
    }

    fun shouldShowConfirm(locationModel: LocListBean?): Boolean {
        return hasLocation == 0 && locationModel != null
    }

    /**
     * REFRESH_INTERVAL_MS is 600000 ms. It is used both as the timer period and as the staleness
     * limit in onStart and refreshIfStale.
     */
    companion object {
        /**
         * 10分钟后需要重新刷新一次
         */
        @JvmField
        val REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10)
        const val LOCATION_PERMISSION_REQUEST = 0x12
    }
}
