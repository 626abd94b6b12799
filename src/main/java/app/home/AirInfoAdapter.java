/*
 * Shows a list of AirData2 rows in a RecyclerView. onCreateViewHolder inflates one
 * AirDesItemBinding per holder, and onBindViewHolder copies the row's value range, image, level,
 * implications and statement into that holder's views. The adapter keeps the caller's list by
 * reference, so the list's size and contents at bind time decide what is shown.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.AirDesItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AirInfoAdapter extends RecyclerView.Adapter<AirInfoAdapter.AirInfoViewHolder> {
    @NotNull
    public final List<AirData2> airDataList;

    // ViewHolder for each item in the list
    public static final class AirInfoViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AirDesItemBinding binding;

        public AirInfoViewHolder(@NotNull AirDesItemBinding binding) {
            // The holder's item view is the binding's root, so the holder and the binding always
            // refer to the same view tree.
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "mBinding");
            this.binding = binding;
        }

        @NotNull
        public final AirDesItemBinding getBinding() {
            return this.binding;
        }
    }

    public AirInfoAdapter(@NotNull List<AirData2> airDataList) {
        super();
        Intrinsics.checkNotNullParameter(airDataList, "airDataList");
        this.airDataList = airDataList;
    }

    @Override
    public int getItemCount() {
        return airDataList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull AirInfoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AirData2 airData = airDataList.get(position);
        holder.getBinding().airText.setText(airData.getValueRange());
        holder.getBinding().leafIcon.setImageResource(airData.getImageRes());
        holder.getBinding().levelText.setText(airData.getLevel());
        holder.getBinding().desText.setText(airData.getImplications());
        holder.getBinding().infoText.setText(airData.getStatement());
        // Hides the divider only on the final row. With three rows, position 2 equals size - 1 and
        // gets INVISIBLE, which keeps its space, while positions 0 and 1 show it.
        holder.getBinding().line.setVisibility(position == airDataList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    @NotNull
    public AirInfoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the row's layout params are resolved against it.
        AirDesItemBinding binding = AirDesItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AirInfoViewHolder(binding);
    }
}
