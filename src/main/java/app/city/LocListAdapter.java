package app.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;
import app.ui.binding.HotLocItemBinding;

import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;

import ub.s2_2;

import java.util.List;

/**
 * Location result list. Rows come from submitList and are diffed by ItemDiffCallback.
 */
public final class LocListAdapter extends ListAdapter<LocListBean, LocListAdapter.LocViewHolder> {
    public sc.l_2<? super LocListBean, s2_2> onItemClick;
    public List<LocListBean> locations = wb.l0_2.c;

    public static final class LocViewHolder extends RecyclerView.ViewHolder {
        public final HotLocItemBinding binding;

        public LocViewHolder(HotLocItemBinding mBinding) {
            super(mBinding.rootView);
            this.binding = mBinding;
        }

        public final HotLocItemBinding getBinding() {
            return this.binding;
        }
    }

    public LocListAdapter() {
        super(new ItemDiffCallback(0));
    }

    public static void performItemClick(LocListAdapter locListAdapter, LocListBean locListBean, View view) {
        handleItemClick(locListAdapter, locListBean, view);
    }

    /**
     * With no listener the click is dropped. The item is asserted non-null only when a listener
     * exists.
     */
    public static final void handleItemClick(LocListAdapter this_apply, LocListBean item, View it) {
        tc.l0_2.p(this_apply, "this$0");
        sc.l_2<? super LocListBean, s2_2> function1 = this_apply.onItemClick;
        if (function1 != null) {
            tc.l0_2.m(item);
            function1.invoke(item);
        }
    }

    public final List<LocListBean> getLocations() {
        return this.locations;
    }

    public final sc.l_2<LocListBean, s2_2> getOnItemClick() {
        return (sc.l_2<LocListBean, s2_2>) this.onItemClick;
    }

    /**
     * locations keeps the last list for getLocations. Shown rows follow submitList, which diffs in
     * the background, so getItem can briefly lag behind it.
     */
    public final void setLocations(List<LocListBean> value) {
        this.locations = value;
        submitList(value);
    }

    public final void setOnItemClick(sc.l_2<? super LocListBean, s2_2> listener) {
        this.onItemClick = listener;
    }

    @Override
    public void onBindViewHolder(@wf.l_2 LocViewHolder holder, int position) {
        tc.l0_2.p(holder, "holder");
        final LocListBean item = getItem(position);
        holder.getBinding().mtvTitleLoc.setText(item.getLocationName());
        // The subtitle reads admin/country, for example "Bavaria/Germany".
        holder.getBinding().mtvCountryLoc.setText(item.getAdminName() + "/" + item.getCountryName());
        // Set on every bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocListAdapter.performItemClick(LocListAdapter.this, item, view);
            }
        });
    }

    @Override
    @wf.l_2
    public LocViewHolder onCreateViewHolder(@wf.l_2 ViewGroup parent, int viewType) {
        tc.l0_2.p(parent, "parent");
        HotLocItemBinding inflate = HotLocItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        tc.l0_2.o(inflate, "inflate(...)");
        return new LocViewHolder(inflate);
    }
}
