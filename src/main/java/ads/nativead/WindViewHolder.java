/*
 * Drives the wind-and-pressure card: wind direction, Beaufort level, wind speed and air pressure
 * for today, each shown in the unit chosen in app settings, plus two spinning wind-path views. On
 * construction it registers observers on the view model's lifecycle owner for the wind unit, the
 * pressure unit, day-detail data and today's data. Unit changes and today's data lead to refresh
 * and then updateContent, which draws from the cached today field. Day detail is only cached so
 * the header's more link can open the day-info screen for the selected location, after going
 * through the interstitial helper. Rotation starts when the card is attached and is cancelled when
 * it is detached.
 */
package ads.nativead;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.prefs.AppSettings;

import app.common.WeatherIconMapper;
import widget.Formats;

import app.home.WeatherViewModel;

import app.ui.binding.WindViewHolderBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.Status;
import com.altetix.weather.forecast.live.widget.model.api.WindModel;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nWindViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WindViewHolder.kt\ncom/altetix/weather/forecast/live/widget/ui/home/weather/holder/WindViewHolder\n+ 2 RunnableExt.kt\ncom/altetix/weather/forecast/live/widget/util/ext/RunnableExtKt\n*L\n1#1,213:1\n65#2,8:214\n*S KotlinDebug\n*F\n+ 1 WindViewHolder.kt\ncom/altetix/weather/forecast/live/widget/ui/home/weather/holder/WindViewHolder\n*L\n205#1:214,8\n*E\n")
public final class WindViewHolder extends WeatherViewHolder {

    @NotNull
    public final WindViewHolderBinding binding;

    @NotNull
    public final Activity activity;

    /**
     * Optional tag passed unchanged to the day-info screen when it opens.
     */
    @Nullable
    public final String sourceTag;

    /**
     * Created on the first startRotation and reused after that.
     */
    @Nullable
    public AnimatorSet animatorSet;

    /**
     * Latest day-detail data, read only by the more-link handler; a resource without data leaves
     * it unchanged.
     */
    @Nullable
    public DayDetailBean dayDetail;

    /**
     * Today's data that updateContent draws from; it stays null until a loading or success
     * resource carries data.
     */
    @Nullable
    public TodayBean today;
    /**
     * Both units start at -1, so the first observed setting other than -1 counts as a change and
     * triggers a refresh. If a redraw happens before then, -1 falls into the default branches
     * (knots and millibars).
     */
    public int windUnit;
    public int pressureUnit;

