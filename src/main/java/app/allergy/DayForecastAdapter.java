package app.allergy;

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

import sc.p_2;

import ub.s2_2;

import wb.i0_2;
import wb.l0_2;

import wf.l_2;
import wf.m_2;

import java.util.List;
import java.util.TimeZone;

/**
 * Lists daily forecasts and shows, for the allergen selected in AppSettings, that day's category
 * colored by level.
 */
public final class DayForecastAdapter extends ListAdapter<DayListBean, DayForecastAdapter.DayViewHolder> {

    /**
     * Holds the last value passed to setForecastList, null included, while the rows show what
     * submitList received.
     */
    public @m_2 List<DayListBean> forecastList = l0_2.c;

    /**
     * May stay null, in which case a row click does nothing.
     */
    public @m_2 p_2<? super Integer, ? super DayListBean, s2_2> onItemClick;

    public DayForecastAdapter() {
        super(new ItemDiffCallback<>());
    }

    @l_2
    @Override
    public DayViewHolder onCreateViewHolder(@l_2 final ViewGroup parent, final int viewType) {
        tc.l0_2.p(parent, "parent");

        final AlleryHolderItemBinding binding = AlleryHolderItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        tc.l0_2.o(binding, "inflate(...)");
        return new DayViewHolder(binding);
    }

    public @m_2 TimeZone timeZone;

    /**
     * Only a non-null zone rebinds all rows, since dates are formatted with it. A null zone is
     * stored and used by later binds.
     */
    public final void setTimeZone(final @m_2 TimeZone timeZone) {
        this.timeZone = timeZone;
        if (timeZone != null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@l_2 final DayViewHolder holder, final int position) {
        tc.l0_2.p(holder, "holder");

        final DayListBean item = getItem(position);

        // Row 0 always shows the today label instead of a weekday, whatever its date.
        if (position == 0) {
            holder.getBinding().weekText.setText(holder.itemView.getContext().getResources().getString(R.string.str_notify_name_today));
        } else {
            holder.getBinding().weekText.setText(TimeFormatter.INSTANCE.getDayOfWeekLong(item.getEpochDateMillis(), timeZone));
        }
        holder.getBinding().dateText.setText(TimeFormatter.INSTANCE.formatDayMonth(item.getEpochDateMillis(), timeZone));

        // Only the four keys from AllergyTypes are handled. A null or other value leaves
        // percentText and its color as the recycled view had them.
        final String allergy = AppSettings.INSTANCE.getAllergy();
        if (allergy != null) {
            switch (allergy) {
                case "navigation_allergy_tree":
                    holder.getBinding().percentText.setText(String.valueOf(item.getAirAndPollenTree().getCategory()));
                    // Values 1 to 5 pick a level color. Any other value keeps the color from this
                    // view's previous binding, because holders are reused.
                    switch (item.getAirAndPollenTree().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().percentText);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().percentText);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().percentText);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().percentText);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().percentText);
                            break;
                    }
                    break;

                case "navigation_allergy_grass":
                    holder.getBinding().percentText.setText(String.valueOf(item.getAirAndPollenGrass().getCategory()));
                    switch (item.getAirAndPollenGrass().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().percentText);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().percentText);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().percentText);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().percentText);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().percentText);
                            break;
                    }
                    break;

                case "navigation_allergy_mold":
                    holder.getBinding().percentText.setText(String.valueOf(item.getAirAndPollenMold().getCategory()));
                    switch (item.getAirAndPollenMold().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().percentText);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().percentText);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().percentText);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().percentText);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().percentText);
                            break;
                    }
                    break;

                case "navigation_allergy_ragweed":
                    holder.getBinding().percentText.setText(String.valueOf(item.getAirAndPollenRagweed().getCategory()));
                    switch (item.getAirAndPollenRagweed().getCategoryValue()) {
                        case 1:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_1, holder.getBinding().percentText);
                            break;
                        case 2:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_2, holder.getBinding().percentText);
                            break;
                        case 3:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_3, holder.getBinding().percentText);
                            break;
                        case 4:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_4, holder.getBinding().percentText);
                            break;
                        case 5:
                            AllergyColors.setTextColorRes(holder.itemView, R.color.color_new_level_5, holder.getBinding().percentText);
                            break;
                    }
                    break;
            }
        }

        // onItemClick is read at click time, so a listener set after binding still fires. The
        // position and item are the ones captured at this bind.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke(position, item);
            }
        });
    }

    public final @m_2 TimeZone getTimeZone() {
        return timeZone;
    }

    public final @m_2 List<DayListBean> getForecastList() {
        return forecastList;
    }

    public final void setForecastList(final @m_2 List<DayListBean> items) {
        this.forecastList = items;
        // A null list clears the rows, and forecastList keeps the null too. Otherwise submitList
        // gets i0_2.V5(items), not items itself.
        submitList(items != null ? i0_2.V5(items) : null);
    }

    public final @m_2 p_2<Integer, DayListBean, s2_2> getOnItemClick() {
        return (p_2<Integer, DayListBean, s2_2>) onItemClick;
    }

    public final void setOnItemClick(final @m_2 p_2<? super Integer, ? super DayListBean, s2_2> listener) {
        this.onItemClick = listener;
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the views without lookups.
     */
    public static final class DayViewHolder extends RecyclerView.ViewHolder {

        public final @l_2 AlleryHolderItemBinding binding;

        public DayViewHolder(final @l_2 AlleryHolderItemBinding adapterBinding) {
            super(adapterBinding.rootView);
            tc.l0_2.p(adapterBinding, "adapterBinding");

            binding = adapterBinding;
        }

        public final @l_2 AlleryHolderItemBinding getBinding() {
            return binding;
        }
    }
}
