/*
 * Lets the user pick a city, either from a floating search view's suggestions or from a list of
 * locations sorted by name, and hands the chosen city's key back to the hosting activity. Typed
 * text goes to SearchViewModel, and two Rx streams from it fill the suggestions. Both ways of
 * picking save the city, record its key, set the activity result and close the screen.
 * onViewCreated must create the view model and adapter before onActivityCreated subscribes to them
 * and loads the list.
 */
package app.city

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.common.Analytics
import app.rx.schedulers.LifecycleTransformer
import app.ui.binding.LayoutSearchFragmentBinding
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.altetix.weather.forecast.live.widget.model.HotCity
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import java.util.Comparator

@AndroidEntryPoint
class SearchCityFragment : HiltFragmentBaseAlt() {

    /**
     * The lazy binding is inflated once for the fragment's lifetime, so a recreated view returns
     * the same root.
     */
    private val binding: LayoutSearchFragmentBinding by lazy {
        LayoutSearchFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Both are assigned in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SearchViewModel
    lateinit var adapter: LocListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        adapter = LocListAdapter()
        // Builds a CityBean from the row's item array, then runs the same steps as a clicked
        // suggestion.
        adapter.onItemClick = { itemArray ->
            val cityBean = CityBean(itemArray)
            viewModel.saveCity(cityBean)
            viewModel.recordSearchKey(cityBean.key)
            val activity: Activity? = activity
            if (activity != null) {
                val data = Intent()
                // The caller reads the key under "argumentsKey". The result is only set while an
                // activity is attached.
                data.putExtra("argumentsKey", cityBean.key)
                activity.setResult(Activity.RESULT_OK, data)
            }
            finishSearch()
            Analytics.INSTANCE.logEventWithParam("FE_LOC_ADD_LOC", null, null)
        }
        binding.recycler.adapter = adapter

        // setup search view
        binding.searchView.setLeftMenuOpen(false)
        binding.searchView.closeMenu(true)
        binding.searchView.setLeftActionMode(2)
        // Clearing a query, for example "Lo" to "", removes suggestions and the spinner without a
        // lookup. Any other change, including "" to "L" or "" to "", shows the spinner and queries
        // the view model.
        binding.searchView.setOnQueryChangeListener { oldQuery, newQuery ->
            if (oldQuery.isNotEmpty() && (newQuery.isNullOrEmpty())) {
                binding.searchView.clearSuggestions()
                binding.searchView.hideProgress()
            } else {
                binding.searchView.showProgress()
                viewModel.onCompleteQueryChanged(newQuery)
            }
        }
        binding.searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSearchAction(currentQuery: String) {
                // Results for a submitted search arrive on the loadCitySearchCitys stream.
                viewModel.onSearchQueryChanged(currentQuery)
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
                // The cast relies on the suggestions being the HotCity lists swapped in by
                // observeViewModel. If cityModel is null, the click does nothing and the search
                // stays open.
                val hotCity = searchSuggestion as HotCity
                hotCity.cityModel?.let {cityBean ->
                    viewModel.saveCity(cityBean)
                    viewModel.recordSearchKey(cityBean.key)
                    val activity: Activity? = activity
                    if (activity != null) {
                        val data = Intent()
                        data.putExtra("argumentsKey", cityBean.key)
                        activity.setResult(Activity.RESULT_OK, data)
                    }
                    finishSearch()
                    Analytics.INSTANCE.logEventWithParam("FE_LOC_ADD_LOC", null, null)
                }

            }
        })
        showCityLayout()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The subscriptions run before loadCityList, and they use the viewModel and adapter set in
        // onViewCreated.
        observeViewModel()
        viewModel.loadCityList()
    }

    override fun onStop() {
        binding.searchView.clearSearchFocus()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.searchView.clearQuery()
        binding.searchView.setSearchFocused(false)
        super.onDestroyView()
    }

    private fun finishSearch() {
        finishScreen()
    }

    @SuppressLint("CheckResult")
    private fun observeViewModel() {
        // LifecycleTransformer ties each subscription to this fragment. A result that arrives
        // after the query was emptied clears the suggestions instead of showing them, so a late
        // response cannot refill a cleared box.
        viewModel.loadCityCompleteCitys()
            .compose(LifecycleTransformer.companion.create<List<HotCity>>(this))
            .subscribe { cities ->
                if (TextUtils.isEmpty(binding.searchView.query)) {
                    binding.searchView.clearSuggestions()
                } else {
                    binding.searchView.swapSuggestions(cities)
                    binding.searchView.hideProgress()
                }
            }

        viewModel.loadCitySearchCitys().compose(LifecycleTransformer.companion.create<List<HotCity>>(this))
            .subscribe { cities ->
                if (binding.searchView.query.isNullOrEmpty()) {
                    binding.searchView.clearSuggestions()
                } else {
                    binding.searchView.swapSuggestions(cities)
                    binding.searchView.hideProgress()
                }
            }
        // When the data is null, setLocations receives null. Otherwise the list is sorted by
        // locationName first.
        viewModel.cities.observe(viewLifecycleOwner) { listResource ->
            adapter.setLocations((listResource.data as List<LocListBean>?)?.let {
                it.sortedWith(
                    LocationNameComparator()
                )
            })
        }
    }

    private fun showCityLayout() {
        binding.searchCityLayout.visibility = View.VISIBLE
    }

    class LocationNameComparator : Comparator<LocListBean> {
        override fun compare(o1: LocListBean, o2: LocListBean): Int {
            // compareValues puts null names before any non-null name.
            return compareValues(o1.locationName, o2.locationName)
        }
    }

}
