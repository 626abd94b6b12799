/*
 * Binds daily forecasts to RecyclerView rows showing the weekday, date, the day's wind direction
 * name and an arrow icon rotated to that direction. Rows come from the copy that setItems submits
 * to ListAdapter's differ and are read back with getItem during binding. Dates are formatted in
 * the zone given to setTimeZone. The rotation is chosen by matching the direction's English
 * abbreviation against a fixed set of compass labels. Row clicks are passed to the optional
 * onItemClick callback through notifyItemClick.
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
import app.ui.binding.WindDetailHolderItemBinding;

import com.altetix.weather.forecast.live.widget.model.api.DirectionModel;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;

import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindAdapter extends ListAdapter<DayListBean, WindAdapter.ViewHolder> {
    @Nullable
    public Function2<? super Integer, ? super DayListBean, Unit> onItemClick;
    /**
     * Holds the caller's list from setItems. The rows themselves come from the copy handed to the
     * differ.
     */
    @Nullable
    public List<DayListBean> items = CollectionsKt.emptyList();
    @Nullable
    public TimeZone timeZone;

    /**
     * ListAdapter uses this callback to compare each newly submitted list with the previous one.
     */
    public WindAdapter() {
        super(new ItemDiffCallback(0));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final WindDetailHolderItemBinding binding;

        public ViewHolder(@NotNull WindDetailHolderItemBinding windDetailHolderItemBinding) {
            super(windDetailHolderItemBinding.getRoot());
            this.binding = windDetailHolderItemBinding;
        }

        @NotNull
        public final WindDetailHolderItemBinding getBinding() {
            return this.binding;
        }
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

    @Nullable
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    @Override
    @NotNull
    public WindAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, while RecyclerView attaches the view itself.
        WindDetailHolderItemBinding inflate = WindDetailHolderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull WindAdapter.ViewHolder viewHolder, int i) {
        // getItem reads from the list the differ currently holds, which can still be the earlier
        // list while a new diff is running.
        DayListBean bean = getItem(i);
        TextView textView = viewHolder.getBinding().tvWeek;
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        textView.setText(timeFormatter.getDayOfWeekLong(bean.getEpochDateMillis(), this.timeZone));
        viewHolder.getBinding().tvDate.setText(timeFormatter.formatDayMonth(bean.getEpochDateMillis(), this.timeZone));
        // The label comes from the direction name, and the arrow below from the separate direction
        // model, which may be null.
        viewHolder.getBinding().tvPercent.setText(bean.getDay().getWind().getDirectionName());
        DirectionModel direction = bean.getDay().getWind().getDirection();
        // A null direction model or a null English label skips the rotation, leaving the icon at
        // whatever angle this recycled view last had.
        String english = direction != null ? direction.getEnglish() : null;
        if (english != null) {
            // Rotate the wind arrow by compass direction, in 22.5 degree steps
            switch (english.hashCode()) {
                // Each case key is the String hash of one label, and the equals check confirms the
                // match. A string with a matching hash but different text, or any unlisted label,
                // leaves the rotation unchanged.
                case 67:
                    if (english.equals("C")) {
                        // C uses 495, the same angle as N.
                        viewHolder.getBinding().ivTypeIcon.setRotation(495.0f);
                        break;
                    }
                    break;
                case 69:
                    if (english.equals("E")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(585.0f);
                        break;
                    }
                    break;
                case 78:
                    if (english.equals("N")) {
                        // N is the base at 495 degrees, which is 135 after a full turn. Each step
                        // clockwise round the compass adds 22.5, e.g. NE is 495 + 2 × 22.5 = 540.
                        viewHolder.getBinding().ivTypeIcon.setRotation(495.0f);
                        break;
                    }
                    break;
                case 83:
                    if (english.equals("S")) {
                        // S is eight steps past N: 495 + 8 × 22.5 = 675, which is 315 after one
                        // full turn.
                        viewHolder.getBinding().ivTypeIcon.setRotation(675.0f);
                        break;
                    }
                    break;
                case 87:
                    if (english.equals("W")) {
                        // W sits twelve steps past N: 495 + 12 × 22.5 = 765, which is 45 after two
                        // full turns.
                        viewHolder.getBinding().ivTypeIcon.setRotation(765.0f);
                        break;
                    }
                    break;
                case 2487:
                    if (english.equals("NE")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(540.0f);
                        break;
                    }
                    break;
                case 2505:
                    if (english.equals("NW")) {
                        // NW is fourteen steps past N: 495 + 14 × 22.5 = 810.
                        viewHolder.getBinding().ivTypeIcon.setRotation(810.0f);
                        break;
                    }
                    break;
                case 2642:
                    if (english.equals("SE")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(630.0f);
                        break;
                    }
                    break;
                case 2660:
                    if (english.equals("SW")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(720.0f);
                        break;
                    }
                    break;
                case 68796:
                    if (english.equals("ENE")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(562.5f);
                        break;
                    }
                    break;
                case 68951:
                    if (english.equals("ESE")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(607.5f);
                        break;
                    }
                    break;
                case 77445:
                    if (english.equals("NNE")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(517.5f);
                        break;
                    }
                    break;
                case 77463:
                    if (english.equals("NNW")) {
                        // NNW is the last step, fifteen past N at 832.5. One more step would give
                        // 855, which is N's 495 plus a full turn.
                        viewHolder.getBinding().ivTypeIcon.setRotation(832.5f);
                        break;
                    }
                    break;
                case 82405:
                    if (english.equals("SSE")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(652.5f);
                        break;
                    }
                    break;
                case 82423:
                    if (english.equals("SSW")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(697.5f);
                        break;
                    }
                    break;
                case 86112:
                    if (english.equals("WNW")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(787.5f);
                        break;
                    }
                    break;
                case 86267:
                    if (english.equals("WSW")) {
                        viewHolder.getBinding().ivTypeIcon.setRotation(742.5f);
                        break;
                    }
                    break;
            }
        }
        // The listener captures this bind's position and day for the callback.
        viewHolder.itemView.setOnClickListener(view -> notifyItemClick(this, i, bean, view));
    }

    /**
     * Ignores the click when no callback is set.
     */
    public static final void notifyItemClick(WindAdapter adapter, int position, DayListBean dayListBean, View view) {
        Function2<? super Integer, ? super DayListBean, Unit> function2 = adapter.onItemClick;
        if (function2 != null) {
            function2.invoke(position, dayListBean);
        }
    }
}
