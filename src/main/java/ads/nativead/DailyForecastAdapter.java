/*
 * Binds a list of daily forecast entries into RecyclerView rows, one row per day. Each row shows
 * the weekday, the date, day and night icons with their phrases, and the max and min temperatures
 * in the unit chosen in app settings. Callers hand a list to submitItems, which keeps the
 * reference in items and passes a mutable copy to the ListAdapter diffing; rows are then read back
 * through getItem. setTimeZone stores the zone used for date text and rebinds every row when that
 * zone is non-null. A row click calls the optional onItemClick callback with the row position and
 * its entry.
 */
package ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;
import app.common.TimeFormatter;
import app.common.WeatherIconMapper;

import app.prefs.AppSettings;

import app.ui.binding.ItemDayHolderLineBinding;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyForecastAdapter extends ListAdapter<DayListBean, DailyForecastAdapter.ForecastViewHolder> {

    /**
     * Last list given to submitItems, kept as passed; it starts as an empty list and becomes null
     * if null is submitted. Row binding reads the adapter's own copy through getItem, not this
     * field.
     */
    @Nullable
    public List<DayListBean> items;
    /**
     * Optional row-click callback taking the bound position and the entry; when it is null, clicks
     * do nothing.
     */
    @Nullable
    public Function2<? super Integer, ? super DayListBean, Unit> onItemClick;

    /**
     * Zone used to render weekday and date text; it stays null until setTimeZone stores one, and
     * null is handed to the formatter as is.
     */
    @Nullable
    public TimeZone timeZone;

    /**
     * Holds the inflated row binding so onBindViewHolder reaches the row's views without lookups.
     */
    public static final class ForecastViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ItemDayHolderLineBinding binding;

        public ForecastViewHolder(@NotNull ItemDayHolderLineBinding itemDayHolderLineBinding) {
            super(itemDayHolderLineBinding.rootView);
            Intrinsics.checkNotNullParameter(itemDayHolderLineBinding, "mBinding");
            this.binding = itemDayHolderLineBinding;
        }

        @NotNull
        public final ItemDayHolderLineBinding getBinding() {
            return this.binding;
        }
    }

    public DailyForecastAdapter() {
        // The diff callback lets submitList work out row-level changes between successive lists
        // instead of redrawing every row.
        super(new ItemDiffCallback(0));
        this.items = (List) EmptyList.INSTANCE;
    }

    /**
     * Shared click handler for rows: forwards the position captured when the row was last bound,
     * together with its entry, to onItemClick if one is set.
     */
    public static final void onItemClicked(DailyForecastAdapter daysAdapter, int i, DayListBean dayBean, View view) {
        Intrinsics.checkNotNullParameter(daysAdapter, "this$0");

        Function2<? super Integer, ? super DayListBean, Unit> listener = daysAdapter.onItemClick;
        if (listener != null) {
            Integer valueOf = i;
            Intrinsics.checkNotNull(dayBean);
            listener.invoke(valueOf, dayBean);
        }
    }

    @Override
    public ForecastViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the row layout's params are resolved against it.
        ItemDayHolderLineBinding itemDayHolderLineBinding = ItemDayHolderLineBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemDayHolderLineBinding, "inflate(...)");
        return new ForecastViewHolder(itemDayHolderLineBinding);
    }


    @Override
    public void onBindViewHolder(@NotNull ForecastViewHolder forecastViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(forecastViewHolder, "holder");
        // getItem reads from the list last given to submitList, which is the copy made in
        // submitItems.
        final DayListBean dayBean = getItem(i);
        // Weekday and date both come from the entry's epoch millis in timeZone, so changing the
        // zone can move a row to another calendar day.
        forecastViewHolder.getBinding().tvWeek.setText(TimeFormatter.INSTANCE.getDayOfWeekLong(dayBean.getEpochDateMillis(), timeZone));
        forecastViewHolder.getBinding().tvDate.setText(TimeFormatter.INSTANCE.formatDayMonth(dayBean.getEpochDateMillis(), timeZone));
        // The boolean picks the day or night icon style from the same mapper, true for the day
        // icon and false for the night icon.
        forecastViewHolder.getBinding().ivDayIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(dayBean.getDayIcon(), true));
        forecastViewHolder.getBinding().ivNightIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(dayBean.getNightIcon(), false));
        forecastViewHolder.getBinding().tvDayIconDesc.setText(dayBean.getDay().getIconPhrase());
        forecastViewHolder.getBinding().tvNightIconDesc.setText(dayBean.getNight().getIconPhrase());
        // A tempUnit of 0 shows the Celsius fields and any other value shows the Fahrenheit ones;
        // both use a whole-number degree pattern in the default locale, so a max of 23 becomes
        // 23°. A throw here is printed, and any text not yet set keeps whatever the recycled row
        // showed before.
        try {

            String format = "";
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                TextView textView = forecastViewHolder.getBinding().tvTempMaxProgress;
                StringCompanionObject progressHolder = StringCompanionObject.INSTANCE;
                Object[] objArr = {Integer.valueOf(dayBean.getTempMaxC())};
                format = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView.setText(format);
                TextView textView2 = forecastViewHolder.getBinding().tvTempMinProgress;
                Object[] objArr2 = {Integer.valueOf(dayBean.getTempMinC())};
                format = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView2.setText(format);
            } else {
                TextView textView3 = forecastViewHolder.getBinding().tvTempMaxProgress;
                StringCompanionObject progressHolder2 = StringCompanionObject.INSTANCE;
                Object[] objArr3 = {Integer.valueOf(dayBean.getTempMaxF())};
                format = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(objArr3, objArr3.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView3.setText(format);
                TextView textView4 = forecastViewHolder.getBinding().tvTempMinProgress;
                Object[] objArr4 = {Integer.valueOf(dayBean.getTempMinF())};
                format = String.format(Locale.getDefault(), "%d°", Arrays.copyOf(objArr4, objArr4.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView4.setText(format);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The progress bar is hidden on each bind but still keeps its layout space.
        forecastViewHolder.getBinding().progressBar.setVisibility(View.INVISIBLE);
        // A fresh listener is attached on every bind, capturing this bind's position and entry.
        forecastViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DailyForecastAdapter.onItemClicked(DailyForecastAdapter.this, i, dayBean, view);
            }
        });
    }

    /**
     * Stores the zone and rebinds every row only for a non-null zone; setting null leaves the rows
     * as they were drawn.
     */
    public final void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        if (timeZone != null) {
            notifyDataSetChanged();
        }
    }

    @Nullable
    public final List<DayListBean> getItems() {
        return this.items;
    }

    @Nullable
    public final Function2<Integer, DayListBean, Unit> getOnItemClick() {
        return (Function2<Integer, DayListBean, Unit>) this.onItemClick;
    }

    @Nullable
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    /**
     * Keeps the given list in items and submits a mutable copy, so later edits to the caller's
     * list do not reach the adapter. A null list clears the adapter's rows.
     */
    public final void submitItems(@Nullable List<DayListBean> list) {
        this.items = list;
        submitList(list != null ? CollectionsKt.toMutableList(list) : null);
    }

    public final void setOnItemClick(@Nullable Function2<? super Integer, ? super DayListBean, Unit> function2) {
        this.onItemClick = function2;
    }
}
