/*
 * Shows air quality for one location: current pollutant concentrations with an overall index
 * label, and a forecast list grouped by day under sticky headers. The location comes from the
 * fragment arguments in onCreate, and onActivityCreated obtains the view model and starts a detail
 * load. The detail observer fills the current section; when the detail is null it observes the
 * forecast and calls fetchData. Forecast results go to setupList, and an empty result shows a
 * refresh button that calls fetchData again. viewModel must be assigned before fetchData runs,
 * because fetchData calls it directly.
 */
package airquality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.Keep
import app.common.TimeFormatter
import app.common.ExtsKt
import app.prefs.AppSettings
import app.prefs.TriStateFlags
import androidx.annotation.DrawableRes
import app.ui.binding.AqiForecastFragmentBinding
import com.altetix.weather.forecast.live.widget.R
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.util.IapManager

@Keep
class AqiMoreFragment : InjectableFragment() {
    @TriStateFlags
    val refreshInterval: Int = AppSettings.INSTANCE.tempUnit

    /**
     * Inflated on first use with no parent and kept for the fragment's lifetime, so onCreateView
     * returns the same root on every call.
     */
    private val binding by lazy { AqiForecastFragmentBinding.inflate(layoutInflater, null, false) }
    /**
     * Assigned in onActivityCreated; fetchData and the click handlers depend on it already being
     * set.
     */
    lateinit var viewModel: AirQualityViewModel

    /**
     * Read in onCreate; later code unwraps it with !!, so it must be non-null from then on.
     */
    private var location: LocListBean? = null


    /**
     * Assigned only inside setupList, replaced each time a new forecast list is built.
     */
    private lateinit var adapter: HourlyAqiAdapter
    /**
     * Recreated on every non-null detail emission rather than reused.
     */
    private lateinit var adapterCurrent: AqiAdapter

    /**
     * Holds the last list given to setupList.
     */
    var dataList: List<AqiDetailBean.DataBean>? = null


    /**
     * Picks one of six background levels by upper bounds 50, 100, 150, 200 and 300, and the first
     * matching branch wins. For example, 120.5 passes the first two checks and stops at level 3.
     * Negative values give level 1, and anything above 300 or NaN falls to level 6, because every
     * comparison with NaN is false.
     */
    @DrawableRes
    fun getAqiDrawable(aqi: Double): Int {

        val drawable = when {
            aqi <= 50 -> {
                R.drawable.drawable_air_leve_1

            }

            aqi <= 100 -> {
                R.drawable.drawable_air_leve_2
            }

            aqi <= 150 -> {
                R.drawable.drawable_air_leve_3

            }

            aqi <= 200 -> {
                R.drawable.drawable_air_leve_4

            }

            aqi <= 300 -> {
                R.drawable.drawable_air_leve_5

            }

            else -> {
                R.drawable.drawable_air_leve_6


            }
        }
        return drawable



    }

