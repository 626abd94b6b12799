/*
 * Displays the daily forecast card as a list, a line chart or a bar view, and switches between
 * them from a stored style preference. The constructor sets up the three RecyclerViews and their
 * tap handlers, then subscribes to view-model and settings LiveData. The observers update local
 * mode fields and either notify adapters or call refresh(). updateContent() fills all adapters
 * from the cached DayDetailBean, sizes and fills the two temperature charts, and computes the
 * chart's color bands. Taps and the header link try to show an interstitial, and open the target
 * screen directly if that call throws.
 */
package ads.nativead

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.forecast.day.DayListAdapter
import app.home.WeatherViewModel
import app.prefs.AppSettings
import app.ui.binding.LayoutViewHolderDayBinding
import app.common.DisplayUnits
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ads.InterstInstance
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity
import com.altetix.weather.forecast.live.widget.ui.day.DayListActivity
import com.altetix.weather.forecast.live.widget.util.SpUtils
import java.util.TimeZone
import kotlin.math.min

class DayViewHolder(
    val binding: LayoutViewHolderDayBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val cityKey:String?,
) : WeatherViewHolder(binding.root, viewModel) {

    /**
     * Last non-null forecast received from dayDetailLive. It is kept when a later Resource carries
     * no data, so updateContent() and the tap handlers keep using the previous days.
     */
    private var dayDetail: DayDetailBean? = null
    /**
     * Cached together with dayDetail in onDayDetailLoaded. updateContent() hides the summary text
     * while this is null or its text is empty.
     */
    private var headline: DayDetailBean.Headline? = null
    /**
     * Only compared against getNewIconLiveData values, so an adapter refresh happens only when the
     * value changes; onDayDetailLoaded re-reads it from settings.
     */
    private var displayTempMode = 0
    /**
     * The adapter's displayMode picks how many days updateContent() submits: 10 when it is 0,
     * otherwise 6.
     */
    private var listAdapter = DayListAdapter().apply {
        displayMode = AppSettings.INSTANCE.getDaItype()
    }
    /**
     * Compared in onRangeChanged so that a repeated hour-format value does not trigger a refresh.
     */
    private var displayUnitMode = AppSettings.INSTANCE.getUpdateHourFormat()
    /**
     * Attached to dailyRecycler in setupRecyclers; it receives the full forecast list, not the
     * trimmed one.
     */
    private var histogramAdapter = DailyForecastAdapter()
    /**
     * Attached to dailyBarRecycler and also given the min/max temperatures and color lists from
     * computeTempColors.
     */
    private var polylineAdapter = ChartAdapter()
    /**
     * Backing flag for setVisible/isVisible; starts true.
     */
    private var visible2 = true

    /**
     * The adapters and mode fields above are declared before this block so they are already
     * initialised when setupRecyclers and bindObservers use them.
     */
    init {
        // setupRecyclers runs first because it seeds displayStyleLive from preferences before its
        // observer is attached.
        setupRecyclers()
        bindObservers()
    }

    /**
     * Sentinel meaning no precipitation unit has been seen yet, so the first real value notifies
     * the adapters. It is initialised after the init block, so a value written by an observer that
     * fires during bindObservers is overwritten with -1.
     */
    private var lastTempValue = -1

    private fun bindObservers() {
        // lastLocationData is the LifecycleOwner for every observer below. If it is null, none of
        // them is registered and the card only changes through clicks and updateContent().
        viewModel.lastLocationData?.run {
            viewModel.dayDetailLive.observe(this) {
                onDayDetailLoaded(it)
            }

            AppSettings.INSTANCE.getNewIconLiveData().observe(this) {
                onTempModeChanged(it)
            }

            AppSettings.INSTANCE.getDaItypeLiveData().observe(this) {
                onDisplayUnitChanged(it)
            }

            // Any unitLive emission, even a repeated one, rebinds the list rows.
            viewModel.unitLive.observe(this){
                onDataRefreshed(it)
            }

            viewModel.updateHourFormatLive.observe(this){
                onRangeChanged(it)
            }

            viewModel.precipitationUnitLive.observe(this){
                onTempChanged(it)
            }

            //style
            viewModel.displayStyleLive.observe(this){
                onDisplayStyleChanged(it)
            }
        }
    }


    /**
     * Fed by getNewIconLiveData. Only a changed value rebinds the list, and the charts are not
     * touched.
     */
    private fun onTempModeChanged(mode:Int){
        if (displayTempMode!=mode) {
            displayTempMode = mode

            listAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Fed by getDaItypeLiveData. A changed mode is stored on the list adapter and refresh() runs,
     * so the list length switches between 10 and 6 days. Anything thrown inside is printed and
     * swallowed.
     */
    private fun onDisplayUnitChanged(type: Int?) {
        if(listAdapter.displayMode!= type || type==null) {
            try {
                listAdapter.displayMode = type!!
                refresh()
            }catch (e:Throwable){
                e.printStackTrace()
            }
        }
    }

    /**
     * The argument is ignored; the list rows are simply rebound.
     */
    private fun onDataRefreshed(type:Int?){
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Fed by updateHourFormatLive. This only acts while getDaItype() is not 0. In list mode 0 the
     * stored value is left unchanged, so the next call in another mode still compares against the
     * old value.
     */
    private fun onRangeChanged(type:Int?) {
        if(AppSettings.INSTANCE.getDaItype()!=0 && (displayUnitMode!= type || type==null)) {
            displayUnitMode = type!!
            try {
                refresh()
            }catch (e:Throwable){
                e.printStackTrace()
            }
        }
    }

    /**
     * Fed by precipitationUnitLive. A changed value rebinds all three adapters before it is
     * recorded, so the comparison uses the previous value.
     */
    private fun onTempChanged(type:Int?) {
        if(lastTempValue!= type || type==null) {
            listAdapter.notifyDataSetChanged()
            histogramAdapter.notifyDataSetChanged()
            polylineAdapter.notifyDataSetChanged()
            lastTempValue = type!!
        }
    }

   /**
    * Each branch shows exactly one of the three views and labels the style button to match. Every
    * value other than 0 and 1 falls into the last branch, including null. After choosing a view,
    * refresh() is called.
    */
   private fun onDisplayStyleChanged(type:Int?){
       when(type){
           0->{
               binding.recycler.visibility = View.VISIBLE
               binding.tempLineLayout.visibility = View.GONE
               binding.dailyBarRecycler.visibility = View.GONE
               binding.typeStyleText.text = activity.resources.getString(R.string.string_day_style_list)
           }
           1->{
               binding.recycler.visibility = View.GONE
               binding.tempLineLayout.visibility = View.VISIBLE
               binding.dailyBarRecycler.visibility = View.GONE
               binding.typeStyleText.text = activity.resources.getString(R.string.string_day_style_polyline)
           }
           else->{
               binding.recycler.visibility = View.GONE
               binding.tempLineLayout.visibility = View.GONE
               binding.dailyBarRecycler.visibility = View.VISIBLE
               binding.typeStyleText.text = activity.resources.getString(R.string.string_day_style_histogram)
           }
       }
       refresh()
    }

    /**
     * A Resource without data (for example while loading) is ignored entirely. A successful one
     * replaces the cache, re-reads the icon setting and redraws.
     */
    private fun onDayDetailLoaded(res: Resource<DayDetailBean?>) {
        res.data?.let {
            dayDetail = it
            displayTempMode = AppSettings.INSTANCE.getNewIcon()
            headline = it.headline
            refresh()
        }
    }

    /**
     * Gives the width for a chart spanning mul day columns. For example, 15 days gives 15 ×
     * dpToPx(58), and 0 days gives width 0.
     */
    private fun columnWidth(mul: Int) = if (mul == 0) 0 else mul * DisplayUnits.dpToPx(58)


    /**
     * Must run before bindObservers: the style written to displayStyleLive here becomes the first
     * value the style observer receives. The stored key defaults to 0, which is the list view.
     */
    private fun setupRecyclers() {
        //mode
        viewModel.displayStyleLive.value = SpUtils.factory.default.getIntValue("sp_daystyle_holder_type", 0)

        //title
        binding.titleText.text=activity.resources.getString(R.string.str_daily_forecast)

        // The header link opens the full day list for the selected location.
        binding.headerMoreText.setOnClickListener {
            onForecastClick(it)
        }

        // binding.recycler
        binding.recycler.apply {
            // Nested scrolling is turned off here and on the other two recyclers, so they do not
            // take scroll events from the enclosing scrolling parent.
            isNestedScrollingEnabled = false
            adapter = listAdapter.apply {
                // pos indexes the full dailyForecasts list from the start. The list adapter shows
                // a prefix of that list, so positions still match. If the time zone or the
                // forecast is missing, the tap does nothing.
                onItemClick = { pos, _ ->
                    val data = dayDetail?.dailyForecasts
                    val tz = viewModel.selectedLocation?.timeZone
                    if (tz != null && data != null) {
                        try {
                            // The detail screen starts in the callback passed to the interstitial.
                            // If the call itself throws, the catch block starts it directly.
                            InterstInstance.showInterstcustom(activity){
                                DayInfoActivity.start(activity, tz, pos, data, cityKey)
                            }
                        }catch (e:Throwable){
                            e.printStackTrace()
                            // open the details directly when the interstitial fails
                            DayInfoActivity.start(activity, tz, pos, data, cityKey)
                        }
                    }
                }
            }

        }

        // binding.dailyRecycler
        binding.dailyRecycler.apply {
            isNestedScrollingEnabled = false
            adapter = histogramAdapter.apply {
                // Same behavior as the list tap: it needs both a time zone and forecast data, and
                // passes the full day list with the tapped position.
                onItemClick = { pos, _ ->
                    val data = dayDetail?.dailyForecasts
                    val tz = viewModel.selectedLocation?.timeZone
                    if (tz != null && data != null) {
                        try {
                            InterstInstance.showInterstcustom(activity){
                                DayInfoActivity.start(activity, tz, pos, data, cityKey)
                            }
                        }catch (e:Throwable){
                            e.printStackTrace()
                            DayInfoActivity.start(activity, tz, pos, data, cityKey)
                        }
                    }
                }
            }
        }

        // binding.dailyBarRecycler
        binding.dailyBarRecycler.apply {
            isNestedScrollingEnabled = false
            adapter = polylineAdapter.apply {
                // Same tap handling for the chart adapter on dailyBarRecycler.
                onItemClick={ pos, _ ->
                    val data = dayDetail?.dailyForecasts
                    val tz = viewModel.selectedLocation?.timeZone
                    if (tz != null && data != null) {
                        try {
                            InterstInstance.showInterstcustom(activity){
                                DayInfoActivity.start(activity, tz, pos, data, cityKey)
                            }
                        }catch (e:Throwable){
                            e.printStackTrace()
                            DayInfoActivity.start(activity, tz, pos, data, cityKey)
                        }
                    }
                }
            }
        }

        //切换风格
        binding.typeStyleText.setOnClickListener { view->
            showStyleMenu(view)
        }

        // keep the temperature charts aligned with the scrolled list
        binding.dailyRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Both charts are shifted left by the recycler's total horizontal scroll. For example,
            // an offset of 300 px gives translationX -300, so they stay lined up with the scrolled
            // columns.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    binding.tempMaxChart.translationX = -(recyclerView.computeHorizontalScrollOffset().toFloat())
                    binding.tempMinChart.translationX = -(recyclerView.computeHorizontalScrollOffset().toFloat())
                }catch (e:Throwable){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The view argument is unused. Nothing happens when no location is selected.
     */
    private fun onForecastClick(v: View) {
        viewModel.selectedLocation?.let { lv2 ->
            try {
                InterstInstance.showInterstcustom(activity){
                    DayListActivity.start(activity, lv2)
                }
            }catch (e:Throwable){
                e.printStackTrace()
                DayListActivity.start(activity, lv2)
            }
        }
    }

    private fun showStyleMenu(v:View){
        // The menu is anchored to the style label itself rather than to the view passed in.
        val popup = PopupMenu(activity, binding.typeStyleText)
        popup.menuInflater.inflate(R.menu.day_type_style_menu, popup.menu)
        popup.setOnMenuItemClickListener {item->
            return@setOnMenuItemClickListener onStyleMenuItemClick(item)
        }
        popup.show()
    }


    /**
     * Each recognised item saves the style with the same key that setupRecyclers reads, so the
     * choice persists. It then pushes the style to displayStyleLive, whose observer swaps the
     * visible view and calls refresh(), and this method calls refresh() once more.
     */
    private fun onStyleMenuItemClick(item:MenuItem?):Boolean {
        item?.run {
            when (itemId) {
                R.id.navigation_daily_list->{
                    SpUtils.factory.default.putIntValue("sp_daystyle_holder_type",0, true)
                    viewModel.displayStyleLive.value = 0
                    refresh()
                }

                R.id.navigation_daily_zhexian->{
                    SpUtils.factory.default.putIntValue("sp_daystyle_holder_type",1, true)
                    viewModel.displayStyleLive.value = 1
                    refresh()
                }
                R.id.navigation_daily_zhuxian->{
                    SpUtils.factory.default.putIntValue("sp_daystyle_holder_type",2, true)
                    viewModel.displayStyleLive.value = 2
                    refresh()
                }
            }

            // An interstitial is attempted after any item, including an unrecognised id. Failures
            // are only printed.
            try {
                InterstInstance.showInterstcustom(activity)
            }catch (e:Throwable){
                e.printStackTrace()
            }

        }
        // Always reports the click as handled, even for a null item.
        return true
    }


    /**
     * Does nothing until a forecast has been cached. The time zone comes from the view model and
     * falls back to the device default.
     */
    override fun updateContent() {
        dayDetail?.let {
            val tz = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()
            listAdapter.setTimeZone(tz)
            if (it.dailyForecasts.isNotEmpty()) {
                // Submits only a prefix of the days. For example, with 15 days, mode 0 submits 10
                // and any other mode submits 6; with 4 days, both submit all 4.
                listAdapter.submitItems(it.dailyForecasts.subList(0, if (listAdapter.displayMode==0) min(10, it.dailyForecasts.size) else min(6,it.dailyForecasts.size)))
                histogramAdapter.submitItems(it.dailyForecasts)
                polylineAdapter.setTimeZone(tz)
                polylineAdapter.setItems(it.dailyForecasts)
                // Runs only for a non-empty list. Otherwise the max/min lookups in
                // computeTempColors would have no element to return.
                computeTempColors(it)
            }

            headline?.let { hl ->
                if (hl.text.isNullOrEmpty()) {
                    binding.futureForecastText.visibility = View.GONE
                } else {
                    binding.futureForecastText.visibility = View.VISIBLE
                    binding.futureForecastText.text = headline!!.text
                }
            }?: run {
                binding.futureForecastText.visibility = View.GONE
            }

            binding.tempMaxChart.apply {
                val lpm = layoutParams
                // Both charts are sized from the full day count, not the trimmed list, so they
                // span every column of dailyRecycler.
                lpm.width = columnWidth(it.dailyForecasts.size)
                layoutParams = lpm
            }

            binding.tempMinChart.apply {
                val lpi = layoutParams
                lpi.width = columnWidth(it.dailyForecasts.size)
                layoutParams = lpi
            }

            //temp chart
            val arrMax = mutableListOf<Int>()
            val arrMin = mutableListOf<Int>()
            // Unit setting 0 takes the Celsius fields; any other value takes the Fahrenheit
            // fields. The charts are always given the full list of days.
            if (AppSettings.INSTANCE.getTempUnit() == 0) {//c
                it.dailyForecasts.forEach {item->
                    arrMax.add(item.tempMaxC)
                    arrMin.add(item.tempMinC)
                }
            } else {//f
                it.dailyForecasts.forEach {item->
                    arrMax.add(item.tempMaxF)
                    arrMin.add(item.tempMinF)
                }
            }

            binding.tempMaxChart.data = arrMax
            binding.tempMinChart.data = arrMin

        }
    }


    // 温度颜色计算方法
    private fun computeTempColors(it: DayDetailBean) {
        try {

            //最大温度
            val maxTempC = it.dailyForecasts.maxByOrNull { item -> item.tempMaxC }!!.tempMaxC
            val maxTempF = it.dailyForecasts.maxByOrNull { item -> item.tempMaxF }!!.tempMaxF

            //最小温度
            val minTempC = it.dailyForecasts.minByOrNull { item -> item.tempMinC }!!.tempMinC
            val minTempF = it.dailyForecasts.minByOrNull { item -> item.tempMinF }!!.tempMinF


            polylineAdapter.setMaxTempC(maxTempC)
            polylineAdapter.setMaxTempF(maxTempF)
            polylineAdapter.setMinTempC(minTempC)
            polylineAdapter.setMinTempF(minTempF)

            // 摄氏度颜色集合
            val colorsC = mutableListOf<Int>()

            // 华氏度颜色集合
            val colorsF = mutableListOf<Int>()

            // 摄氏度最低温颜色
            if (minTempC <= -20) {
                // Celsius bands on integer temperatures: level 1 at -20 or below, level 2 at
                // -19..-5, level 3 at -4..10, level 4 at 11..25, level 5 at 26..40, and level 6
                // above 40. Each value lands in exactly one band.
                colorsC.add(activity.resources.getColor(R.color.color_temp_level_1))
            }
            if (-19 <= minTempC && minTempC < -4) {
                colorsC.add(activity.resources.getColor(R.color.color_temp_level_2))
            }
            if (-4 <= minTempC && minTempC < 11) {
                colorsC.add(activity.resources.getColor(R.color.color_temp_level_3))
            }
            if (11 <= minTempC && minTempC < 26) {
                colorsC.add(activity.resources.getColor(R.color.color_temp_level_4))
            }
            if (26 <= minTempC && minTempC < 41) {
                colorsC.add(activity.resources.getColor(R.color.color_temp_level_5))
            }
            if (minTempC > 40) {
                colorsC.add(activity.resources.getColor(R.color.color_temp_level_6))
            }

            // 摄氏度最高温颜色
            if (maxTempC <= -20) {
                // The band of the highest temperature is appended only if the low did not already
                // add that color, so the list holds one or two distinct colors.
                val color = activity.resources.getColor(R.color.color_temp_level_1)
                if (!colorsC.contains(color)) {
                    colorsC.add(color)
                }
            }
            if (-19 <= maxTempC && maxTempC < -4) {
                val color = activity.resources.getColor(R.color.color_temp_level_2)
                if (!colorsC.contains(color)) {
                    colorsC.add(color)
                }
            }
            if (-4 <= maxTempC && maxTempC < 11) {
                val color = activity.resources.getColor(R.color.color_temp_level_3)
                if (!colorsC.contains(color)) {
                    colorsC.add(color)
                }
            }
            if (11 <= maxTempC && maxTempC < 26) {
                val color = activity.resources.getColor(R.color.color_temp_level_4)
                if (!colorsC.contains(color)) {
                    colorsC.add(color)
                }
            }
            if (26 <= maxTempC && maxTempC < 41) {
                val color = activity.resources.getColor(R.color.color_temp_level_5)
                if (!colorsC.contains(color)) {
                    colorsC.add(color)
                }
            }
            if (maxTempC > 40) {
                val color = activity.resources.getColor(R.color.color_temp_level_6)
                if (!colorsC.contains(color)) {
                    colorsC.add(color)
                }
            }

            // 如果摄氏度颜色集合只有一种颜色，则添加不同的颜色
            if (colorsC.size == 1) {
                // A single color means the low and high share a band, so the next warmer level is
                // appended to keep a gradient. For example, a low of 12 and a high of 20 give
                // level 4, then level 5.
                when {
                    maxTempC <= -20 -> colorsC.add(activity.resources.getColor(R.color.color_temp_level_2))
                    -19 <= maxTempC && maxTempC < -4 -> colorsC.add(activity.resources.getColor(R.color.color_temp_level_3))
                    -4 <= maxTempC && maxTempC < 11 -> colorsC.add(activity.resources.getColor(R.color.color_temp_level_4))
                    11 <= maxTempC && maxTempC < 26 -> colorsC.add(activity.resources.getColor(R.color.color_temp_level_5))
                    26 <= maxTempC && maxTempC < 41 -> colorsC.add(activity.resources.getColor(R.color.color_temp_level_6))
                    // Level 6 has no warmer band, so level 5 is inserted at index 0 to keep the
                    // colder color first. For example, 42..45 °C gives level 5, level 6.
                    maxTempC > 40 -> colorsC.add(0, activity.resources.getColor(R.color.color_temp_level_5))
                }
            }

            // 华氏度最低温颜色
            if (minTempF <= -4) {
                // Fahrenheit bands: level 1 at ≤ -4, level 2 at -3..23, level 3 at 24..49, level 4
                // at 50..76, level 5 at 77..104, level 6 above 104. They follow the same min-first
                // order as the Celsius bands.
                colorsF.add(activity.resources.getColor(R.color.color_temp_level_1))
            }
            // Fahrenheit boundaries are tested with the same less-than pattern, except that the
            // level 5 band includes 104.
            if (-3 <= minTempF && minTempF < 24) {
                colorsF.add(activity.resources.getColor(R.color.color_temp_level_2))
            }
            if (24 <= minTempF && minTempF < 50) {
                colorsF.add(activity.resources.getColor(R.color.color_temp_level_3))
            }
            if (50 <= minTempF && minTempF < 77) {
                colorsF.add(activity.resources.getColor(R.color.color_temp_level_4))
            }
            if (77 <= minTempF && minTempF <= 104) {
                colorsF.add(activity.resources.getColor(R.color.color_temp_level_5))
            }
            if (minTempF > 104) {
                colorsF.add(activity.resources.getColor(R.color.color_temp_level_6))
            }

            // 华氏度最高温颜色
            if (maxTempF <= -4) {
                // As in Celsius, the high adds its color only when the low has not already added
                // it.
                if (!colorsF.contains(activity.resources.getColor(R.color.color_temp_level_1))) {
                    colorsF.add(activity.resources.getColor(R.color.color_temp_level_1))
                }
            }
            if (-3 <= maxTempF && maxTempF < 24) {
                if (!colorsF.contains(activity.resources.getColor(R.color.color_temp_level_2))) {
                    colorsF.add(activity.resources.getColor(R.color.color_temp_level_2))
                }
            }
            if (24 <= maxTempF && maxTempF < 50) {
                if (!colorsF.contains(activity.resources.getColor(R.color.color_temp_level_3))) {
                    colorsF.add(activity.resources.getColor(R.color.color_temp_level_3))
                }
            }
            if (50 <= maxTempF && maxTempF < 77) {
                if (!colorsF.contains(activity.resources.getColor(R.color.color_temp_level_4))) {
                    colorsF.add(activity.resources.getColor(R.color.color_temp_level_4))
                }
            }
            if (77 <= maxTempF && maxTempF <= 104) {
                if (!colorsF.contains(activity.resources.getColor(R.color.color_temp_level_5))) {
                    colorsF.add(activity.resources.getColor(R.color.color_temp_level_5))
                }
            }
            if (maxTempF > 104) {
                if (!colorsF.contains(activity.resources.getColor(R.color.color_temp_level_6))) {
                    colorsF.add(activity.resources.getColor(R.color.color_temp_level_6))
                }
            }

            // 如果华氏度颜色集合只有一种颜色，则添加不同的颜色
            if (colorsF.size == 1) {
                // Same widening step as in Celsius. For example, a low of 60 °F and a high of 70
                // °F give level 4, then level 5.
                when {
                    maxTempF <= -4 -> colorsF.add(activity.resources.getColor(R.color.color_temp_level_2))
                    -3 <= maxTempF && maxTempF < 24 -> colorsF.add(activity.resources.getColor(R.color.color_temp_level_3))
                    24 <= maxTempF && maxTempF < 50 -> colorsF.add(activity.resources.getColor(R.color.color_temp_level_4))
                    50 <= maxTempF && maxTempF < 77 -> colorsF.add(activity.resources.getColor(R.color.color_temp_level_5))
                    77 <= maxTempF && maxTempF <= 104 -> colorsF.add(activity.resources.getColor(R.color.color_temp_level_6))
                    // Above 104 °F, level 5 goes in front so the colder color stays first.
                    maxTempF > 104 -> colorsF.add(0, activity.resources.getColor(R.color.color_temp_level_5))
                }
            }

            // 设置摄氏度和华氏度温度颜色集合
            polylineAdapter.setTempColorsC(colorsC)
            polylineAdapter.setTempColorsF(colorsF)
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }


    /**
     * Only records the flag for isVisible; the card's views are not shown or hidden here.
     */
    override fun setVisible(visible:Boolean){
        visible2 = visible
    }

    override fun isVisible(): Boolean = visible2


}
