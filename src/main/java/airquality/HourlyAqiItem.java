/*
 * An expandable FlexibleAdapter header whose identity and both texts come from one id string.
 * equals and hashCode use only the id, so the adapter treats two headers with the same day label
 * as the same item. bindViewHolder splits that label into the title and the date. The nested
 * holder binds the header layout once, when the holder is created.
 */
package airquality;

import android.view.View;

import app.ui.binding.AqiHeaderSectionBinding;

import com.altetix.weather.forecast.live.widget.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One day's header in the hourly AQI list, holding that day's AqiSubItem cards. The id is the
 * day label "weekday|date" that AqiMoreFragment groups by; it starts expanded.
 */
public final class HourlyAqiItem extends AbstractExpandableItem<HourlyAqiItem.HeaderViewHolder, AqiSubItem> {
    @NotNull
    public final String id;
    @Nullable
    public HourListConsumer listener;

    public HourlyAqiItem(@NotNull String id) {
        this.id = id;
        setExpanded(true);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof HourlyAqiItem && id.equals(((HourlyAqiItem) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.aqi_header_section;
    }

    @Override
    public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder, int position, List<Object> payloads) {
        // split takes a regular expression, so the bar is escaped. For "Mon|12/05" the parts are
        // ["Mon", "12/05"]. An id with no bar gives one part, which leaves the date blank.
        String[] parts = id.split("\\|");
        holder.binding.tvTitle.setText(parts[0]);
        holder.binding.tvDate.setText(parts.length > 1 ? parts[1] : "");
    }

    public static final class HeaderViewHolder extends ExpandableViewHolder {
        @NotNull
        public final AqiHeaderSectionBinding binding;

        public HeaderViewHolder(@NotNull View view, @NotNull FlexibleAdapter adapter) {
            // true is the sticky-header flag of FlexibleAdapter's view holder, so this header view
            // is prepared to be able to stick at the top of the list.
            super(view, adapter, true);
            this.binding = AqiHeaderSectionBinding.bind(view);
        }
    }
}