    @DrawableRes
    fun getAqiIcon(sizeData: Int): Int {
        val drawable = when {
            sizeData <= 50 -> {
                R.mipmap.icon_air_level_1

            }

            sizeData <= 100 -> {
                R.mipmap.icon_air_level_2
            }

            sizeData <= 150 -> {
                R.mipmap.icon_air_level_3

            }

            sizeData <= 200 -> {
                R.mipmap.icon_air_level_4

            }

            sizeData <= 300 -> {
                R.mipmap.icon_air_level_5

            }

            else -> {
                R.mipmap.icon_air_level_6

            }
        }

        return drawable


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        location = arguments?.getParcelable<LocListBean>("argumentsKey")
        // Later steps dereference location with !!, so a missing argument is handled here by
        // calling finishScreen.
        if (location == null) finishScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar becomes the action bar only when appCompatActivity() returns an activity.
        appCompatActivity()?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)


        }

        // The click goes through ExtsKt.setOnClickDelayListener with 200, and the handler shows
        // the loading view before refetching.
        ExtsKt.setOnClickDelayListener(binding.btnRefresh, 200) {
            binding.loadingView.visibility = View.VISIBLE
            // 重试刷新
            fetchData()

        }


    }

    /**
     * Shows the loading view and hides the refresh button before the request, and the forecast
     * observers reverse these states when results arrive. The forecast is requested for the
     * location key with 72.
     */
    private fun fetchData() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.GONE
        if (IapManager.instance.loadPremium()) {
            viewModel.loadForecast(
                location!!.key,
                72
            )
        } else viewModel.loadForecast(
            location!!.key,
            72
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AirQualityViewModel::class.java)
        // Starts the detail load, and its result reaches the detail observer registered next.
        viewModel.loadDetail(
            location!!.key,
            true,
            true
        )
        viewModel.detail.observe(viewLifecycleOwner) {
            if (it != null) {

                adapterCurrent = AqiAdapter()
                binding.recyclerViewCurrent.adapter = adapterCurrent

                // Builds label and concentration pairs in a fixed order: PM10, PM2.5, CO, NO2,
                // SO2. Any null along a chain throws through !!.
                val items: MutableList<Pair<String, Float>> = ArrayList()
                items.add(
                    Pair(
                        requireContext().getString(R.string.str_info_AirQualityPM10),
                        it.data!!.data!!.PM10!!.concentration!!.value.toFloat()
                    )
                )

                items.add(
                    Pair(
                        requireContext().getString(R.string.str_info_AirQualityPM25),
                        it.data!!.data!!.PM2_5!!.concentration!!.value.toFloat()
                    )
                )
                items.add(
                    Pair(
                        requireContext().getString(R.string.str_info_AirQualityCO),
                        it.data!!.data!!.CO!!.concentration!!.value.toFloat()
                    )
                )

                items.add(
                    Pair(
                        requireContext().getString(R.string.str_info_AirQualityNO2),
                        it.data!!.data!!.NO2!!.concentration!!.value.toFloat()
                    )
                )
                items.add(
                    Pair(
                        requireContext().getString(R.string.str_info_AirQualitySO2),
                        it.data!!.data!!.SO2!!.concentration!!.value.toFloat()
                    )
                )



                adapterCurrent.items = items

                // The index is truncated to Int before matching, so 100.7 becomes 100 and shows
                // Moderate. These bands match getAqiDrawable, except that negative values fall to
                // else and show hazardous.
                when (it.data!!.data!!.overallPlumeLabsIndex.toInt()) {
                    in 0..50 -> {
                        binding.tvDes.text =
                            requireContext().getString(R.string.str_info_Good)

                    }

                    in 51..100 -> {
                        binding.tvDes.text =
                            requireContext().getString(R.string.str_info_Moderate)
                    }

                    in 101..150 -> {
                        binding.tvDes.text =
                            requireContext().getString(
                                R.string.str_info_unhealthy_sensitive
                            )
                    }

                    in 151..200 -> {
                        binding.tvDes.text =
                            requireContext().getString(R.string.str_info_unhealthy)
                    }

                    in 201..300 -> {
                        binding.tvDes.text =
                            requireContext().getString(R.string.str_info_very_un_helath)
                    }

                    else -> {
                        binding.tvDes.text =
                            requireContext().getString(R.string.str_haz_hazardous)
                    }
                }

                // Shows the untruncated Double, so the text can read 100.7 while the label used
                // 100.
                binding.tvValue.text = it.data!!.data!!.overallPlumeLabsIndex.toString()
                binding.tvDesLong.text = it.data!!.data!!.hazardStatement


            } else {
                if (location != null) {

                    // For a null detail, this adds a second forecast observer beside the one
                    // registered below, then starts the fetch. Unlike that observer, it leaves
                    // tvShowMore visible.
                    viewModel.forecast.observe(viewLifecycleOwner) {

                        if (it.data.isNullOrEmpty()) {
                            binding.btnRefresh.visibility = View.VISIBLE
                        } else {

                            setupList(it.data!!)


                        }


                        binding.loadingView.visibility = View.GONE
                    }

                    fetchData()


                }
            }


        }

        // Runs for every forecast emission. A null or empty list shows the refresh button,
        // otherwise tvShowMore is hidden and the list is rebuilt. The loading view is hidden in
        // both cases.
        viewModel.forecast.observe(viewLifecycleOwner) {


            if (it.data.isNullOrEmpty()) {
                binding.btnRefresh.visibility = View.VISIBLE

            } else {
                binding.tvShowMore.visibility = View.GONE
                setupList(it.data!!)


            }

            binding.loadingView.visibility = View.GONE
        }

        binding.tvShowMore.setOnClickListener {
            fetchData()
        }


    }

    /**
     * Groups entries into day headers by a label made of the short weekday and day-month in the
     * location's time zone. A header starts whenever the label differs from the previous entry's,
     * so the same day appearing in two separate runs gets two headers.
     */
    private fun setupList(list: List<AqiDetailBean.DataBean>) {

        dataList = list
        location?.let {

            // May be null, and it is passed to the formatter unchanged.
            val zoneId = it.timeZone?.timeZone

            val nodes = mutableListOf<HourlyAqiItem>()
            var lastITem: HourlyAqiItem? = null
            var oldData: String? = null
            list.forEachIndexed { index, data ->

                val leaf = index != list.lastIndex

                // epochDate is treated as seconds and multiplied by 1000 to get milliseconds, so
                // 1700000000 becomes 1700000000000.
                val date = TimeFormatter.INSTANCE.getDayOfWeekShort(
                    data.epochDate.times(1000L),
                    zoneId
                ) + "|" + TimeFormatter.INSTANCE.formatDayMonth(
                    data.epochDate.times(1000L),
                    zoneId
                )

                if (oldData != date) {
                    oldData = date
                    lastITem = HourlyAqiItem(date)
                    nodes.add(lastITem!!)
                    // Sub-items are added only while a context is attached; without one, the
                    // header is still added but stays empty.
                    context?.let {
                        lastITem!!.addSubItem(
                            AqiSubItem(
                                date,
                                data,
                                location!!,
                                leaf,
                                it
                            )
                        )
                    }


                } else {
                    context?.let {
                        lastITem?.addSubItem(
                            AqiSubItem(
                                date,
                                data,
                                location!!,
                                leaf,
                                it
                            )
                        )
                    }

                }


            }

            val adpter = HourlyAqiAdapter(nodes)
            // Every header starts expanded and visible, and headers stick into stickyContainer
            // while scrolling.
            adpter.expandItemsAtStartUp().setDisplayHeadersAtStartUp(true)
            adpter.setStickyHeaders(true, binding.stickyContainer)
            this.adapter = adpter


            binding.recyclerView.apply {
                // Each rebuild installs a fresh layout manager along with the new adapter.
                layoutManager = SmoothScrollLinearLayoutManager(requireContext())
                this.adapter = this@AqiMoreFragment.adapter
                setHasFixedSize(true)
            }


        }


    }
}
