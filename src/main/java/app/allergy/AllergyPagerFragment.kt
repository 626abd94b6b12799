/*
 * Shows a four-page swipeable allergy screen for one location. The location key and time zone come
 * from the fragment arguments, and the fragment asks DayDetailViewModel for daily forecasts. Each
 * Resource the ViewModel emits rebuilds the pager adapter, which gives every page the same time
 * zone and forecast list and differs only in the allergy type string. A tab listener and a page
 * listener keep the TabLayout and the ViewPager on the same index. After each load, the pager
 * jumps to the page matching the allergy type stored in AppSettings.
 */
package app.allergy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.common.Fragments
import app.forecast.day.DayDetailViewModel
import app.prefs.AppSettings
import app.ui.binding.AllergyMainFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllergyPagerFragment : ComponentFragmentBase() {
    private var pageIndex = 0
    /**
     * The binding is inflated lazily with no parent, once per fragment instance, so onCreateView
     * hands back the same root view whenever it is called.
     */
    private val binding by lazy { AllergyMainFragmentBinding.inflate(layoutInflater, null, false) }
    lateinit var viewModel: DayDetailViewModel
    /**
     * Both fields are overwritten from the arguments in onViewCreated; getString yields null when
     * the key is absent, and timeZone is later passed unchanged to every page.
     */
    private var locationKey: String? = ""
    private var timeZone: TimeZBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same ViewModel and its loaded detail survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(DayDetailViewModel::class.java)
        appCompatActivity()?.setSupportActionBar(binding.toolbar)
        appCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val bundle = arguments
        if (bundle != null) {
            locationKey = bundle.getString("locationKey")
            timeZone = bundle.getParcelable("timezone")
        }
        // The Elvis operator calls finishScreen only when the fragment was created without
        // arguments.
        bundle
            ?: finishScreen()
        if (locationKey != null) {
            // The second argument to loadDayDetail is 45 when IapManager reports premium and 25
            // otherwise.
            if (IapManager.instance.loadPremium()) {
                viewModel.loadDayDetail(locationKey!!, 45)
            } else {
                viewModel.loadDayDetail(locationKey!!, 25)
            }
        }

        // Bound to viewLifecycleOwner so delivery stops once the view is destroyed; every
        // emission, with or without data, goes through applyForecast.
        viewModel.detail.observe(viewLifecycleOwner) { applyForecast(it) }

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Moving the pager only when its page differs from the tab keeps this listener and the
            // page listener below from re-triggering each other endlessly.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (binding.viewPager.currentItem != tab.position) {
                    binding.viewPager.setCurrentItem(tab.position)
                    return
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Mirror of the tab check: selecting only a tab that differs stops a page change from
            // bouncing back through onTabSelected.
            override fun onPageSelected(position: Int) {
                if (binding.tabLayout.selectedTabPosition != position) {
                    binding.tabLayout.getTabAt(position)?.select()
                }
            }
        })

        if (IapManager.instance.loadPremium()) {
            viewModel.loadDayDetail(locationKey!!, 45)
        } else {
            viewModel.loadDayDetail(locationKey!!, 25)
        }
    }

    private fun applyForecast(resource: Resource<DayDetailBean>) {
        // When resource.data is null, let yields null and the pager is left without an adapter, so
        // a result without data shows no pages.
        binding.viewPager.adapter = resource.data?.let {
            AllergyPagerAdapter(childFragmentManager,
                timeZone!!, it.dailyForecasts)
        }
        // Open the page of the allergy type stored in the settings
        when (AppSettings.INSTANCE.allergy) {
            "navigation_allergy_grass" -> binding.viewPager.setCurrentItem(0, false)
            "navigation_allergy_mold" -> binding.viewPager.setCurrentItem(1, false)
            "navigation_allergy_tree" -> binding.viewPager.setCurrentItem(2, false)
            "navigation_allergy_ragweed" -> binding.viewPager.setCurrentItem(3, false)
        }
    }

    /**
     * Passing 0 as the behavior selects the library's user-visible-hint mode; the state adapter
     * may destroy off-screen pages and rebuild them later from their saved arguments.
     */
    class AllergyPagerAdapter(
        fm: FragmentManager,
        val timeZone: TimeZBean,
        val forecasts: List<DayListBean>,
        ) : FragmentStatePagerAdapter(fm, 0) {

        /**
         * A fixed four pages, one per allergy type, regardless of how many forecasts are in the
         * list.
         */
        override fun getCount(): Int {
            return 4
        }

        /**
         * Each call builds a new DetailAllergyFragment. Its arguments carry the allergy type under
         * "AllergyType", the time zone, and a new ArrayList copy of forecasts under
         * "getParcelableArg", since putParcelableArrayList accepts only an ArrayList.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> Fragments.INSTANCE.newInstanceWithArgs(DetailAllergyFragment::class.java,
                    Bundle().apply {
                        putString(
                            "AllergyType",
                            "navigation_allergy_grass"
                        )
                        putParcelable("timezone", timeZone)
                        putParcelableArrayList("getParcelableArg", ArrayList(forecasts))
                    })
                1 -> Fragments.INSTANCE.newInstanceWithArgs(DetailAllergyFragment::class.java,
                    Bundle().apply {
                        putString("AllergyType", "navigation_allergy_mold")
                        putParcelable("timezone", timeZone)
                        putParcelableArrayList("getParcelableArg", ArrayList(forecasts))
                    })
                2 -> Fragments.INSTANCE.newInstanceWithArgs(DetailAllergyFragment::class.java,
                    Bundle().apply {
                        putString(
                            "AllergyType",
                            "navigation_allergy_tree"
                        )
                        putParcelable("timezone", timeZone)
                        putParcelableArrayList("getParcelableArg", ArrayList(forecasts))
                    })

                3 -> Fragments.INSTANCE.newInstanceWithArgs(DetailAllergyFragment::class.java,
                    Bundle().apply {
                        putString(
                            "AllergyType",
                            "navigation_allergy_ragweed"
                        )
                        putParcelable("timezone", timeZone)
                        putParcelableArrayList("getParcelableArg", ArrayList(forecasts))
                    })
                else -> Fragments.INSTANCE.newInstanceWithArgs(DetailAllergyFragment::class.java,
                    Bundle().apply {
                        putString(
                            "AllergyType",
                            "navigation_allergy_tree"
                        )
                        putParcelable("timezone", timeZone)
                        putParcelableArrayList("getParcelableArg", ArrayList(forecasts))
                    })
            }


        }

    }
}
