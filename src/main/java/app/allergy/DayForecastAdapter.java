/*
 * Shows one row per forecast day: a weekday label, or the today string for the first row, a
 * day-month date, and the category of the pollen type chosen in AppSettings, colored by level.
 * Rows arrive through setForecastList, which submits a mutable copy of the list to the ListAdapter
 * diff; setTimeZone redraws every row for a new zone. Clicking a row passes its position and item
 * to the optional onItemClick callback.
 */
package app.allergy;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppSettings;

import app.common.ItemDiffCallback;
import app.common.TimeFormatter;

import app.ui.binding.AlleryHolderItemBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.TimeZone;

public final class DayForecastAdapter extends ListAdapter<DayListBean, DayForecastAdapter.DayViewHolder> {

    /**
     * Holds the list last passed to setForecastList, null included; binding reads rows from the
     * submitted copy through getItem, not from this field.
     */
    public @Nullable List<DayListBean> forecastList = EmptyList.INSTANCE;

    /**
     * Optional row-click callback; while it is null, clicks do nothing.
     */
    public @Nullable Function2<? super Integer, ? super DayListBean, Unit> onItemClick;

    public DayForecastAdapter() {
        // The diff callback passed here is what ListAdapter uses to compare each newly submitted
        // list with the current one.
        super(new ItemDiffCallback<>(0));
    }

    @NotNull
    @Override
    public DayViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final AlleryHolderItemBinding binding = AlleryHolderItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DayViewHolder(binding);
    }

    /**
     * Zone used for both the weekday and the date text; a null zone is passed straight to
     * TimeFormatter.
     */
    public @Nullable TimeZone timeZone;

    public final void setTimeZone(final @Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        // Only a non-null zone triggers a full rebind; setting null stores it but leaves drawn
        // rows unchanged until they rebind for another reason.
        if (timeZone != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NotNull final DayViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final DayListBean item = getItem(position);

        // The position, not the date, picks the today label: row 0 always reads today whatever its
        // epoch day, while row 3 shows the long weekday of its own epoch millis in timeZone.
        if (position == 0) {
            holder.getBinding().tvWeek.setText(holder.itemView.getContext().getResources().getString(R.string.str_notify_name_today));
        } else {
            holder.getBinding().tvWeek.setText(TimeFormatter.INSTANCE.getDayOfWeekLong(item.getEpochDateMillis(), timeZone));
        }
        holder.getBinding().tvDate.setText(TimeFormatter.INSTANCE.formatDayMonth(item.getEpochDateMillis(), timeZone));

        // The stored allergy key picks which pollen bean fills tvPercent; the case labels equal
        // the AllergyTypes constants. A null or unmatched key leaves tvPercent's text and color as
        // they were, which on a recycled holder means the values of the row it last showed.
        final String allergy = AppSettings.INSTANCE.getAllergy();
        if (allergy != null) {
            switch (allergy) {
                case "navigation_allergy_tree":
                    // Category values 1 to 5 map to color_new_level_1 to color_new_level_5, so
                    // categoryValue 3 gives color_new_level_3; any other value skips setTextColor
                    // and the color from an earlier bind stays.
                    holder.getBinding().tvPercent.setText(String.valueOf(item.getAirAndPollenTree().getCategory()));
                    switch (item.getAirAndPollenTree().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().tvPercent);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().tvPercent);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().tvPercent);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().tvPercent);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().tvPercent);
                            break;
                    }
                    break;

                case "navigation_allergy_grass":
                    // Same text and 1-to-5 color mapping as the tree case, read from the grass
                    // bean.
                    holder.getBinding().tvPercent.setText(String.valueOf(item.getAirAndPollenGrass().getCategory()));
                    switch (item.getAirAndPollenGrass().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().tvPercent);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().tvPercent);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().tvPercent);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().tvPercent);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().tvPercent);
                            break;
                    }
                    break;

                case "navigation_allergy_mold":
                    // Same text and 1-to-5 color mapping as the tree case, read from the mold
                    // bean.
                    holder.getBinding().tvPercent.setText(String.valueOf(item.getAirAndPollenMold().getCategory()));
                    switch (item.getAirAndPollenMold().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().tvPercent);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().tvPercent);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().tvPercent);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().tvPercent);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().tvPercent);
                            break;
                    }
                    break;

                case "navigation_allergy_ragweed":
                    // Same text and 1-to-5 color mapping as the tree case, read from the ragweed
                    // bean.
                    holder.getBinding().tvPercent.setText(String.valueOf(item.getAirAndPollenRagweed().getCategory()));
                    switch (item.getAirAndPollenRagweed().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().tvPercent);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().tvPercent);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().tvPercent);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().tvPercent);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().tvPercent);
                            break;
                    }
                    break;
            }
        }

        // The listener captures this bind's position and item, so a click reports those values
        // even if the list has changed and the row has not been rebound since.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke(position, item);
            }
        });
    }

    public final @Nullable TimeZone getTimeZone() {
        return timeZone;
    }

    public final @Nullable List<DayListBean> getForecastList() {
        return forecastList;
    }

    /**
     * Stores items as given, then submits a new mutable list built from it, so later adds or
     * removals on the caller's list do not change the adapter's rows.
     */
    public final void setForecastList(final @Nullable List<DayListBean> items) {
        this.forecastList = items;
        // A null list clears the rows, and forecastList keeps the null too. Otherwise submitList
        // gets CollectionsKt.V5(items), not items itself.
        submitList(items != null ? CollectionsKt.toMutableList(items) : null);
    }

    public final @Nullable Function2<Integer, DayListBean, Unit> getOnItemClick() {
        // Returns the stored callback cast to the exact Function2 type, since the field's wildcard
        // type also accepts wider listeners.
        return (Function2<Integer, DayListBean, Unit>) onItemClick;
    }

    public final void setOnItemClick(final @Nullable Function2<? super Integer, ? super DayListBean, Unit> listener) {
        this.onItemClick = listener;
    }

    /**
     * Holds one row binding; the binding's rootView becomes the item view that RecyclerView lays
     * out and recycles.
     */
    public static final class DayViewHolder extends RecyclerView.ViewHolder {

        public final @NotNull AlleryHolderItemBinding binding;

        public DayViewHolder(final @NotNull AlleryHolderItemBinding adapterBinding) {
            super(adapterBinding.rootView);
            Intrinsics.checkNotNullParameter(adapterBinding, "adapterBinding");

            binding = adapterBinding;
        }

        public final @NotNull AlleryHolderItemBinding getBinding() {
            return binding;
        }
    }
}
