/*
 * Lets the user pick a city, either from a list of stored locations or from search suggestions,
 * and hands the chosen position back to the hosting activity as an OK result before closing.
 * Typing feeds the query to MapSearchViewModel, whose two suggestion streams fill the search view,
 * while the stored list comes from its resources LiveData, sorted by name. The view model and
 * adapter are created in onViewCreated. That runs before onActivityCreated subscribes and calls
 * loadCities, and this order keeps the lateinit fields set. A suggestion carries no coordinates,
 * so it is geocoded on a background thread first.
 */
package app.city

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.common.Analytics
import app.rx.schedulers.LifecycleTransformer
import app.ui.binding.LayoutSearchFragmentBinding
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.altetix.weather.forecast.live.widget.model.HotCity
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocationPositionBean
import java.util.Locale

@AndroidEntryPoint
class MapSearchCityFragment : HiltFragmentBase() {

    lateinit var viewModel: MapSearchViewModel
    lateinit var adapter: LocListAdapterAlt
    private val binding by lazy {
        LayoutSearchFragmentBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
        viewModel.loadCities()
    }

    override fun onDestroyView() {
        binding.searchView.clearQuery()
        binding.searchView.setSearchFocused(false)
        super.onDestroyView()
    }

    override fun onStop() {
        binding.searchView.clearSearchFocus()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MapSearchViewModel::class.java)
        adapter = LocListAdapterAlt()
        // A stored entry already holds a position, so the result is set right away under
        // argumentsKey. Closing and logging still happen when there is no activity.
        adapter.onItemClick = { bean ->
            try {
                activity?.let {
                    val intent = Intent()
                    intent.putExtra("argumentsKey", bean.geoPosition)
                    it.setResult(Activity.RESULT_OK, intent)
                }
                closeFragment()
                Analytics.INSTANCE.logEventWithParam("FE_LOC_ADD_LOC", null, null)
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
        binding.recycler.adapter = adapter
        binding.searchView.setLeftMenuOpen(false)
        binding.searchView.closeMenu(true)
        binding.searchView.setLeftActionMode(2)
        binding.searchView.setOnQueryChangeListener { oldQuery, newQuery ->
            onSearchQueryChanged(oldQuery, newQuery)
        }
        // Submitting only passes the query to the view model's cacheSearchQuery; nothing is
        // selected here.
        binding.searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSearchAction(currentQuery: String) {
                viewModel.cacheSearchQuery(currentQuery)
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
                // The cast throws if the view ever holds another suggestion type. A HotCity
                // without a cityModel is ignored and the screen stays open.
                val cityModel = (searchSuggestion as HotCity).cityModel
                if (cityModel != null) {
                    val geocoder = Geocoder(requireContext(), Locale.getDefault())
                    // Geocoder lookups block, so the name is resolved off the main thread and only
                    // the first of at most one match is used. An empty result or any exception
                    // yields null.
                    Thread {
                        val locationPositionBean = try {
                            val addressList = geocoder.getFromLocationName(cityModel.localizedName, 1)
                            if (!addressList.isNullOrEmpty()) {
                                val address = addressList[0]
                                LocationPositionBean().apply {
                                    latitude = address.latitude
                                    longitude = address.longitude
                                }
                            } else {
                                null
                            }
                        } catch (ignore: Throwable) {
                            null
                        }
                        // If the fragment has lost its activity, the posted block never runs.
                        // Otherwise the screen closes and the event is logged whether or not a
                        // position was found, so a failed lookup closes without setting a result.
                        activity?.runOnUiThread {
                            if (locationPositionBean != null) {
                                activity?.let {
                                    val intent = Intent()
                                    intent.putExtra("argumentsKey", locationPositionBean)
                                    it.setResult(Activity.RESULT_OK, intent)
                                }
                            }
                            closeFragment()
                            Analytics.INSTANCE.logEventWithParam("FE_LOC_ADD_LOC", null, null)
                        }
                    }.start()
                }
            }

        })
        showSearchCityLayout()
    }

    /**
     * Shows the locations sorted by name.
     */
    private fun updateAdapter(resource: Resource<List<LocListBean>>) {
        // Null data passes a null list to the adapter. Entries are ordered by locationName, so
        // Berlin comes before Oslo.
        val list = resource.data?.sortedBy { it.locationName }
        adapter.setLocations(list)
    }

    @SuppressLint("CheckResult")
    private fun observeData() {
        // Both suggestion streams drop results that arrive after the query was emptied, so stale
        // suggestions do not reappear over a blank search bar.
        viewModel.loadCityCompleteCitys
            .compose(LifecycleTransformer.companion.create<List<HotCity>>(this))
            .subscribe { hotCities ->
                if (TextUtils.isEmpty(binding.searchView.query)) {
                    binding.searchView.clearSuggestions()
                } else {
                    binding.searchView.swapSuggestions(hotCities)
                    binding.searchView.hideProgress()
                }
            }

        viewModel.loadCitySearchCitys
            .compose(LifecycleTransformer.companion.create<List<HotCity>>(this))
            .subscribe { hotCities ->
                if (binding.searchView.query.isNullOrEmpty()) {
                    binding.searchView.clearSuggestions()
                } else {
                    binding.searchView.swapSuggestions(hotCities)
                    binding.searchView.hideProgress()
                }
            }

        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        with(viewModel.resources) {
            observe(viewLifecycleOwner, Observer {
                updateAdapter(it)
            })
        }
    }

    /**
     * Triggered when the user types into the search bar.
     */
    private fun onSearchQueryChanged(oldQuery: String?, newQuery: String?) {
        // oldQuery must not be null. Only a change from text to empty clears: 'Par' to '' clears
        // and hides progress, while '' to 'P', 'Pa' to 'Par' and even '' to '' show progress and
        // send newQuery to the view model.
        if (oldQuery!!.isNotEmpty() && (newQuery.isNullOrEmpty())) {
            binding.searchView.clearSuggestions()
            binding.searchView.hideProgress()
        } else {
            binding.searchView.showProgress()
            viewModel.cacheCityCompleteQuery(newQuery)
        }
    }

    fun showSearchCityLayout() {
        binding.searchCityLayout.visibility = View.VISIBLE
    }

    fun closeFragment() {
        this.finishScreen()
    }
}
