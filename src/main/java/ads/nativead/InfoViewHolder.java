/*
 * Shows today's humidity, UV index, visibility and dew point in a details card, and opens a
 * per-day forecast screen from the card header. The constructor subscribes to three LiveData
 * sources through the view model's lastLocationData owner. The today observer and the
 * visibility-unit observer store data in fields and call refresh, while the day-detail observer
 * only caches the forecast used by the header click. updateContent reads the cached today and
 * unitType to fill the text views. A header click shows an interstitial through InterstInstance,
 * and InterstitialAction then starts DayInfoActivity, or the activity is started directly if
 * showing the interstitial throws.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.home.WeatherViewModel;
import app.prefs.AppSettings;
import app.prefs.VisibilityUnit;
import app.ui.binding.ViewHolderInfoBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.UnitListModel;
import com.altetix.weather.forecast.live.widget.model.api.UnitModel;
import com.altetix.weather.forecast.live.widget.model.api.UnitValueModel;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.math.MathKt;

public final class InfoViewHolder extends WeatherViewHolder {
    public final Activity activity;
    public final ViewHolderInfoBinding binding;
    /**
     * Set only by the day-detail observer; while it is null, a header click does nothing.
     */
    public DayDetailBean dayDetail;
    public final boolean enabled;
    public final String locationName;
    /**
     * Null until the today observer gets data, and updateContent returns early while it is null.
     */
    public TodayBean today;
    /**
     * Visibility unit code; the starting value -1 matches none of the 0, 1 or 2 branches, so the
     * visibility text is left untouched until a real unit arrives.
     */
    public int unitType;

    public InfoViewHolder(ViewHolderInfoBinding binding, WeatherViewModel viewModel, Activity activity, String locationName) {
        super(binding.rootView, viewModel);
        this.binding = binding;
        this.activity = activity;
        this.locationName = locationName;
        // Because -1 differs from any real unit, the first unit emission always triggers a
        // refresh.
        this.unitType = -1;
        this.enabled = true;
        // Runs after super has stored viewModel, which observeData reads through this.viewModel.
        observeData();
        binding.title.setText(activity.getResources().getString(R.string.str_details));
        binding.headerMore.setOnClickListener(view -> onDetailsClick$lambda$5(viewModel, this, view));
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ViewHolderInfoBinding getBinding() {
        return this.binding;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    private final void observeData() {
        WeatherViewModel viewModel = this.viewModel;
        // The observers are attached only when this owner is non-null; otherwise the card never
        // gets data and stays empty.
        LifecycleOwner lifecycleOwner = viewModel.lastLocationData;
        if (lifecycleOwner != null) {
            viewModel.todayLive.observe(lifecycleOwner, resource -> observeData$lambda$0(this, resource));
            this.viewModel.dayDetailLive.observe(lifecycleOwner, resource -> observeData$lambda$1(this, resource));
            AppSettings.INSTANCE.getVisibilityUnitLiveData().observe(lifecycleOwner, integer -> observeData$lambda$2(this, integer));
        }
    }

    @Override
    public void updateContent() {
        TodayBean todayBean = this.today;
        if (todayBean == null) {
            return;
        }
        try {
            TextView textView = this.binding.humidityValue;
            // The doubled percent sign prints a literal percent, so a humidity of 65 gives "65%".
            String format = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(todayBean.getRelativeHumidity())}, 1));
            textView.setText(format);
            TextView textView2 = this.binding.uvValue;
            // The index and its label are joined, so 3 and "Moderate" give "3(Moderate)".
            String format2 = String.format(Locale.getDefault(), "%d(%s)", Arrays.copyOf(new Object[]{Integer.valueOf(todayBean.getUvIndex()), todayBean.getUvIndexStr()}, 2));
            textView2.setText(format2);
            UnitListModel visibility = todayBean.getVisibility();
            if (visibility != null) {
                UnitValueModel metric = visibility.getMetric();
                if (metric != null) {
                    // toFloatOrNull returns null instead of throwing when the text is not a
                    // number.
                    Float parsedValue = StringsKt.toFloatOrNull(metric.getValue());
                    // An unparsable value is shown as zero
                    float floatValue;
                    if (parsedValue != null) {
                        floatValue = parsedValue;
                    } else {
                        floatValue = 0.0F;
                    }
                    // Visibility unit: 0 metric value, 1 imperial, 2 metres
                    int i8 = this.unitType;
                    if (i8 == 0) {
                        TextView textView3 = this.binding.visibilityValue;
                        // Prints the metric value with one decimal and its own unit label, so 10
                        // gives "10.0" followed by that label.
                        String format3 = String.format(Locale.getDefault(), "%.1f %s", Arrays.copyOf(new Object[]{Float.valueOf(floatValue), metric.getUnit()}, 2));
                        textView3.setText(format3);
                    } else if (i8 == 1) {
                        TextView textView4 = this.binding.visibilityValue;
                        Locale locale = Locale.getDefault();
                        // The metric value is treated as kilometres and converted, and the label
                        // comes from the imperial entry of the same visibility model.
                        Float miles = UnitModel.INSTANCE.km2mi(floatValue);
                        UnitListModel visibility2 = todayBean.getVisibility();
                        String format4 = String.format(locale, "%.1f %s", Arrays.copyOf(new Object[]{miles, visibility2.getImperial().getUnit()}, 2));
                        textView4.setText(format4);
                    } else if (i8 == 2) {
                        TextView textView5 = this.binding.visibilityValue;
                        // The metres figure is printed as a whole number with a fixed "M" label.
                        String format5 = String.format(Locale.getDefault(), "%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(UnitModel.INSTANCE.km2m(floatValue)), "M"}, 2));
                        textView5.setText(format5);
                    }
                }
            }
            // roundToInt rounds to the nearest integer, with halves going up, so a dew point of
            // 12.5 shows as "13°".
            this.binding.dewpointValue.setText(isCelsius() ? MathKt.roundToInt(todayBean.getDewpointC()) + "°" : MathKt.roundToInt(todayBean.getDewpointF()) + "°");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static final void observeData$lambda$0(InfoViewHolder infoViewHolder, Resource resource) {
        if (resource.getData() != null) {
            // The unit is read again on each today update, so the refreshed card uses the current
            // setting.
            infoViewHolder.unitType = AppSettings.INSTANCE.getVisibilityUnit();
            infoViewHolder.today = (TodayBean) resource.getData();
            infoViewHolder.refresh();
        }
    }

    public static final void observeData$lambda$1(InfoViewHolder infoViewHolder, Resource resource) {
        if (resource.getData() != null) {
            // No refresh here, because the card does not display this data; only the header click
            // reads it.
            infoViewHolder.dayDetail = (DayDetailBean) resource.getData();
        }
    }

    public static final void observeData$lambda$2(InfoViewHolder infoViewHolder, Integer num) {
        int i8 = infoViewHolder.unitType;
        // A refresh is skipped when the new unit equals the one already in use.
        if (num == null || i8 != num.intValue()) {
            infoViewHolder.unitType = num;
            infoViewHolder.refresh();
        }
    }

    /**
     * Holds the VisibilityUnit annotation for the unitType property and has no body.
     */
    @VisibilityUnit
    public static void getUnitType$annotations() {
    }

    /**
     * Needs a selected location with a time zone and a cached daily forecast list; if any of these
     * is missing, the click is ignored.
     */
    public static final void onDetailsClick$lambda$5(WeatherViewModel weatherViewModel, InfoViewHolder infoViewHolder, View view) {
        List<DayListBean> list;
        TimeZBean timeZBean;
        if (weatherViewModel.getSelectedLocation() != null) {
            DayDetailBean dayDetailBean = infoViewHolder.dayDetail;
            if (dayDetailBean != null) {
                list = dayDetailBean.getDailyForecasts();
            } else {
                list = null;
            }
            LocListBean selectedLocation = weatherViewModel.getSelectedLocation();
            if (selectedLocation != null) {
                timeZBean = selectedLocation.getTimeZone();
            } else {
                timeZBean = null;
            }
            if (timeZBean != null && list != null) {
                try {
                    // The activity launch is passed as a callback to the interstitial helper and
                    // opens the forecast at day index 0.
                    InterstInstance.INSTANCE.showInterstcustom(infoViewHolder.activity, new InterstitialAction(infoViewHolder, timeZBean, list));
                } catch (Throwable th) {
                    // If showing the interstitial throws, the day screen is opened directly, so
                    // the click still navigates.
                    th.printStackTrace();
                    DayInfoActivity.Companion.start(infoViewHolder.activity, timeZBean, 0, list, infoViewHolder.locationName);
                }
            }
        }
    }

    /**
     * Function0 callback that keeps the holder, time zone and forecast list so the day screen can
     * be started later.
     */
    public static final class InterstitialAction extends Lambda implements Function0 {
        public final InfoViewHolder this$0;
        public final TimeZBean $timeZone;
        public final List<DayListBean> $dayList;

        public InterstitialAction(InfoViewHolder infoViewHolder, TimeZBean timeZBean, List<DayListBean> list) {
            super(0);
            this.this$0 = infoViewHolder;
            this.$timeZone = timeZBean;
            this.$dayList = list;
        }

        @Override
        public Object invoke() {
            // Function0 must return a value, so Unit is returned after the launch.
            invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            InfoViewHolder infoViewHolder = this.this$0;
            DayInfoActivity.Companion.start(infoViewHolder.activity, this.$timeZone, 0, this.$dayList, infoViewHolder.locationName);
        }
    }

    @Override
    public boolean isVisible() {
        // enabled is only set to true in the constructor, so the card always reports itself
        // visible.
        return this.enabled;
    }
}
