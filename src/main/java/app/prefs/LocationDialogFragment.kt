/*
 * Shows a bottom sheet listing cities in a RecyclerView and passes the city the user taps to
 * SettingsViewModel. onCreate reads the location model and the optional city list from the
 * arguments. onViewCreated then builds the view model and the adapter from those fields, so the
 * arguments must be set before the fragment is created.
 */
package app.prefs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.ui.binding.DialogCityListBinding

import dagger.hilt.android.AndroidEntryPoint

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean

@AndroidEntryPoint
class LocationDialogFragment : HiltBottomSheet() {

    companion object {
        const val LOCATION_KEY = "location"
    }

    lateinit var locationModel: LocListBean
    private lateinit var adapter: CityAdapter
    lateinit var viewModel: SettingsViewModel

    var cities : List<CityBean>? = null

    /**
     * The binding is inflated once with no parent and reused, so onCreateView returns the same
     * root each time.
     */
    private val binding by lazy {
        DialogCityListBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The double-bang throws if the arguments lack LOCATION_KEY, which makes that entry
            // required.
            locationModel = it.getParcelable(LOCATION_KEY)!!
            // This is null when the key is absent, and it is handed to the adapter unchanged.
            cities = it.getParcelableArrayList("argumentsKey")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

        adapter = CityAdapter(locationModel, cities).apply {
            // After a selection is forwarded, notifyDataSetChanged redraws every row so the list
            // reflects the new choice.
            onCitySelected = {
                viewModel.setLanguageAndRefresh(it)
                adapter.notifyDataSetChanged()
            }
        }
        binding.btnClose.setOnClickListener(::onCloseClicked)

        binding.viewRecycler.adapter = adapter
    }

    private fun onCloseClicked(view: View) {
        // Allowing state loss lets the close button dismiss the sheet even after the state has
        // been saved.
        dismissAllowingStateLoss()
    }
}
