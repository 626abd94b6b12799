/*
 * A plain RecyclerView adapter over a list of triples. The count is the list size, and each holder
 * inflates the hourly detail row layout once. Binding copies one triple's three parts into the
 * title, value and icon. The list reference is kept as passed in, so if the caller changes that
 * list afterwards, the caller must also notify the adapter.
 */
package app.forecast.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemHourDetailBinding;

import java.util.List;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

/**
 * The day and night detail rows of DayDetailFragment: each Triple is (title, value, icon), shown
 * in the hourly detail row layout without its unit text.
 */
public final class DataInfoUpdateManager extends RecyclerView.Adapter<DataInfoUpdateManager.ViewHolder> {
    @NotNull
    public final List<Triple<String, String, Integer>> items;

    public DataInfoUpdateManager(@NotNull List<Triple<String, String, Integer>> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The parent supplies the row's layout params, but the row is not attached here;
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutItemHourDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Triple<String, String, Integer> item = items.get(position);
        holder.binding.titleText.setText(item.getFirst());
        holder.binding.valueText.setText(item.getSecond());
        holder.binding.icon.setImageResource(item.getThird());
        // This is set on every bind rather than once, so the unit stays hidden in recycled rows
        // whatever the layout's default is.
        holder.binding.unitText.setVisibility(View.GONE);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LayoutItemHourDetailBinding binding;

        public ViewHolder(@NotNull LayoutItemHourDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
