/*
 * Shows hourly forecast rows from HourListBean items: setHours submits a copy to the ListAdapter
 * diff, and each bind formats day, date, time, icon, temperature, precipitation and wind from the
 * bean. Formatting uses the user's unit choices in AppSettings and the adapter's time zone.
 * Conversion for precipitation and wind happens in formatValue and formatWindSpeed at bind time,
 * so a changed unit setting shows only after rows are rebound. Row clicks go through
 * handleItemClick to the optional listener, which receives the position and the bean.
 */
package app.hour.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemHourListItemBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.UnitModel;
import com.altetix.weather.forecast.live.widget.model.api.UnitValueModel;
import com.altetix.weather.forecast.live.widget.model.api.WindUnitModel;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;

import app.common.ItemDiffCallback;
import app.common.TimeFormatter;
import app.common.WeatherIconMapper;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.prefs.AppSettings;

import kotlin.collections.CollectionsKt;

import widget.Formats;

import kotlin.math.MathKt;

@SourceDebugExtension({"SMAP\nHourListAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HourListAdapter.kt\ncom/altetix/weather/forecast/live/widget/ui/hour/HourListAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,289:1\n262#2,2:290\n*S KotlinDebug\n*F\n+ 1 HourListAdapter.kt\ncom/altetix/weather/forecast/live/widget/ui/hour/HourListAdapter\n*L\n123#1:290,2\n*E\n"})
public final class HourListAdapter extends ListAdapter<HourListBean, HourListAdapter.ViewHolder> {

    // The caller's list, kept beside the adapter's own submitted copy; onBindViewHolder uses it to
    // find the last row.
    @Nullable
    private List<HourListBean> hours;
    // Optional click callback taking the row position and its bean; while it is null, clicks do
    // nothing.
    @Nullable
    public Function2<? super Integer, ? super HourListBean, Unit> onItemClickListener;

    // Zone passed to every TimeFormatter call when binding; it may be null.
    @Nullable
    public TimeZone timeZone;
    // Returned for every position by getItemViewType; onCreateViewHolder ignores it, so all rows
    // use one layout.
    public int viewType;

    public HourListAdapter() {
        super(new ItemDiffCallback(0));
        this.hours = EmptyList.INSTANCE;
    }

    // Submitting a fresh copy means a later setHours with the same, mutated list still hands
    // ListAdapter a new instance to diff.
    public final void setHours(@Nullable List<HourListBean> hours) {
        this.hours = hours;
        // Null clears the rows. Otherwise the result of CollectionsKt.V5 over hours is submitted, while the
        // field keeps the caller's list.
        this.submitList(hours != null ? CollectionsKt.toMutableList((Iterable) hours) : null);
    }

    @Nullable
    public final List<HourListBean> getHours() {
        return this.hours;
    }

    public final void setOnItemClickListener(@Nullable Function2<? super Integer, ? super HourListBean, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    public final Function2<Integer, HourListBean, Unit> getOnItemClickListener() {
        return (Function2<Integer, HourListBean, Unit>) this.onItemClickListener;
    }

    // A null zone is stored without a redraw; a non-null one rebinds every row, so times and dates
    // switch to it at once.
    public final void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        if (timeZone != null) {
            this.notifyDataSetChanged();
        }
    }

