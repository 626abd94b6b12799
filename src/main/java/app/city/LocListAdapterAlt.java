/*
 * Renders a list of LocListBean search results in a RecyclerView. setLocations stores a list and
 * submits it for diffing. onCreateViewHolder inflates HotLocItemBinding rows, and onBindViewHolder
 * sets each row's name and admin/country text. Each row's tap travels from performItemClick to
 * handleItemClick, which hands the bound item to onItemClick when that function is non-null.
 */
package app.city;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;
import app.ui.binding.HotLocItemBinding;

import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;

import kotlin.Unit;

import java.util.List;

public final class LocListAdapterAlt extends ListAdapter<LocListBean, LocListAdapterAlt.LocListViewHolderAlt> {
    public Function1<? super LocListBean, Unit> onItemClick;
    /**
     * Initially Kotlin's empty list, then the most recent list given to setLocations; the
     * displayed rows catch up only when ListAdapter's asynchronous diff completes.
     */
    public List<LocListBean> locations = EmptyList.INSTANCE;

    public static final class LocListViewHolderAlt extends RecyclerView.ViewHolder {
        public final HotLocItemBinding binding;

        public LocListViewHolderAlt(HotLocItemBinding mBinding) {
            super(mBinding.rootView);
            this.binding = mBinding;
        }

        public final HotLocItemBinding getBinding() {
            return this.binding;
        }
    }

    public LocListAdapterAlt() {
        // ItemDiffCallback decides which items count as the same or changed, so only affected rows
        // rebind after submitList.
        super(new ItemDiffCallback(0));
    }

    public static void performItemClick(LocListAdapterAlt locListAdapterAlt, LocListBean locListBean, View view) {
        handleItemClick(locListAdapterAlt, locListBean, view);
    }

    public static final void handleItemClick(LocListAdapterAlt this_apply, LocListBean item, View it) {
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        Function1<? super LocListBean, Unit> function1 = this_apply.onItemClick;
        // A null listener means the tap has no effect; checkNotNull throws if the item is null.
        if (function1 != null) {
            Intrinsics.checkNotNull(item);
            function1.invoke(item);
        }
    }

    public final List<LocListBean> getLocations() {
        return this.locations;
    }

    public final Function1<LocListBean, Unit> getOnItemClick() {
        return (Function1<LocListBean, Unit>) this.onItemClick;
    }

    public final void setLocations(List<LocListBean> value) {
        this.locations = value;
        // Submitting the identical list instance again has no effect in ListAdapter; a fresh list
        // is needed to refresh rows.
        submitList(value);
    }

    public final void setOnItemClick(Function1<? super LocListBean, Unit> listener) {
        this.onItemClick = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull LocListViewHolderAlt holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final LocListBean item = getItem(position);
        holder.getBinding().mtvTitleLoc.setText(item.getLocationName());
        // Admin Ontario and country Canada give Ontario/Canada; a null name shows up as the word
        // null because of string concatenation.
        holder.getBinding().mtvCountryLoc.setText(item.getAdminName() + "/" + item.getCountryName());
        // Setting a fresh listener on each bind keeps a reused holder from reporting the item it
        // displayed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocListAdapterAlt.performItemClick(LocListAdapterAlt.this, item, view);
            }
        });
    }

    @Override
    @NotNull
    public LocListViewHolderAlt onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false lets RecyclerView attach the inflated row itself.
        HotLocItemBinding inflate = HotLocItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LocListViewHolderAlt(inflate);
    }
}
