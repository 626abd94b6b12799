package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.AirDesItemBinding;

import tc.l0_2;

import wf.l_2;

/**
 * Shows one row per AirData2 in list order. sortOrder and color are not read here, so sort the
 * list before passing it in.
 */
public final class AirInfoAdapter extends RecyclerView.Adapter<AirInfoAdapter.AirInfoViewHolder> {
    /**
     * The list is kept by reference. After changing it, call the matching notify method or the
     * shown rows go stale.
     */
    @l_2
    public final List<AirData2> airDataList;

    // ViewHolder for each item in the list
    public static final class AirInfoViewHolder extends RecyclerView.ViewHolder {
        @l_2
        public final AirDesItemBinding binding;

        public AirInfoViewHolder(@l_2 AirDesItemBinding binding) {
            super(binding.rootView);
            l0_2.p(binding, "mBinding");
            this.binding = binding;
        }

        @l_2
        public final AirDesItemBinding getBinding() {
            return this.binding;
        }
    }

    public AirInfoAdapter(@l_2 List<AirData2> airDataList) {
        super();
        l0_2.p(airDataList, "airDataList");
        this.airDataList = airDataList;
    }

    @Override
    public int getItemCount() {
        return airDataList.size();
    }

    @Override
    public void onBindViewHolder(@l_2 AirInfoViewHolder holder, int position) {
        l0_2.p(holder, "holder");
        AirData2 airData = airDataList.get(position);
        holder.getBinding().airText.setText(airData.getValueRange());
        holder.getBinding().leafIcon.setImageResource(airData.getImageRes());
        holder.getBinding().levelText.setText(airData.getLevel());
        holder.getBinding().desText.setText(airData.getImplications());
        holder.getBinding().infoText.setText(airData.getStatement());
        // Only the last row hides its divider, so a single-item list shows none. INVISIBLE rather
        // than GONE keeps every row the same height.
        holder.getBinding().line.setVisibility(position == airDataList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    @l_2
    public AirInfoViewHolder onCreateViewHolder(@l_2 ViewGroup parent, int viewType) {
        l0_2.p(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // false, because RecyclerView adds the row to parent itself; attaching it here as well
        // would add it twice.
        AirDesItemBinding binding = AirDesItemBinding.inflateWithParent(inflater, parent, false);
        l0_2.o(binding, "inflate(...)");
        return new AirInfoViewHolder(binding);
    }
}
