/*
 * Shows one page per saved city in a ViewPager, with an optional current-location page first and
 * an add-location page last, and keeps the selected page in step with a location key stored in
 * AppSettings. A swipe writes the page's key to AppSettings, and the pagerPositionLiveData
 * observer posts a delayed selectPageNow, so both swipes and any other writer of that key move the
 * pager. Priority events from the event bus rebuild the city list, clear the stored key or step
 * back one page. A city key returned from a launched activity can open a confirmation dialog
 * before the view model switches to that city, with an interstitial shown around it.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.altetix.weather.forecast.live.widget.App
import com.altetix.weather.forecast.live.widget.ads.InterstInstance
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.util.Config
import com.gyf.immersionbar.ImmersionBar
import app.prefs.AppSettings
import app.common.Fragments
import app.rx.schedulers.EventBus
import app.rx.schedulers.Priority
import app.rx.schedulers.LifecycleTransformer
import app.rx.schedulers.OnErrorEmptyHelper
import app.notify.style.ObservableComposer
import app.android.ext.SafeRunner
import app.city.LocationDialogFragment
import app.ui.binding.HomeBinding
import app.weather.home.HomeChildFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : HiltFragmentDelta() {
    /**
     * Assigned in onViewCreated, so the observers and callbacks that use it must not run before
     * that point.
     */
    private lateinit var viewModel: WeatherViewModel2
    /**
     * Inflated once per fragment instance with no parent, and the same root is returned from every
     * onCreateView.
     */
    private val binding by lazy { HomeBinding.inflate(layoutInflater, null, false) }

    /**
     * Stays null until the first onCitiesLoaded; the page listener and handleBack dereference it
     * with !!.
     */
    private var pagerAdapter: CityPagerAdapter? = null
    /**
     * The pending delayed page selection, kept so that a newer request can cancel it.
     */
    private var scrollTask: Runnable? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The last page is the add-location page, so selecting it leaves the stored key
            // unchanged.
            if (position >= pagerAdapter!!.count - 1) return

            // remember the location shown on the selected page

            if (App.instance.hasLocationPermission()) {
                // With location enabled and the location page kept, page 0 counts as the
                // current-location page, which is stored as a null key.
                if (position == 0 && AppSettings.INSTANCE.deleteLocate == false) {
                    viewModel.saveCurrentKey(null)
                } else if (position < pagerAdapter!!.count) {
                    AppSettings.INSTANCE.setPagerPosition(pagerAdapter?.cities?.get(position)?.key)
                }
            } else {
                // Without location permission, leaving the first page tells the view model to hide
                // the page index.
                if (position > 0) {
                    viewModel.setPageIndexShow(false)
                }
                AppSettings.INSTANCE.setPagerPosition(pagerAdapter?.cities?.get(position)?.key)

            }

        }
    }

    /**
     * On the add-location page, back moves one page left and is consumed; for example, with count
     * 3 and current item 2 it goes to 1 and returns true, while a lone add page (index 0) falls
     * through to false.
     */
    override fun handleBack(): Boolean {
        try {
            if (binding.viewPager.currentItem > 0 && binding.viewPager.currentItem == pagerAdapter!!.count - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                return true
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 with an "argumentsKey" extra is handled.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("argumentsKey")?.let {
                // The key is acted on 250 ms later on the calling thread's looper, not straight
                // away.
                SafeRunner.runDelayed({ selectCityKey(it) }, 250L, Looper.myLooper())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.rootView
    }

    override fun onDestroyView() {
        // The binding outlives the view, so the listener must be removed here or a second one is
        // added on the next onViewCreated.
        binding.viewPager.removeOnPageChangeListener(pageListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(WeatherViewModel2::class.java)

        // Every change to the stored key, including the ones the page listener writes, ends up as
        // a debounced page selection.
        AppSettings.INSTANCE.pagerPositionLiveData.observe(viewLifecycleOwner) {
            scheduleSelectPage(it)
        }

        // Errors on the stream are turned into an empty completion, and the subscription is tied
        // to this fragment's lifecycle.
        ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE,
            EventBus.INSTANCE.observeType(Priority::class.java)
                .compose(LifecycleTransformer.companion.create<Priority>(this))
        )
            .subscribe {

                // FOUR and SIX reload the cities, FIVE clears the stored key after a delay, and
                // SEVEN steps the pager back one page.
                if (it.value == Priority.FOUR) {
                    observeCities()
                } else if (it.value == Priority.FIVE) {
                    scheduleRefresh()
                } else if (it.value == Priority.SIX) {
                    observeCities()
                } else if (it.value == Priority.SEVEN) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                }

            }
        viewModel.pageIndexLiveData.observe(viewLifecycleOwner) {
            try {
                // A page index of 0 from the view model moves the pager one page left.
                if (it != null && it == 0)
                    binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        binding.viewPager.offsetLeftAndRight(1)
        binding.viewPager.addOnPageChangeListener(pageListener)

    }

    private fun observeCities() {
        // LiveData delivers its current value to a newly registered observer once the view is
        // started, so the pages are built from the latest list.
        viewModel.citiesLiveData.observe(viewLifecycleOwner) {
            onCitiesLoaded(it)
        }
    }

    private fun selectCityKey(key: String) {
        if (isDetached) {
            return
        }

        // A key equal to the view model's current token is ignored, so no dialog opens for the
        // city already in use.
        if (key == viewModel.token) {
            return
        }

        val adapter = pagerAdapter ?: return
        val cities = adapter.cities ?: return
        // Keys that match no page open nothing.
        cities.firstOrNull {
            it.key == key

        }?.apply {
            openCityDialog(localizedName, key)
        }
    }

    private fun openCityDialog(title: String?, d: String) {
        // When isDialogShow is set, only the interstitial is shown and the city is not switched.
        if (AppSettings.INSTANCE.isDialogShow) {
            try {
                InterstInstance.showInterstcustom(requireActivity()) {}
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            val fragment =
                Fragments.INSTANCE.showDialog(LocationDialogFragment::class.java, childFragmentManager, null, null, null)
            fragment.message = title
            // Confirming saves the chosen key and refreshes through the view model; both buttons
            // then show an interstitial.
            fragment.onOkCallback = {
                viewModel.saveTokenAndRefresh(d)
                try {
                    InterstInstance.showInterstcustom(requireActivity()) {}
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            fragment.onCancelCallback = {
                try {
                    InterstInstance.showInterstcustom(requireActivity()) {}
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the page list as an optional blank entry for the current location, the cities, then a
     * blank entry for the add page; for example, with permission, deleteLocate false and cities
     * [A, B], the list is [blank, A, B, blank] with count 4. A null list leaves an existing
     * adapter unchanged, or creates an empty one.
     */
    private fun onCitiesLoaded(cities: List<CityBean>?) {

        val adapter = pagerAdapter
        if (adapter != null) {
            if (cities != null) {
                adapter.cities?.clear()
                if (App.instance.hasLocationPermission()) {
                    val b = AppSettings.INSTANCE.deleteLocate
                    // A null deleteLocate is treated like true, so no current-location page is
                    // added.
                    if (b != null) {
                        if (b == false) {
                            adapter.cities?.add(CityBean())
                        }
                    }
                }
                adapter.cities?.addAll(cities)
                adapter.cities?.add(CityBean())
                adapter.notifyDataSetChanged()
            }
        } else {
            pagerAdapter = CityPagerAdapter(childFragmentManager).also {
                if (cities != null) {
                    it.cities?.clear()
                    if (App.instance.hasLocationPermission()) {
                        val b = AppSettings.INSTANCE.deleteLocate
                        if (b != null) {
                            if (b == false) {
                                it.cities?.add(CityBean())
                            }
                        }
                    }
                    it.cities?.addAll(cities)
                    it.cities?.add(CityBean())
                    it.notifyDataSetChanged()
                }
            }
            binding.viewPager.adapter = pagerAdapter
        }

        // display the initial page of the view pager
        try {
            // A stored key that is not in the list makes indexOfLocation return -1.
            AppSettings.INSTANCE.getPagerPosition()?.let {
                val pos = indexOfLocation(it)
                binding.viewPager.setCurrentItem(pos, false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        var defaultHeight = 0
        // The indicator's top padding uses the largest notch or status bar height seen so far,
        // saved in preferences.
        val savedHeight = Config.prefs.getIntValue("HomeFragmentIndicatorHeight", 0)

        if (ImmersionBar.getNotchHeight(this) > 0 && ImmersionBar.getNotchHeight(this) > savedHeight) {
            defaultHeight = ImmersionBar.getNotchHeight(this)
            Config.prefs.putIntValue("HomeFragmentIndicatorHeight", defaultHeight, false)
        } else if (ImmersionBar.getStatusBarHeight(this) > 0 && ImmersionBar.getStatusBarHeight(this) > savedHeight) {
            defaultHeight = ImmersionBar.getStatusBarHeight(this)
            Config.prefs.putIntValue("HomeFragmentIndicatorHeight", defaultHeight, false)
        } else {
            defaultHeight = 25;
        }

        // A nonzero saved value wins, so a larger height stored just above takes effect only on
        // the next load; for example, saved 60 and status bar 72 stores 72 but pads 60. With saved
        // 0 and notch 80, it stores 80 and pads 80.
        if (savedHeight != 0)
            binding.llPagerIndicatorView.setPadding(0, savedHeight, 0, 0)
        else
            binding.llPagerIndicatorView.setPadding(0, defaultHeight, 0, 0)

        try {
            // In landscape, the status bar height, or 24 if it is 0, replaces the padding chosen
            // above.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (ImmersionBar.getStatusBarHeight(this) > 0) {
                    binding.llPagerIndicatorView.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
                } else {
                    binding.llPagerIndicatorView.setPadding(0, 24, 0, 0)

                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        binding.pagerIndicatorView.setViewPager(binding.viewPager)
        // The count is set after the adapter holds the final list, so the indicator matches the
        // pages.
        binding.pagerIndicatorView.count = pagerAdapter!!.count

    }

    /**
     * Returns 0 for a null key, 1 when the adapter has no list, or else the first matching index,
     * which is -1 when the key is absent.
     */
    private fun indexOfLocation(locationKey: String?): Int {
        var position = 0
        if (locationKey == null) return position
        val cities = pagerAdapter?.cities ?: return position + 1
        position = cities.indexOfFirst {
            it.key == locationKey
        }
        return position
    }


    /**
     * Maps list positions to child fragments; the blank entries at the ends stand for the
     * current-location and add-location pages.
     */
    class CityPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 0) {
        var cities: MutableList<CityBean>? = ArrayList()
        override fun getCount() = cities?.size ?: 0

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged recreate every page, so the fragments
            // follow the rebuilt list.
            return POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            // The same permission and deleteLocate test as onCitiesLoaded decides whether page 0
            // is the current-location page with no key.
            if (App.instance.hasLocationPermission()) {
                val b = AppSettings.INSTANCE.deleteLocate
                if (b != null) {
                    if (b == false) {
                        if (position == 0) {
                            return Fragments.INSTANCE.newInstance(HomeChildFragment::class.java)
                        } else if (position == count - 1) {
                            // The add page gets false when it is the only page, and true when
                            // there are locations before it.
                            val add = count != 1
                            return Fragments.INSTANCE.newInstanceWithBoolean(AddLocFragment::class.java, add)
                        } else {
                            val locationKey = cities?.get(position)?.key
                            return Fragments.INSTANCE.newInstanceWithString(HomeChildFragment::class.java, locationKey)
                        }
                    }
                }
            }
            if (position == count - 1) {
                val add = count != 1
                return Fragments.INSTANCE.newInstanceWithBoolean(AddLocFragment::class.java, add)
            } else {
                val locationKey = cities?.get(position)?.key
                return Fragments.INSTANCE.newInstanceWithString(HomeChildFragment::class.java, locationKey)
            }
        }
    }

    private fun clearSelectedLocation() {
        AppSettings.INSTANCE.setPagerPosition(null)
    }

    // clears the remembered location after a short delay
    private fun scheduleRefresh() {

        SafeRunner.runDelayed({ clearSelectedLocation() }, 200L, Looper.myLooper())

    }

    /**
     * Debounces selection: each call cancels the pending task, so of calls made within 101 ms only
     * the last one selects a page.
     */
    private fun scheduleSelectPage(selectValue: String?) {
        try {
            if (scrollTask != null) {
                binding.viewPager.removeCallbacks(scrollTask!!)
            }
            scrollTask = Runnable { selectPageNow(selectValue) }
            binding.viewPager.postDelayed(scrollTask, 101)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    private fun selectPageNow(selectedValue: String?) {
        try {
            // Selects the page without animation, then clears the pending task.
            binding.viewPager.setCurrentItem(indexOfLocation(selectedValue), false)
            scrollTask = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }


}
