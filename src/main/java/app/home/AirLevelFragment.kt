/*
 * Shows a fixed reference table of the six air-quality levels in a RecyclerView. onViewCreated
 * first fills the items list from resources, then sets a LinearLayoutManager and passes the list
 * to AirInfoAdapter. The list is filled before the adapter is built, so the first layout already
 * has all six rows.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AirFragmentBinding
import com.altetix.weather.forecast.live.widget.R

@AndroidEntryPoint
class AirLevelFragment : HiltFragmentBeta() {

    /**
     * The list belongs to the fragment rather than its view, so it outlives view recreation, and
     * populateLevels has to clear it first.
     */
    private val items = mutableListOf<AirData2>()

    private val binding by lazy {
        AirFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateLevels()
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = AirInfoAdapter(items)
    }

    /**
     * Adds the entries from the lowest band to the highest, and the rows appear in that order.
     * Each entry holds a level icon, a background drawable, a hex color string, a range label, and
     * then three localized strings. getString needs the fragment to be attached to a context,
     * which holds during onViewCreated.
     */
    private fun populateLevels() {
        // Without clearing, a second onViewCreated (for example, after returning from the back
        // stack) would leave twelve rows instead of six.
        items.clear()
        // First row: the 0 - 50 band, shown with the color #72C413.
        items.add(
            AirData2(
                R.mipmap.icon_air_level_1,
                R.drawable.drawable_air_leve_1,
                "#72C413",
                "0 - 50",
                getString(R.string.str_level_good),
                getString(R.string.str_implications_good),
                getString(R.string.str_good)
            )
        )
        items.add(
            AirData2(
                R.mipmap.icon_air_level_2,
                R.drawable.drawable_air_leve_2,
                "#CF8818",
                "51 - 100",
                getString(R.string.str_level_moderate),
                getString(R.string.str_implications_moderate),
                getString(R.string.str_moderate)
            )
        )
        items.add(
            AirData2(
                R.mipmap.icon_air_level_3,
                R.drawable.drawable_air_leve_3,
                "#CA652E",
                "101 - 150",
                getString(R.string.str_level_unhealthy_sensitive),
                getString(R.string.str_implications_un_heal_sensitive),
                getString(R.string.str_unhealthy_sensitive)
            )
        )
        items.add(
            AirData2(
                R.mipmap.icon_air_level_4,
                R.drawable.drawable_air_leve_4,
                "#B4442D",
                "151 - 200",
                getString(R.string.str_level_unhealthy),
                getString(R.string.str_implications_unheal_thy),
                getString(R.string.str_unhealthy)
            )
        )
        items.add(
            AirData2(
                R.mipmap.icon_air_level_5,
                R.drawable.drawable_air_leve_5,
                "#680ABA",
                "201 - 300",
                getString(R.string.str_level_very_un_heal),
                getString(R.string.str_implications_very_un_heal),
                getString(R.string.str_very_unhealthy)
            )
        )
        // The last band is open-ended, so its label is "300+" rather than a closed range.
        items.add(
            AirData2(
                R.mipmap.icon_air_level_6,
                R.drawable.drawable_air_leve_6,
                "#9B0A64",
                "300+",
                getString(R.string.str_level_hazardous),
                getString(R.string.str_hazardous),
                getString(R.string.str_every_outdoor)
            )
        )
    }
}
