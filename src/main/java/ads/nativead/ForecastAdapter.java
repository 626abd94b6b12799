/*
 * Binds daily forecasts to RecyclerView rows with the weekday, date, day and night icons, their
 * phrases, and the day's high and low as whole degrees, with the bar hidden. Rows come from the
 * copy that setItems submits to ListAdapter's differ and are read back with getItem in
 * onBindViewHolder. The unit is read from AppSettings on each bind: 0 selects the Celsius fields
 * and anything else the Fahrenheit ones. A row click goes through notifyItemClick to the optional
 * onItemClick callback, and setTimeZone with a non-null zone redraws every row.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForecastAdapter extends ListAdapter<DayListBean, ForecastAdapter.ViewHolder> {
    @Nullable
    public Function2<? super Integer, ? super DayListBean, Unit> onItemClick;
    /**
     * Holds the caller's list from setItems. The rows themselves come from the copy handed to the
     * differ.
     */
    @Nullable
    public ArrayList<DayListBean> items = new ArrayList<>();
    @Nullable
    public TimeZone timeZone;

    public ForecastAdapter() {
        // ListAdapter uses this callback to compare each newly submitted list with the previous
        // one.
        super(new ItemDiffCallback(0));
    }

    /**
     * Only a non-null zone triggers a full rebind. A null zone is stored and used by rows as they
     * next bind.
     */
    public final void setTimeZone(@Nullable TimeZone newTimeZone) {
        timeZone = newTimeZone;
        if (newTimeZone != null) {
            notifyDataSetChanged();
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemDayHolderLineBinding binding;

        public ViewHolder(@NotNull ItemDayHolderLineBinding itemDayHolderLineBinding) {
            super(itemDayHolderLineBinding.getRoot());
            this.binding = itemDayHolderLineBinding;
        }

        @NotNull
        public final ItemDayHolderLineBinding getBinding() {
            return this.binding;
        }
    }

    public static final class PlainViewHolder extends RecyclerView.ViewHolder {
        public PlainViewHolder(@NotNull View view) {
            super(view);
        }
    }

    @Nullable
    public final ArrayList<DayListBean> getItems() {
        return this.items;
    }

    /**
     * Storing and submitting happen together, so items and the displayed rows start out with the
     * same entries. A null argument clears the rows.
     */
    public final void setItems(@Nullable ArrayList<DayListBean> arrayList) {
        this.items = arrayList;
        // Submit a copy so the differ sees a new list instance
        submitList(arrayList != null ? CollectionsKt.toMutableList(arrayList) : null);
    }

    @Nullable
    public final Function2<Integer, DayListBean, Unit> getOnItemClick() {
        return (Function2<Integer, DayListBean, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(@Nullable Function2<? super Integer, ? super DayListBean, Unit> function2) {
        this.onItemClick = function2;
    }

    @Nullable
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, while RecyclerView attaches the view itself.
        ItemDayHolderLineBinding inflate = ItemDayHolderLineBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int i) {
        DayListBean bean = getItem(i);
        viewHolder.getBinding().tvWeek.setText(TimeFormatter.INSTANCE.getDayOfWeekLong(bean.getEpochDateMillis(), this.timeZone));
        viewHolder.getBinding().tvDate.setText(TimeFormatter.INSTANCE.formatDayMonth(bean.getEpochDateMillis(), this.timeZone));
        viewHolder.getBinding().ivDayIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(bean.getDayIcon(), true));
        viewHolder.getBinding().ivNightIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(bean.getNightIcon(), false));
        viewHolder.getBinding().tvDayIconDesc.setText(bean.getDay().getIconPhrase());
        viewHolder.getBinding().tvNightIconDesc.setText(bean.getNight().getIconPhrase());
        // Formatting failures are caught and logged, leaving the temperature text from any earlier
        // binding of this recycled row.
        try {
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                TextView textView = viewHolder.getBinding().tvTempMaxProgress;
                Locale locale = Locale.getDefault();
                // Each value is an int printed with %d and a degree sign in the default locale,
                // e.g. 23 becomes 23°.
                String format = String.format(locale, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMaxC())}, 1));
                textView.setText(format);
                TextView textView2 = viewHolder.getBinding().tvTempMinProgress;
                String format2 = String.format(locale, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMinC())}, 1));
                textView2.setText(format2);
            } else {
                TextView textView3 = viewHolder.getBinding().tvTempMaxProgress;
                Locale locale2 = Locale.getDefault();
                String format3 = String.format(locale2, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMaxF())}, 1));
                textView3.setText(format3);
                TextView textView4 = viewHolder.getBinding().tvTempMinProgress;
                String format4 = String.format(locale2, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMinF())}, 1));
                textView4.setText(format4);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // INVISIBLE hides the bar but still reserves its space, unlike GONE, so row height and
        // alignment stay as laid out.
        viewHolder.getBinding().progressBar.setVisibility(View.INVISIBLE);
        // The position captured is the one from this bind.
        viewHolder.itemView.setOnClickListener(view -> notifyItemClick(this, i, bean, view));
    }

    /**
     * Ignores the click when onItemClick is null.
     */
    public static final void notifyItemClick(ForecastAdapter adapter, int position, DayListBean dayListBean, View view) {
        Function2<? super Integer, ? super DayListBean, Unit> function2 = adapter.onItemClick;
        if (function2 != null) {
            function2.invoke(position, dayListBean);
        }
    }
}
