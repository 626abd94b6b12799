/*
 * Shows the detail screen for one pollen type (ragweed, mold, tree or grass), chosen by the
 * "AllergyType" argument. onCreate reads the type, the list of forecast days and a time zone from
 * the arguments. onViewCreated then uses the type to pick the legend levels and the titles, fills
 * the daily list from the days, sizes the daily chart to the day count and feeds it one category
 * value per day. The horizontal daily list and the chart stay aligned by shifting the chart by the
 * list's scroll offset. The type string has to match one of the four keys in both when blocks, or
 * no legend and no chart values are chosen.
 */
package app.allergy

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.common.DisplayUnits
import app.prefs.AppSettings
import app.ui.binding.AllergyDetailFragmentBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import java.util.TimeZone

@AndroidEntryPoint
class DetailAllergyFragment : AllergyFragmentBase() {

    /**
     * Inflated lazily with no parent, so every call to onCreateView on this fragment instance
     * returns the same binding root.
     */
    private val binding by lazy { AllergyDetailFragmentBinding.inflate(layoutInflater, null, false) }
    private val timeFormat by lazy { if (AppSettings.INSTANCE.getUpdateHourFormat() == 0) "h:mm a" else "HH:mm" }
    private var dayList: List<DayListBean>? = null
    /**
     * Created in init, so it exists before any view is built; the day list is handed to it later
     * in onViewCreated.
     */
    private var dailyAdapter: DayForecastAdapter
    /**
     * Legend adapter for the selected pollen type; it stays null until onViewCreated matches a
     * known type.
     */
    var adapter: PollenLegendAdapter? = null
    private lateinit var timeZone: TimeZone
    /**
     * Key that selects the pollen type; it is compared against the four "navigation_allergy_*"
     * strings in onViewCreated.
     */
    private var allergyType: String? = null

