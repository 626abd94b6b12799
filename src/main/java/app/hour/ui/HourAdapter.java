/*
 * Shows HourInfoData items as detail rows in a RecyclerView: setHours records the list and submits
 * it to the ListAdapter, which diffs it and drives onCreateViewHolder and onBindViewHolder. Each
 * row shows an icon, a title, a value and an optional unit.
 */
package app.hour.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemHourDetailBinding;

import app.common.ItemDiffCallback;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nHourAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HourAdapter.kt\ncom/altetix/weather/forecast/live/widget/ui/hour/HourAdapter\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,44:1\n262#2,2:45\n262#2,2:47\n*S KotlinDebug\n*F\n+ 1 HourAdapter.kt\ncom/altetix/weather/forecast/live/widget/ui/hour/HourAdapter\n*L\n34#1:45,2\n36#1:47,2\n*E\n"})
public final class HourAdapter extends ListAdapter<HourInfoData, HourAdapter.ViewHolder> {

    @Nullable
    public List<HourInfoData> hours;

    public HourAdapter() {
        super(new ItemDiffCallback(0));
        // Starts with an empty list, so getHours returns non-null until setHours is given null.
        this.hours = EmptyList.INSTANCE;
    }

    @Nullable
    public final List<HourInfoData> getHours() {
        return this.hours;
    }

    public final void setHours(@Nullable List<HourInfoData> hours) {
        this.hours = hours;
        // The list instance is submitted as given; ListAdapter ignores a resubmission of the
        // identical list, so mutating it in place and calling setHours again does not refresh the
        // rows.
        this.submitList(hours);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HourInfoData data = this.getItem(position);
        holder.getBinding().icon.setImageResource(data.getDrawableId());
        holder.getBinding().titleText.setText(data.getTitle());
        holder.getBinding().valueText.setText(data.getValue());
        CharSequence unit = data.getUnit();
        // Both branches set the visibility because holders are recycled: a row reused after one
        // that showed a unit would otherwise keep the unit view visible. A null or empty unit
        // hides it with GONE, so it takes no space.
        if (unit == null || unit.length() == 0) {
            View unitView = holder.getBinding().unitText;
            Intrinsics.checkNotNullExpressionValue(unitView, "tvUnit");
            unitView.setVisibility(View.GONE);

        } else {
            View unitView = holder.getBinding().unitText;
            Intrinsics.checkNotNullExpressionValue(unitView, "tvUnit");
            unitView.setVisibility(View.VISIBLE);
            holder.getBinding().unitText.setText(data.getUnit());
        }
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent without attaching, since RecyclerView adds the item view
        // itself.
        LayoutItemHourDetailBinding binding = LayoutItemHourDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ViewHolder(binding);
    }


    // Holds the row binding, so onBindViewHolder reaches the icon, title, value and unit views
    // without lookups.
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final LayoutItemHourDetailBinding binding;

        public ViewHolder(@NotNull LayoutItemHourDetailBinding mBinding) {
            super((mBinding.rootView));
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            this.binding = mBinding;

        }

        @NotNull
        public final LayoutItemHourDetailBinding getBinding() {
            return this.binding;
        }

    }

}
