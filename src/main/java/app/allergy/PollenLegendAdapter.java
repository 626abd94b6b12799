package app.allergy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;

import app.ui.binding.AllergyInfoItemBinding;

import java.util.List;

import tc.l0_2;

import ub.p1_2;

import wf.l_2;

/**
 * Each row is a (title, value, color resource id) triple, and the third element must be a color
 * resource.
 */
public final class PollenLegendAdapter extends ListAdapter<p1_2<String, String, Integer>, PollenLegendAdapter.LegendViewHolder> {

    public final @l_2 List<p1_2<String, String, Integer>> legendItems;

    public PollenLegendAdapter(final @l_2 List<p1_2<String, String, Integer>> data) {
        super(new ItemDiffCallback<>());
        l0_2.p(data, "data");

        // Kept for its size only: the divider check compares positions against it, so it must stay
        // the list submitted below.
        legendItems = data;

        // Submitted once at construction, since this class has no other path to new data.
        submitList(data);
    }

    @l_2
    @Override
    public LegendViewHolder onCreateViewHolder(@l_2 final ViewGroup parent, final int viewType) {
        l0_2.p(parent, "parent");

        final AllergyInfoItemBinding binding = AllergyInfoItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        l0_2.o(binding, "inflate(...)");
        return new LegendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@l_2 final LegendViewHolder holder, final int position) {
        l0_2.p(holder, "holder");

        final p1_2<String, String, Integer> item = getItem(position);

        holder.getBinding().tvTitle.setText(item.c);
        holder.getBinding().tvValue.setText(item.d);
        holder.getBinding().tvValue.setTextColor(holder.itemView.getContext().getResources().getColor(item.f));

        try {
            // Only the last row hides its divider. Every other row sets it visible again, because
            // a recycled holder may have come from the last position.
            if (position == legendItems.size() - 1) {//if last item hide line view
                holder.getBinding().idViewLine.setVisibility(View.GONE);
            } else {
                holder.getBinding().idViewLine.setVisibility(View.VISIBLE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final @l_2 List<p1_2<String, String, Integer>> getLegendItems() {
        return legendItems;
    }

    public static final class LegendViewHolder extends RecyclerView.ViewHolder {

        public final @l_2 AllergyInfoItemBinding binding;

        public LegendViewHolder(final @l_2 AllergyInfoItemBinding adapterbinding) {
            super(adapterbinding.rootLayout);
            l0_2.p(adapterbinding, "adapterbinding");

            binding = adapterbinding;
        }

        public final @l_2 AllergyInfoItemBinding getBinding() {
            return binding;
        }
    }
}
