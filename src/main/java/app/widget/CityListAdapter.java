/*
 * RecyclerView adapter that shows CityBean rows, each with the localized and administrative names,
 * and reports a tapped row's city to an optional callback. setCities swaps in a copied list only
 * when equalLists reports a difference, then redraws every row. onBindViewHolder attaches a click
 * handler per row that routes through onItemClick to whatever onCityClickListener holds at tap
 * time.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.base.LifeHolder;
import app.common.ExtsKt;
import app.ui.binding.ItemWidgetCityBinding;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {
    @Nullable
    public List<CityBean> cities = EmptyList.INSTANCE;
    @Nullable
    public Function1<? super CityBean, Unit> onCityClickListener;

    @Override
    public int getItemCount() {
        // A null list yields 0, so RecyclerView never asks to bind a row in that state.
        return cities != null ? cities.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Throws if the list is null; this is reached only when getItemCount was positive, so the
        // list is set.
        Intrinsics.checkNotNull(cities);
        final CityBean city = cities.get(position);
        holder.binding.tvLocation.setText(city.getLocalizedName());
        holder.binding.tvAdmin.setText(city.getAdministrativeName());
        // The lambda captures this row's city; rebinding a recycled holder replaces the listener,
        // so a tap never reports a stale city.
        holder.itemView.setOnClickListener(view -> onItemClick(this, city, view));
    }

    /**
     * Reads the listener at tap time, so a listener set after binding still fires; with no
     * listener the tap does nothing.
     */
    public static final void onItemClick(CityListAdapter this$0, CityBean item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1<? super CityBean, Unit> listener = this$0.onCityClickListener;
        if (listener != null) {
            listener.invoke(item);
        }
    }


    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemWidgetCityBinding binding = ItemWidgetCityBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CityViewHolder(binding);
    }

    @Nullable
    public final List<CityBean> getCities() {
        return cities;
    }

    public final void setCities(@Nullable List<CityBean> cities) {
        if (!ExtsKt.equalLists(this.cities, cities)) {
            // toList stores a new list, so later changes to the caller's list do not alter the
            // rows until setCities runs again.
            this.cities = cities != null ? CollectionsKt.toList(cities) : null;
            // Redraws all rows with no per-item diff; an equal list skips this.
            notifyDataSetChanged();
        }
    }

    @Nullable
    public final Function1<CityBean, Unit> getOnCityClickListener() {
        return (Function1<CityBean, Unit>) onCityClickListener;
    }

    public final void setOnCityClickListener(@Nullable Function1<? super CityBean, Unit> listener) {
        onCityClickListener = listener;
    }

    /**
     * Holds the inflated binding so onBindViewHolder reaches the row's text views directly.
     */
    public static final class CityViewHolder extends LifeHolder {
        @NonNull
        public final ItemWidgetCityBinding binding;

        public CityViewHolder(@NonNull ItemWidgetCityBinding mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            binding = mBinding;
        }

        @NonNull
        public final ItemWidgetCityBinding getBinding() {
            return binding;
        }
    }
}
