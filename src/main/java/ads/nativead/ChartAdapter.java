/*
 * Binds a list of daily forecasts to RecyclerView rows that show the weekday, date, day and night
 * icons with their phrases, and a bar that places the day's low and high on a shared temperature
 * scale. The caller sets the scale bounds and color lists, then passes rows to setItems, which
 * submits a copy to ListAdapter's differ. onBindViewHolder reads each row back through getItem.
 * The temperature unit is read from AppSettings on every bind: 0 uses the Celsius fields and any
 * other value uses the Fahrenheit ones. Row clicks go through notifyItemClick to the optional
 * onItemClick callback.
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
import app.ui.binding.ItemDayProgressHolderItemBinding;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChartAdapter extends ListAdapter<DayListBean, ChartAdapter.ViewHolder> {

    /**
     * Colors handed to the progress bar in Fahrenheit mode. The list is passed as is on each bind,
     * so a replacement set through setTempColorsF shows only on rows bound afterwards.
     */
    @NotNull
    public List<Integer> tempColorsF = new ArrayList();
    @NotNull
    public List<Integer> tempColorsC = new ArrayList();

    /**
     * Zone used by TimeFormatter for the weekday and date text. It is passed through even when
     * null.
     */
    @Nullable
    public TimeZone timeZone;
    /**
     * maxTempC with minTempC, and the matching Fahrenheit pair, set the span of the shared bar
     * scale. They must be set before rows bind. When max equals min, the float division in
     * onBindViewHolder yields NaN or Infinity instead of throwing.
     */
    public int maxTempC;
    public int maxTempF;
    public int minTempC;
    public int minTempF;
    @Nullable
    public Function2<? super Integer, ? super DayListBean, Unit> onItemClick;
    /**
     * Keeps the reference given to setItems, but rows are drawn from the copy submitted to the
     * differ. Later edits to this list are not shown until setItems is called again.
     */
    @Nullable
    public List<DayListBean> items = CollectionsKt.emptyList();

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemDayProgressHolderItemBinding binding;

        public ViewHolder(@NotNull ItemDayProgressHolderItemBinding itemDayProgressHolderItemBinding) {
            super(itemDayProgressHolderItemBinding.getRoot());
            this.binding = itemDayProgressHolderItemBinding;
        }

        @NotNull
        public final ItemDayProgressHolderItemBinding getBinding() {
            return this.binding;
        }
    }

    @NotNull
    public final List<Integer> getTempColorsF() {
        return this.tempColorsF;
    }

    public final void setTempColorsF(@NotNull List<Integer> list) {
        this.tempColorsF = list;
    }

    @NotNull
    public final List<Integer> getTempColorsC() {
        return this.tempColorsC;
    }

    public final void setTempColorsC(@NotNull List<Integer> list) {
        this.tempColorsC = list;
    }

    public final int getMaxTempC() {
        return this.maxTempC;
    }

    public final void setMaxTempC(int i) {
        this.maxTempC = i;
    }

    public final int getMaxTempF() {
        return this.maxTempF;
    }

    public final void setMaxTempF(int i) {
        this.maxTempF = i;
    }

    public final int getMinTempC() {
        return this.minTempC;
    }

    public final void setMinTempC(int i) {
        this.minTempC = i;
    }

    public final int getMinTempF() {
        return this.minTempF;
    }

    public final void setMinTempF(int i) {
        this.minTempF = i;
    }

    @Nullable
    public final List<DayListBean> getItems() {
        return this.items;
    }

    /**
     * A null list is submitted as null, which clears the rows.
     */
    public final void setItems(@Nullable List<DayListBean> list) {
        this.items = list;
        // Submit a copy so the differ sees a new list instance
        submitList(list != null ? CollectionsKt.toMutableList((Iterable) list) : null);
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

    /**
     * Only a non-null zone forces every row to rebind. Setting null stores it but leaves the
     * current text until rows bind again.
     */
    public final void setTimeZone(@Nullable TimeZone newTimeZone) {
        timeZone = newTimeZone;
        if (newTimeZone != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * ListAdapter compares each newly submitted list with the previous one through this callback
     * to work out inserts, removes and changes.
     */
    public ChartAdapter() {
        super(new ItemDiffCallback(0));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int i) {
        DayListBean bean = getItem(i);
        TextView textView = viewHolder.getBinding().tvWeek;
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        textView.setText(timeFormatter.getDayOfWeekLong(bean.getEpochDateMillis(), this.timeZone));
        viewHolder.getBinding().tvDate.setText(timeFormatter.formatDayMonth(bean.getEpochDateMillis(), this.timeZone));
        viewHolder.getBinding().ivDayIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(bean.getDayIcon(), true));
        viewHolder.getBinding().ivNightIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(bean.getNightIcon(), false));
        viewHolder.getBinding().tvDayIconDesc.setText(bean.getDay().getIconPhrase());
        viewHolder.getBinding().tvNightIconDesc.setText(bean.getNight().getIconPhrase());
        // Any failure while placing the bar or formatting temperatures is caught and logged, so
        // the row keeps whatever its temperature views held from an earlier binding.
        try {
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                // The day's min..max as fractions of the overall temperature span
                int range = this.maxTempC - this.minTempC;
                // Example: minTempC 10 and maxTempC 30 give a range of 20, so a day from 14 to 24
                // draws from 0.2 to 0.7 of the bar. The first argument is 0 here.
                viewHolder.getBinding().progressBar.setPercentProgressValue(0.0f, ((float) (bean.getTempMinC() - this.minTempC)) / ((float) range), ((float) (bean.getTempMaxC() - this.minTempC)) / ((float) range), getTempColorsC());
                TextView textView2 = viewHolder.getBinding().tvTempMaxProgress;
                Locale locale = Locale.getDefault();
                // %d formats with the default locale, so the digits follow the device's number
                // style, e.g. 23 becomes 23°.
                String format = String.format(locale, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMaxC())}, 1));
                textView2.setText(format);
                TextView textView3 = viewHolder.getBinding().tvTempMinProgress;
                String format2 = String.format(locale, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMinC())}, 1));
                textView3.setText(format2);
            } else {
                // Same mapping on the Fahrenheit bounds and values, with the Fahrenheit color
                // list.
                int range = this.maxTempF - this.minTempF;
                viewHolder.getBinding().progressBar.setPercentProgressValue(0.0f, ((float) (bean.getTempMinF() - this.minTempF)) / ((float) range), ((float) (bean.getTempMaxF() - this.minTempF)) / ((float) range), getTempColorsF());
                TextView textView4 = viewHolder.getBinding().tvTempMaxProgress;
                Locale locale2 = Locale.getDefault();
                String format3 = String.format(locale2, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMaxF())}, 1));
                textView4.setText(format3);
                TextView textView5 = viewHolder.getBinding().tvTempMinProgress;
                String format4 = String.format(locale2, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMinF())}, 1));
                textView5.setText(format4);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The listener captures position i from this bind, so the callback receives that position
        // even if the row has since moved without rebinding.
        viewHolder.itemView.setOnClickListener(view -> notifyItemClick(this, i, bean, view));
    }

    /**
     * Does nothing when no callback is set; otherwise it passes the position and day to the
     * callback.
     */
    public static final void notifyItemClick(ChartAdapter adapter, int position, DayListBean dayListBean, View view) {
        Function2<? super Integer, ? super DayListBean, Unit> function2 = adapter.onItemClick;
        if (function2 != null) {
            function2.invoke(position, dayListBean);
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row view itself.
        ItemDayProgressHolderItemBinding inflate = ItemDayProgressHolderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(inflate);
    }
}