    init {
        dailyAdapter = DayForecastAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three fields come from the arguments bundle; when there is no bundle, finishScreen
        // is called and none of them are set.
        arguments?.let {
            allergyType = it.getString("AllergyType")
            dayList = it.getParcelableArrayList<DayListBean>("getParcelableArg")!!
            // Falls back to the device's default zone when the "timezone" parcelable is missing,
            // is not a TimeZBean, or holds no zone.
            timeZone =
                (it.getParcelable<Parcelable>("timezone") as? TimeZBean)?.timeZone
                    ?: TimeZone.getDefault()
        } ?: finishScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated root; inflater and container are not used.
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch builds the five-level legend for its pollen type and sets the two title
        // texts. A type matching none of the branches leaves adapter null and the titles
        // unchanged.
        when (allergyType) {
            "navigation_allergy_ragweed" -> {
                // The level builders call getString, so they need the fragment attached to a
                // context, which holds during onViewCreated.
                adapter = PollenLegendAdapter(getRagweedLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_regweed_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_regweed_index)
            }
            "navigation_allergy_mold" -> {
                adapter = PollenLegendAdapter(getMoldLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_mold_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_mold_index)
            }
            "navigation_allergy_tree" -> {
                adapter = PollenLegendAdapter(getTreeLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_tree_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_tree_index)
            }
            "navigation_allergy_grass" -> {
                adapter = PollenLegendAdapter(getGrassLevels())
                binding.tvAllergyTitle.text =
                    requireContext().resources.getString(R.string.str_allergy_grass_pollen)
                binding.tvAllergyTitleIndex.text =
                    requireContext().resources.getString(R.string.str_allergy_grass_index)
            }
        }

        binding.recyclerViewDay.adapter = adapter
        // Turned off so the list moves with the outer scroll view instead of handling scroll
        // gestures on its own.
        binding.recyclerViewDay.isNestedScrollingEnabled = false
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, _, _, _ -> DisplayUnits.dpToPx(48) }
        )


        // Same as the legend list: the daily list leaves vertical scrolling to the outer scroll
        // view.
        binding.recyclerViewDaily.isNestedScrollingEnabled = false
        binding.recyclerViewDaily.adapter = dailyAdapter.apply {
            onItemClick = { index, _ ->
                val listData = dayList
                val zone = timeZone
            }
        }
        // Set after the adapter is attached. The same dayList also drives the chart width and the
        // chart data below, so list rows and chart points share one order.
        dailyAdapter.setForecastList(dayList)
        binding.recyclerViewDaily.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    // Moving the chart left by the list's horizontal offset keeps each chart point
                    // under its day row; for example, after a 120 px scroll the chart's
                    // translationX is -120.
                    binding.viewDailyChart.translationX =
                        -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        })
        // The chart gets a fixed width with one slot per day, matching the rows of the daily list.
        binding.viewDailyChart.let { dailyChart ->
            val lp = dailyChart.layoutParams
            lp.width = widthForCount(dayList!!.size)
            dailyChart.layoutParams = lp
        }

        // If any day lacks the selected pollen entry, the !! throws and the catch only prints the
        // stack trace, so no data is assigned to the chart.
        try {
            // Collects one categoryValue per day, in dayList order, from the pollen entry that
            // matches allergyType. An unmatched type gives an empty list.
            val data = arrayListOf<Int>().apply {
                dayList?.forEach { item ->

                    when (allergyType) {
                        "navigation_allergy_ragweed" -> {
                            add(item.airAndPollenRagweed!!.categoryValue)
                        }

                        "navigation_allergy_mold" -> {
                            add(item.airAndPollenMold!!.categoryValue)
                        }

                        "navigation_allergy_tree" -> {
                            add(item.airAndPollenTree!!.categoryValue)
                        }

                        "navigation_allergy_grass" -> {
                            add(item.airAndPollenGrass!!.categoryValue)
                        }
                    }
                }
            }
            binding.viewDailyChart?.data = data
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Pixel width for dayCount slots of 58 dp each. For example, 5 days give 5 * dpToPx(58), and 0
     * days give 0.
     */
    private fun widthForCount(dayCount: Int): Int {
        if (dayCount == 0) {
            return 0
        }
        return dayCount * DisplayUnits.dpToPx(58)
    }

    private fun getWeedLevels(): List<Triple<String, String, Int>> {
        val levels: ArrayList<Triple<String, String, Int>> = ArrayList()

        levels.add(
            Triple(
                getString(R.string.str_allergy_dust_low), getString(
                    R.string.str_allergy_level_low,
                ), R.color.color_new_level_1,
            ),
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_dust_moderate),
                getString(
                    R.string.str_allergy_level_moderate,
                ),
                R.color.color_new_level_2,
            ),
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_dust_hight), getString(
                    R.string.str_allergy_level_high,
                ), R.color.color_new_level_3,
            ),
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_dust_very_high), getString(
                    R.string.str_allergy_level_very_high,
                ), R.color.color_new_level_4,
            ),
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_dust_extremely_high), getString(
                    R.string.str_allergy_level_extreme,
                ), R.color.color_new_level_5,
            ),
        )
        return levels
    }

    /**
     * Builds the grass legend as five (label, level name, color) triples, ordered from low to
     * extreme and tied to color_new_level_1 through color_new_level_5. The level names and colors
     * match the other legend builders; only the first string is grass-specific.
     */
    private fun getGrassLevels(): List<Triple<String, String, Int>> {
        val levels: ArrayList<Triple<String, String, Int>> = ArrayList()

        levels.add(
            Triple(
                getString(R.string.str_allergy_grass_low),
                getString(R.string.str_allergy_level_low), R.color.color_new_level_1
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_grass_moderate),
                getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_grass_high),
                getString(R.string.str_allergy_level_high), R.color.color_new_level_3
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_grass_very_high),
                getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_grass_extremely_high),
                getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5
            )
        )

        return levels
    }

    /**
     * Mold legend with the same five steps, level names and colors as the grass one; only the
     * first string of each triple differs.
     */
    private fun getMoldLevels(): List<Triple<String, String, Int>> {
        val levels: ArrayList<Triple<String, String, Int>> = ArrayList()

        levels.add(
            Triple(
                getString(R.string.str_allergy_mold_low),
                getString(R.string.str_allergy_level_low), R.color.color_new_level_1
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_mold_moderate),
                getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_mold_high),
                getString(R.string.str_allergy_level_high), R.color.color_new_level_3
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_mold_very_high),
                getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_mold_extremely_high),
                getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5
            )
        )
        return levels
    }

    /**
     * Ragweed legend with the same five-step shape; its labels come from the str_allergy_regweed_*
     * resources.
     */
    private fun getRagweedLevels(): List<Triple<String, String, Int>> {
        val levels: ArrayList<Triple<String, String, Int>> = ArrayList()

        levels.add(
            Triple(
                getString(R.string.str_allergy_regweed_low),
                getString(R.string.str_allergy_level_low), R.color.color_new_level_1
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_regweed_moderate),
                getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_regweed_high),
                getString(R.string.str_allergy_level_high), R.color.color_new_level_3
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_regweed_very_high),
                getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_regweed_extremely_high),
                getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5
            )
        )
        return levels
    }

    /**
     * Tree legend with the same five-step shape; only the tree-specific first string of each
     * triple differs.
     */
    private fun getTreeLevels(): List<Triple<String, String, Int>> {
        val levels: ArrayList<Triple<String, String, Int>> = ArrayList()

        levels.add(
            Triple(
                getString(R.string.str_allergy_tree_low),
                getString(R.string.str_allergy_level_low), R.color.color_new_level_1
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_tree_moderate),
                getString(R.string.str_allergy_level_moderate), R.color.color_new_level_2
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_tree_high),
                getString(R.string.str_allergy_level_high), R.color.color_new_level_3
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_tree_very_high),
                getString(R.string.str_allergy_level_very_high), R.color.color_new_level_4
            )
        )
        levels.add(
            Triple(
                getString(R.string.str_allergy_tree_extremely_high),
                getString(R.string.str_allergy_level_extreme), R.color.color_new_level_5
            )
        )
        return levels
    }


}
