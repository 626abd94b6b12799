/*
 * Shows a list of daily forecasts as rows with a day half and a night half. submitDays hands the
 * list to ListAdapter, which diffs it with ItemDiffCallback, and keeps a reference in days.
 * onBindViewHolder reads each DayListBean to fill the weekday and date, the high and low
 * temperatures in the unit chosen by AppSettings, and the day and night icons and phrases. One
 * timeZone is shared by every row for date formatting, and setting a non-null zone rebinds all
 * rows. Row clicks go through dispatchItemClick to the optional listener, with the position and
 * the item.
 */
package app.forecast.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;

import widget.Formats;

import app.common.WeatherIconMapper;
import app.common.TimeFormatter;
import app.common.ItemDiffCallback;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.Unit;

import app.ui.binding.DayNightItemBinding;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DayForecastAdapter extends ListAdapter<DayListBean, DayForecastAdapter.DayViewHolder> {

    /**
     * Copy of the last list passed to submitDays. It starts as an empty list but becomes null if
     * null is submitted. Rows are bound from ListAdapter's own list through getItem, not from this
     * field.
     */
    @Nullable
    public List<DayListBean> days;
    @Nullable
    public Function2<? super Integer, ? super DayListBean, Unit> onItemClickListener;
    /**
     * Null until setTimeZone is called. It is passed unchanged to TimeFormatter for every row's
     * weekday and date.
     */
    @Nullable
    public TimeZone timeZone;

    public DayForecastAdapter() {
        super(new ItemDiffCallback(0));
        this.days = EmptyList.INSTANCE;
    }

    /**
     * Static bridge used by each row's click handler. It does nothing when no listener is set.
     * Otherwise it boxes the position and passes it with the item, and checkNotNull throws if the
     * item is null.
     */
    public static final void dispatchItemClick(DayForecastAdapter this$0, int position, DayListBean item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<? super Integer, ? super DayListBean, Unit> listener = this$0.onItemClickListener;
        if (listener != null) {
            Integer valueOf = position;
            Intrinsics.checkNotNull(item);
            listener.invoke(valueOf, item);
        }
    }

    @NotNull
    @Override
    public DayViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToParent lets RecyclerView add the row view itself. Attaching it
        // during inflation would give the view a parent before RecyclerView adds it.
        DayNightItemBinding binding = DayNightItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull DayViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        DayListBean day = getItem(position);

        holder.getBinding().mtvWeek.setText(TimeFormatter.INSTANCE.getDayOfWeekLong(day.getEpochDateMillis(), this.timeZone));
        holder.getBinding().mtvDate.setText(TimeFormatter.INSTANCE.formatDayMonth(day.getEpochDateMillis(), this.timeZone));

        // A unit setting of 0 selects the C fields for both labels, and any other value selects
        // the F fields. The same "%d°" pattern and default locale are used either way.
        if (AppSettings.INSTANCE.getTempUnit() == 0) {
            TextView textView = holder.getBinding().mtvTempratureDay;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Locale locale = Locale.getDefault();
            textView.setText(Formats.format(new Object[]{Integer.valueOf(day.getTempMaxC())}, 1, locale, "%d\u00b0", "format(...)"));
            TextView textView2 = holder.getBinding().mtvTempratureNight;
            Locale locale2 = Locale.getDefault();
            textView2.setText(Formats.format(new Object[]{Integer.valueOf(day.getTempMinC())}, 1, locale2, "%d\u00b0", "format(...)"));
        } else {
            TextView textView3 = holder.getBinding().mtvTempratureDay;
            StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
            Locale locale3 = Locale.getDefault();
            textView3.setText(Formats.format(new Object[]{Integer.valueOf(day.getTempMaxF())}, 1, locale3, "%d\u00b0", "format(...)"));
            TextView textView4 = holder.getBinding().mtvTempratureNight;
            Locale locale4 = Locale.getDefault();
            textView4.setText(Formats.format(new Object[]{Integer.valueOf(day.getTempMinF())}, 1, locale4, "%d\u00b0", "format(...)"));
        }

        // The same icon code mapper is used for both halves, and the boolean chooses the day style
        // (true) or the night style (false).
        holder.getBinding().ivDrawableDay.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(day.getDayIcon(), true));
        holder.getBinding().ivDrawableNight.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(day.getNightIcon(), false));

        holder.getBinding().mtvInfoDay.setText(day.getDay().getShortPhrase());
        holder.getBinding().mtvInfoNight.setText(day.getNight().getShortPhrase());

        // The click handler is set again on every bind, so a recycled view reports the row it
        // currently shows rather than the row it was first created for.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(DayForecastAdapter.this, position, day, v));
    }

    public final void setOnItemClickListener(@Nullable Function2<? super Integer, ? super DayListBean, Unit> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * ListAdapter diffs the new list against the current one and updates only the rows that
     * changed, while days simply stores the reference.
     */
    public final void submitDays(@Nullable List<DayListBean> data) {
        this.days = data;
        submitList(data);
    }

    /**
     * Only a non-null zone forces a full rebind. Setting null stores it, but rows already on
     * screen keep the old zone's dates until they are bound again.
     */
    public final void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        if (timeZone != null) {
            notifyDataSetChanged();
        }
    }

    @Nullable
    public final List<DayListBean> getDays() {
        return this.days;
    }

    @Nullable
    public final Function2<Integer, DayListBean, Unit> getOnItemClickListener() {
        return (Function2<Integer, DayListBean, Unit>) this.onItemClickListener;
    }

    @Nullable
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's text and image views
     * directly.
     */
    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final DayNightItemBinding binding;

        public DayViewHolder(@NotNull DayNightItemBinding mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            this.binding = mBinding;
        }

        @NotNull
        public final DayNightItemBinding getBinding() {
            return this.binding;
        }
    }
}