    public WindViewHolder(@NotNull WindViewHolderBinding windViewHolderBinding,
                          @NotNull final WeatherViewModel viewModel,
                          @NotNull Activity activity,
                          @Nullable String sourceTag) {
        super(windViewHolderBinding.rootView, viewModel);
        Intrinsics.checkNotNullParameter(windViewHolderBinding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(windViewHolderBinding.rootView, "getRoot(...)");
        this.binding = windViewHolderBinding;
        this.activity = activity;
        this.sourceTag = sourceTag;
        this.windUnit = -1;
        this.pressureUnit = -1;
        // binding is assigned before this call because LiveData can deliver current values at once
        // to an active owner, and those callbacks end in updateContent writing to binding's views.
        observeData();
        windViewHolderBinding.mtvTitle.setText(activity.getResources().getString(R.string.str_wind_and_pressure));
        windViewHolderBinding.tvHeaderMore.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WindViewHolder.onMoreClick(viewModel, WindViewHolder.this, view);
            }
        });
    }

    /**
     * All four observers are skipped when the view model has no lifecycle owner, which leaves the
     * card without data.
     */
    private final void observeData() {
        WeatherViewModel weatherViewModel = this.viewModel;
        LifecycleOwner owner = weatherViewModel.lastLocationData;
        if (owner != null) {
            weatherViewModel.getClass();
            AppSettings sharedPrefs = AppSettings.INSTANCE;
            sharedPrefs.getWeedUnitLiveData().observe(owner, unit -> onWindUnitChanged(this, (int) unit));
            this.viewModel.getClass();
            sharedPrefs.getPressureUnitLiveData().observe(owner, unit -> onPressureUnitChanged(this, (int) unit));
            this.viewModel.dayDetailLive.observe(owner, resource -> onDayDetailChanged(this, resource));
            this.viewModel.todayLive.observe(owner, resource -> onTodayChanged(this, resource));
        }
    }

    /**
     * Opens day info at index 0 of the daily list only when a location is selected, its time zone
     * is known and day-detail data has arrived; otherwise the click does nothing. The screen is
     * normally started from the callback given to the interstitial helper. If that helper call
     * throws, the screen is started directly.
     */
    public static final void onMoreClick(WeatherViewModel weatherViewModel, WindViewHolder windViewModel, View view) {
        Intrinsics.checkNotNullParameter(weatherViewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(windViewModel, "this$0");
        if (weatherViewModel.getSelectedLocation() != null) {
            DayDetailBean dayDetailBean = windViewModel.dayDetail;
            final List<DayListBean> dailyForecasts = dayDetailBean != null ? dayDetailBean.getDailyForecasts() : null;
            final Activity activity = windViewModel.activity;
            LocListBean selectedLocation = weatherViewModel.getSelectedLocation();
            final TimeZBean timeZBean = selectedLocation != null ? selectedLocation.getTimeZone() : null;
            if (timeZBean != null && dailyForecasts != null) {
                try {
                    InterstInstance.INSTANCE.showInterstcustom(windViewModel.activity, new Function0() {
                        @Override
                        public Object invoke() {
                            DayInfoActivity.Companion companion = DayInfoActivity.Companion;
                            companion.start(activity, timeZBean, 0, dailyForecasts, windViewModel.sourceTag);
                            return Unit.INSTANCE;
                        }
                    });

                } catch (Throwable th) {
                    th.printStackTrace();

                    // Open the day details directly when the interstitial cannot be shown
                    DayInfoActivity.Companion.start(windViewModel.activity, timeZBean, 0, dailyForecasts, windViewModel.sourceTag);
                }

            }
        }
    }

    /**
     * Redraws only when the observed unit differs from the stored one: stored 1 and new 2 redraws,
     * while stored 2 and new 2 does nothing.
     */
    public static final void onWindUnitChanged(WindViewHolder windViewModel, int i) {
        Intrinsics.checkNotNullParameter(windViewModel, "this$0");
        if (windViewModel.windUnit != i) {
            windViewModel.windUnit = i;
            windViewModel.refresh();
        }
    }

    /**
     * Same change check as for wind, applied to the pressure unit.
     */
    public static final void onPressureUnitChanged(WindViewHolder windViewModel, int i) {
        Intrinsics.checkNotNullParameter(windViewModel, "this$0");
        if (windViewModel.pressureUnit != i) {
            windViewModel.pressureUnit = i;
            windViewModel.refresh();
        }
    }

    /**
     * Only non-null data replaces the cache, so an error or empty resource keeps the previous day
     * detail.
     */
    public static final void onDayDetailChanged(WindViewHolder windViewModel, Resource resource) {
        Intrinsics.checkNotNullParameter(windViewModel, "this$0");
        if (resource.getData() != null) {
            windViewModel.dayDetail = (DayDetailBean) resource.getData();
        }
    }

    /**
     * Loading and success both lead to a redraw; every other status is ignored. Units are re-read
     * from settings first. today is replaced only when the resource has data, so a loading
     * resource with no data redraws the previous values.
     */
    public static final void onTodayChanged(WindViewHolder windViewModel, Resource resource) {
        Intrinsics.checkNotNullParameter(windViewModel, "this$0");
        if (resource != null) {
            Status status = resource.getStatus();
            switch (status) {
                case SUCCESS:
                case LOADING:
                    windViewModel.windUnit = AppSettings.INSTANCE.getWeedUnit();
                    windViewModel.pressureUnit = AppSettings.INSTANCE.getPressureUnit();
                    if (resource.getData() != null) {
                        windViewModel.today = (TodayBean) resource.getData();
                    }
                    windViewModel.refresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing until today has been set.
     */
    @Override 
    public void updateContent() {
        final TodayBean todayBean = this.today;
        if (todayBean != null) {
            WindModel wind = todayBean.getWind();
            this.binding.tvWindDirection.setText(wind.getDirectionName());
            TextView textView = this.binding.tvWindLevel;
            String str = "format(...)";
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The Beaufort level comes from the speed in m/s through the icon mapper, then is
            // shown as the integer level, a space and the Beaufort label.
            Object[] objArr = {Integer.valueOf(WeatherIconMapper.INSTANCE.getWindScale(wind.getSpeedByMs())), this.activity.getResources().getString(R.string.str_info_beaufort)};
            String format = String.format("%d %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, str);
            textView.setText(format);
            Object[] objArr2 = null;
            // Wind unit codes: 0 is km/h, 1 is mph and 2 is m/s; any other value, including the
            // initial -1, shows knots. Speeds go through %s, so a float prints as Float.toString
            // renders it, for example 12.0.
            switch (this.windUnit) {
                case 0:
                    TextView textView2 = this.binding.tvWind;
                    Object[] objArr3 = {Float.valueOf(wind.getSpeedByKmh()), this.activity.getResources().getString(R.string.str_kmh)};
                    String format2 = String.format("%s %s", Arrays.copyOf(objArr3, objArr3.length));
                    Intrinsics.checkNotNullExpressionValue(format2, str);
                    textView2.setText(format2);
                    break;
                case 1:
                    TextView textView3 = this.binding.tvWind;
                    Object[] objArr4 = {Float.valueOf(wind.getSpeedByMph()), this.activity.getResources().getString(R.string.str_mph)};
                    String format3 = String.format("%s %s", Arrays.copyOf(objArr4, objArr4.length));
                    Intrinsics.checkNotNullExpressionValue(format3, str);
                    textView3.setText(format3);
                    break;
                case 2:
                    TextView textView4 = this.binding.tvWind;
                    Object[] objArr5 = {Float.valueOf(wind.getSpeedByMs()), this.activity.getResources().getString(R.string.str_ms)};
                    String format4 = String.format("%s %s", Arrays.copyOf(objArr5, objArr5.length));
                    Intrinsics.checkNotNullExpressionValue(format4, str);
                    textView4.setText(format4);
                    break;
                default:
                    TextView textView5 = this.binding.tvWind;
                    Object[] objArr6 = {Float.valueOf(wind.getSpeedByKt()), this.activity.getResources().getString(R.string.str_kt)};
                    String format5 = String.format("%s %s", Arrays.copyOf(objArr6, objArr6.length));
                    Intrinsics.checkNotNullExpressionValue(format5, str);
                    textView5.setText(format5);
                    break;
            }
            // Pressure unit codes: 0 is millibars rounded to a whole number; 1 bar, 2 psi, 3 inHg
            // and 4 mmHg get a two-decimal pattern; any other value falls back to millibars. Every
            // branch returns and ends the method. Example: 1013.4 mbar under code 0 rounds to 1013
            // and is passed with a '%d%s' pattern, so no space comes before the unit label.
            switch (this.pressureUnit) {
                case 0:
                    TextView textView6 = this.binding.mtvPressure;
                    Locale locale = Locale.getDefault();
                    String string = this.activity.getResources().getString(R.string.str_mbar);
                    Object[] objArr7 = {Integer.valueOf(Math.round(todayBean.getPressureMbar())), string};
                    objArr2 = objArr7;
                    textView6.setText(Formats.format(objArr2, objArr2.length, locale, "%d%s", "format(...)"));
                    return;
                case 1:
                    TextView textView7 = this.binding.mtvPressure;
                    Locale locale2 = Locale.getDefault();
                    String string2 = this.activity.getResources().getString(R.string.str_bar);
                    Float valueOf = Float.valueOf(todayBean.getPressureBar());
                    objArr2 = new Object[]{valueOf, string2};
                    textView7.setText(Formats.format(objArr2, objArr2.length, locale2, "%.2f%s", "format(...)"));
                    return;
                case 2:
                    TextView textView8 = this.binding.mtvPressure;
                    Locale locale3 = Locale.getDefault();
                    String string3 = this.activity.getResources().getString(R.string.str_psi);
                    Float valueOf2 = Float.valueOf(todayBean.getPressurePsi());
                    objArr2 = new Object[]{valueOf2, string3};
                    textView8.setText(Formats.format(objArr2, objArr2.length, locale3, "%.2f%s", "format(...)"));
                    return;
                case 3:
                    TextView textView9 = this.binding.mtvPressure;
                    Locale locale4 = Locale.getDefault();
                    String string4 = this.activity.getResources().getString(R.string.str_in_hg);
                    // Cases 3 and 4 read today again from the field instead of the local copy;
                    // both hold the same reference here.
                    TodayBean todayBean2 = this.today;
                    Intrinsics.checkNotNull(todayBean2);
                    float pressureInHg = todayBean2.getPressureInHg();
                    objArr2 = new Object[]{Float.valueOf(pressureInHg), string4};
                    textView9.setText(Formats.format(objArr2, objArr2.length, locale4, "%.2f%s", "format(...)"));
                    return;
                case 4:
                    TextView textView10 = this.binding.mtvPressure;
                    Locale locale5 = Locale.getDefault();
                    String string5 = this.activity.getResources().getString(R.string.str_mm_hg);
                    TodayBean todayBean3 = this.today;
                    Intrinsics.checkNotNull(todayBean3);
                    float pressureMmHg = todayBean3.getPressureMmHg();
                    objArr2 = new Object[]{Float.valueOf(pressureMmHg), string5};
                    textView10.setText(Formats.format(objArr2, objArr2.length, locale5, "%.2f%s", "format(...)"));
                    return;
                default:
                    TextView textView11 = this.binding.mtvPressure;
                    Locale locale6 = Locale.getDefault();
                    String string6 = this.activity.getResources().getString(R.string.str_mbar);
                    Object[] objArr8 = {Integer.valueOf(Math.round(todayBean.getPressureMbar())), string6};
                    objArr2 = objArr8;
                    textView11.setText(Formats.format(objArr2, objArr2.length, locale6, "%d%s", "format(...)"));
                    return;
            }
        }
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @NotNull
    public final WindViewHolderBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final String getSourceTag() {
        return this.sourceTag;
    }

    /**
     * Builds two animators once, each turning a wind-path view a full 360 degrees every 2.5
     * seconds at constant speed and repeating without end, and plays them together. Later calls
     * restart the same set. Errors on start are printed rather than thrown.
     */
    public final void startRotation() {
        if (this.animatorSet == null) {
            this.animatorSet = new AnimatorSet();
            ObjectAnimator duration = ObjectAnimator.ofFloat(this.binding.viewWindPath1, "rotation", 0.0f, 360.0f).setDuration(2500L);
            duration.setRepeatCount(-1);
            duration.setInterpolator(new LinearInterpolator());
            ObjectAnimator duration2 = ObjectAnimator.ofFloat(this.binding.viewWindPath2, "rotation", 0.0f, 360.0f).setDuration(2500L);
            duration2.setRepeatCount(-1);
            duration2.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet2 = this.animatorSet;
            Intrinsics.checkNotNull(animatorSet2);
            animatorSet2.playTogether(duration, duration2);
        }
        try {
            AnimatorSet animatorSet3 = this.animatorSet;
            if (animatorSet3 != null) {
                animatorSet3.start();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Cancelling stops both animations where they are; the set is kept so startRotation can run it
     * again.
     */
    public final void stopRotation() {
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
    }

    /**
     * Rotation is tied to attachment, so a card that is not attached does not animate.
     */
    @Override 
    
    public void onDetached() {
        super.onDetached();
        stopRotation();
    }

    @Override 
    
    public void onAttached() {
        super.onAttached();
        startRotation();
    }

}