    @Nullable
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }


    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the adapter's submitted copy, while the divider check below reads the held
        // hours field.
        HourListBean item = this.getItem(position);
        boolean isBottomLine = false;
        List<HourListBean> hours = this.hours;
        // The divider is hidden only at the position matching CollectionsKt.J of the held list. When hours
        // is null, every row shows it.
        isBottomLine = !(hours != null && position == CollectionsKt.getLastIndex(hours));
        // Joins the short weekday and the day-month with "|" and splits them back; only an exact
        // two-part result is shown, so if either formatted part contains "|" the title and date
        // keep the text of the row last bound to this holder. Any throw is printed and the rest of
        // the row still binds.
        try {
            List<String> datas = StringsKt.split(TimeFormatter.INSTANCE.getDayOfWeekShort(item.getEpochDateMillies(), this.timeZone) + "|" + TimeFormatter.INSTANCE.formatDayMonth(item.getEpochDateMillies(), this.timeZone), new String[]{"|"}, false, 0);
            if (datas != null && datas.size() == 2) {
                holder.getBinding().title.setText(datas.get(0));
                holder.getBinding().date.setText(datas.get(1));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The 12-hour setting picks "hh a", hour with an AM/PM marker, over "HH:mm".
        holder.getBinding().time.setText(TimeFormatter.INSTANCE.formatWithPattern(item.getEpochDateMillies(), TimeFormatter.INSTANCE.is12HourClock() ? "hh a" : "HH:mm", this.timeZone));
        holder.getBinding().description.setText(item.getIconPhrase());
        holder.getBinding().resDrawable.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(item.getWeatherIcon(), item.isDaylight()));
        TextView textView = holder.getBinding().temperature;
        // Temperature unit 1 reads Fahrenheit and any other value Celsius, rounded to a whole
        // number before formatting with "%d°"; 21.6 becomes 22.
        String format = Formats.format(new Object[]{Integer.valueOf(MathKt.roundToInt(AppSettings.INSTANCE.getTempUnit() == 1 ? item.getTempF() : item.getTempC()))}, 1, Locale.getDefault(), "%d°", "format(...)");
        textView.setText(format);
        // Precipitation unit 3 selects the umbrella icon; every other setting selects the water
        // icon.
        holder.getBinding().rainRate.setImageResource(AppSettings.INSTANCE.getPrecipitationUnit() == 3 ? R.mipmap.icon_setting_umbrella : R.mipmap.ic_water);

        // Picks the first present amount in the order snow, ice, rain; when all three are null,
        // the rain check throws.
        if (item.getSnow() != null) {
            TextView textView2 = holder.getBinding().precipValue;
            UnitValueModel snow = item.getSnow();
            Intrinsics.checkNotNull(snow);
            textView2.setText(formatValue(snow, item.getPrecipitationProbability()));
        } else if (item.getIce() != null) {
            TextView textView3 = holder.getBinding().precipValue;
            UnitValueModel snow2 = item.getIce();
            Intrinsics.checkNotNull(snow2);
            textView3.setText(formatValue(snow2, item.getPrecipitationProbability()));
        } else {
            TextView textView4 = holder.getBinding().precipValue;
            UnitValueModel snow3 = item.getRain();
            Intrinsics.checkNotNull(snow3);
            textView4.setText(formatValue(snow3, item.getPrecipitationProbability()));
        }
        // The wind text follows the setting read through getWeedUnit; formatWindSpeed maps the
        // unit codes.
        holder.getBinding().windValue.setText(formatWindSpeed(AppSettings.INSTANCE.getWeedUnit(), item.getWind()));
        View viewDivider = holder.getBinding().divider;
        Intrinsics.checkNotNullExpressionValue(viewDivider, "viewDivider");
        // Set on every bind, not only for the last row, so a recycled holder that was the last row
        // before gets its divider back.
        viewDivider.setVisibility(isBottomLine ? View.VISIBLE : View.GONE);
        // The lambda captures the position and item from this bind, while the listener is read at
        // click time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            handleItemClick(HourListAdapter.this, position, item, v);
        });
    }

    // Does nothing when no listener is set; otherwise passes the boxed position and the non-null
    // item.
    public static final void handleItemClick(HourListAdapter this$0, int i, HourListBean item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<? super Integer, ? super HourListBean, Unit> function2 = this$0.onItemClickListener;
        if (function2 != null) {
            Integer valueOf = i;
            Intrinsics.checkNotNull(item);
            function2.invoke(valueOf, item);
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the parent's context without attaching; RecyclerView adds the view itself.
        LayoutItemHourListItemBinding binding = LayoutItemHourListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ViewHolder(binding);
    }

    // Setting 0 uses getSpeedByKmh, 1 getSpeedByMph, 3 getSpeedByKt, and any other value,
    // including 2, getSpeedByMs. The number is printed with String.valueOf, so no rounding is
    // applied here.
    @NotNull
    public final String formatWindSpeed(int i, @NotNull WindUnitModel windBean) {
        Intrinsics.checkNotNullParameter(windBean, "windBean");
        if (i != 0) {
            if (i == 1) {
                return String.valueOf(windBean.getSpeedByMph());
            }
            if (i != 3) {
                return String.valueOf(windBean.getSpeedByMs());
            }
            return String.valueOf(windBean.getSpeedByKt());
        }
        return String.valueOf(windBean.getSpeedByKmh());
    }

    // Converts a precipitation amount to the user's unit. The switch on hashCode followed by
    // equals picks a branch by the amount's unit string, and the branch brings the parsed number
    // to the value the inner switch treats as millimetres. The inner switch then formats it for
    // setting 0 in cm, setting 1 in mm, and otherwise in inches.
    public final String formatValue(UnitValueModel unit, int i) {
        float valueF;
        String s = unit.getUnit();
        switch (s.hashCode()) {
            case 37:
                if (s.equals("%")) {
                    Float ret = StringsKt.toFloatOrNull(unit.getValue());
                    if (ret != null) {
                        valueF = ret.floatValue();

                    } else {
                        // When StringsKt.toFloatOrNull yields null the amount becomes 0, so the row shows a zero
                        // amount rather than failing.
                        valueF = 0.0f;
                    }
                    valueF *= 10;
                    // Settings 0 and 1 show one decimal; any other setting shows inches with
                    // three.
                    switch (AppSettings.INSTANCE.getPrecipitationUnit()) {
                        case 0:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2cm(valueF), "cm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        case 1:
                            return Formats.format(new Object[]{valueF, "mm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        default:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2in(valueF), "in"}, 2, Locale.getDefault(), "%1$.3f %2$s", "format(...)");
                    }
                }
                break;
            case 3178:
                if (s.equals("cm")) {
                    Float ret = StringsKt.toFloatOrNull(unit.getValue());
                    if (ret != null) {
                        valueF = ret.floatValue();

                    } else {
                        valueF = 0.0f;
                    }
                    // Centimetres to millimetres: "0.3" becomes 3.0, which setting 1 shows with
                    // the "mm" label.
                    valueF *= 10;
                    switch (AppSettings.INSTANCE.getPrecipitationUnit()) {
                        case 0:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2cm(valueF), "cm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        case 1:
                            return Formats.format(new Object[]{valueF, "mm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        default:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2in(valueF), "in"}, 2, Locale.getDefault(), "%1$.3f %2$s", "format(...)");
                    }
                }
                break;
            case 3365:
                if (s.equals("in")) {
                    Float ret = StringsKt.toFloatOrNull(unit.getValue());
                    if (ret != null) {
                        valueF = ret.floatValue();

                    } else {
                        valueF = 0.0f;
                    }
                    // Inches to millimetres via 10 × 2.54 = 25.4: "0.1" becomes 2.54, which
                    // setting 1 formats with one decimal.
                    valueF = valueF * 10.0f * 2.54f;
                    switch (AppSettings.INSTANCE.getPrecipitationUnit()) {
                        case 0:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2cm(valueF), "cm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        case 1:
                            return Formats.format(new Object[]{valueF, "mm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        default:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2in(valueF), "in"}, 2, Locale.getDefault(), "%1$.3f %2$s", "format(...)");
                    }
                }
                break;
            case 3488:
                if (s.equals("mm")) {
                    Float ret = StringsKt.toFloatOrNull(unit.getValue());
                    if (ret != null) {
                        valueF = ret.floatValue();

                    } else {
                        valueF = 0.0f;
                    }
                    // Millimetres need no scaling and go straight to the unit switch.
                    switch (AppSettings.INSTANCE.getPrecipitationUnit()) {
                        case 0:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2cm(valueF), "cm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        case 1:
                            return Formats.format(new Object[]{valueF, "mm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
                        default:
                            return Formats.format(new Object[]{UnitModel.INSTANCE.mm2in(valueF), "in"}, 2, Locale.getDefault(), "%1$.3f %2$s", "format(...)");
                    }
                }
                break;
        }
        // Units matching none of the cases, or matching a hash but not the text, fall through to
        // here and are scaled by 10 as in the cm branch.
        Float ret = StringsKt.toFloatOrNull(unit.getValue());
        if (ret != null) {
            valueF = ret.floatValue();

        } else {
            valueF = 0.0f;
        }
        valueF *= 10;
        switch (AppSettings.INSTANCE.getPrecipitationUnit()) {
            case 0:
                return Formats.format(new Object[]{UnitModel.INSTANCE.mm2cm(valueF), "cm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
            case 1:
                return Formats.format(new Object[]{valueF, "mm"}, 2, Locale.getDefault(), "%1$.1f %2$s", "format(...)");
            default:
                return Formats.format(new Object[]{UnitModel.INSTANCE.mm2in(valueF), "in"}, 2, Locale.getDefault(), "%1$.3f %2$s", "format(...)");
        }
    }

    // Keeps the list-row binding, so binds reach its views without lookups.
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final LayoutItemHourListItemBinding binding;

        public ViewHolder(@NotNull LayoutItemHourListItemBinding mBinding) {
            // The binding's root view becomes the holder's item view, which onBindViewHolder gives
            // the click listener.
            super((mBinding.rootView));
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            this.binding = mBinding;

        }

        @NotNull
        public final LayoutItemHourListItemBinding getBinding() {
            return this.binding;
        }


    }
}
