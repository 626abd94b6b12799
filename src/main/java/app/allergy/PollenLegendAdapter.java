/*
 * Lists legend rows, each a Triple of title text, value text and a color resource id for the
 * value. The constructor stores the list and submits it at once, and binding draws a divider line
 * under every row except the last.
 */
package app.allergy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;

import app.ui.binding.AllergyInfoItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

public final class PollenLegendAdapter extends ListAdapter<Triple<String, String, Integer>, PollenLegendAdapter.LegendViewHolder> {

    /**
     * Used for the last-row check in onBindViewHolder; it stays the constructor's list even if
     * another list is submitted later.
     */
    public final @NotNull List<Triple<String, String, Integer>> legendItems;

    public PollenLegendAdapter(final @NotNull List<Triple<String, String, Integer>> data) {
        super(new ItemDiffCallback<>(0));
        Intrinsics.checkNotNullParameter(data, "data");

        legendItems = data;

        // Submitted in the constructor, so rows are ready as soon as the adapter is attached, with
        // no further call.
        submitList(data);
    }

    @NotNull
    @Override
    public LegendViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final AllergyInfoItemBinding binding = AllergyInfoItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LegendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull final LegendViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final Triple<String, String, Integer> item = getItem(position);

        holder.getBinding().tvTitle.setText(item.getFirst());
        holder.getBinding().tvValue.setText(item.getSecond());
        // The third element must be a color resource id; getColor resolves it against the row's
        // context.
        holder.getBinding().tvValue.setTextColor(holder.itemView.getContext().getResources().getColor(item.getThird()));

        try {
            // With 4 legend items, positions 0 to 2 show the line and position 3 hides it; VISIBLE
            // is set explicitly because a recycled holder may still carry GONE from a last-row
            // bind.
            if (position == legendItems.size() - 1) {//if last item hide line view
                holder.getBinding().idViewLine.setVisibility(View.GONE);
            } else {
                holder.getBinding().idViewLine.setVisibility(View.VISIBLE);
            }
        } catch (Throwable th) {
            // A failure while toggling the line is printed and swallowed, so the row keeps the
            // title and value already set.
            th.printStackTrace();
        }
    }

    public final @NotNull List<Triple<String, String, Integer>> getLegendItems() {
        return legendItems;
    }

    public static final class LegendViewHolder extends RecyclerView.ViewHolder {

        public final @NotNull AllergyInfoItemBinding binding;

        public LegendViewHolder(final @NotNull AllergyInfoItemBinding adapterbinding) {
            super(adapterbinding.rootLayout);
            Intrinsics.checkNotNullParameter(adapterbinding, "adapterbinding");

            binding = adapterbinding;
        }

        public final @NotNull AllergyInfoItemBinding getBinding() {
            return binding;
        }
    }
}
