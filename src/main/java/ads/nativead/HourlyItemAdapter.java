/*
 * Binds hourly forecast entries to cells that show the time, an optional AM/PM label, a weather
 * icon, a precipitation icon and the precipitation probability. Items come from the adapter's own
 * hours list, set through setHours, because getItemCount and getItem both read hours instead of
 * ListAdapter's submitted list. setHours and setTimeZone each trigger a full rebind. A cell click
 * goes through handleItemClick to the optional onItemClick listener, carrying the cell's position
 * and item.
 */
package ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;
import app.common.TimeFormatter;
import app.common.WeatherIconMapper;
import app.ui.binding.HourHolderBinding;
import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

import widget.Formats;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@SourceDebugExtension("SMAP\nHourViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HourViewHolder.kt\ncom/altetix/weather/forecast/live/widget/ui/home/weather/holder/HoulyItemAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,220:1\n262#2,2:221\n*S KotlinDebug\n*F\n+ 1 HourViewHolder.kt\ncom/altetix/weather/forecast/live/widget/ui/home/weather/holder/HoulyItemAdapter\n*L\n198#1:221,2\n*E\n")
public final class HourlyItemAdapter extends ListAdapter<HourListBean, HourlyItemAdapter.HourViewHolder> {

    /**
     * Starts as an empty list. Null is also accepted and counts as zero rows.
     */
    @Nullable public List<HourListBean> hours;
    /**
     * Zone used for the time and AM/PM text. It may be null and is passed to TimeFormatter as it
     * is.
     */
    @Nullable public TimeZone timeZone;

    /**
     * Receives the position and item when a cell is clicked. It may be null.
     */
    @Nullable public Function2<? super Integer, ? super HourListBean, Unit> onItemClick;

    public HourlyItemAdapter() {
        // The diff callback goes to ListAdapter, but setHours bypasses submitList and rebinds
        // everything.
        super(new ItemDiffCallback(0));
        this.hours = (List) EmptyList.INSTANCE;
    }

    public final void setHours(@Nullable List<HourListBean> hourlyItemList) {
        this.hours = hourlyItemList;
        notifyDataSetChanged();
    }

    public final void setOnItemClick(@Nullable Function2<? super Integer, ? super HourListBean, Unit> listener) {
        this.onItemClick = listener;
    }

    /**
     * Changing the zone rebinds every cell so all times are formatted again in the new zone.
     */
    public final void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int i;
        List<HourListBean> list = this.hours;
        if (list != null) {
            i = ((Collection) list).size();
        } else {
            i = 0;
        }
        return i;
    }

    @Nullable
    public final List<HourListBean> getHours() {
        return this.hours;
    }

    @Override
    @NotNull
    public HourListBean getItem(int i) {
        List<HourListBean> list = this.hours;
        // Only reached for positions below getItemCount, which is zero while hours is null.
        Intrinsics.checkNotNull(list);
        return list.get(i);
    }

    @Nullable
    public final Function2<Integer, HourListBean, Unit> getOnItemClick() {
        return (Function2<Integer, HourListBean, Unit>) this.onItemClick;
    }

    public final String formatPrecipitation(HourListBean item) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.getDefault();
        // Uses the pattern %d%% in the default locale, so a probability of 40 gives 40%.
        String format = Formats.format(new Object[]{item.getPrecipitationProbability()}, 1, locale, "%d%%", "format(...)");
        return format;
    }

    @Nullable
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    @Override
    public void onBindViewHolder(@NotNull HourViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final HourListBean item = getItem(i);
        holder.binding.time.setText(TimeFormatter.INSTANCE.formatTime(item.getEpochDateMillies(), this.timeZone));
        holder.binding.labelA.setText(TimeFormatter.INSTANCE.formatAmPm(item.getEpochDateMillies(), this.timeZone));
        View view = holder.binding.labelA;
        Intrinsics.checkNotNullExpressionValue(view, "tvA");
        // The AM/PM label is visible only when the formatter reports a 12-hour clock. Otherwise it
        // is gone and takes no space in the cell.
        view.setVisibility(TimeFormatter.INSTANCE.is12HourClock() ? View.VISIBLE : View.GONE);
        holder.binding.resDrawableIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(item.getWeatherIcon(), item.isDaylight()));
        // A precipitation-unit setting of 3 selects the umbrella icon, and any other value selects
        // the water icon.
        holder.binding.rainRateIcon.setImageResource(AppSettings.INSTANCE.getPrecipitationUnit() == 3 ? R.mipmap.icon_setting_umbrella : R.mipmap.ic_water);
        holder.binding.waterPercent.setText(formatPrecipitation(item));
        // The listener captures this bind's position and item. They stay current because every
        // data change in this adapter rebinds all cells.
        holder.itemView.setOnClickListener(view2 -> handleItemClick(this, i, item, view2));
    }


    @Override
    @NotNull
    public HourViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HourHolderBinding inflate = HourHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new HourViewHolder(inflate);
    }

    public static final class HourViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final HourHolderBinding binding;

        public HourViewHolder(@NotNull HourHolderBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        @NotNull
        public final HourHolderBinding getBinding() {
            return this.binding;
        }
    }
    /**
     * With no listener set, the click is ignored.
     */
    public static final void handleItemClick(HourlyItemAdapter this$0, int i, HourListBean item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function2 onItemClick = this$0.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(Integer.valueOf(i), item);
        }
    }

}
