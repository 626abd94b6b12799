/*
 * Shows a selectable list of locations in a RecyclerView. The first row wraps the given location
 * bean and the remaining rows wrap each city, all submitted once in the constructor. Binding fills
 * each row's title and sets a radio icon by comparing the row with the default location saved in
 * AppSettings. A click reports the row's location key to the onCitySelected callback, if one is
 * set.
 */
package app.prefs;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.WrapCityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;

import app.common.ExtsKt;
import app.common.ItemDiffCallback;

import app.ui.binding.LayoutCityItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nChooseLocDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChooseLocDialogFragment.kt\ncom/samplestudio/weather/forecast/live/widget/ui/setting/CityAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,122:1\n1549#2:123\n1620#2,3:124\n*S KotlinDebug\n*F\n+ 1 ChooseLocDialogFragment.kt\ncom/samplestudio/weather/forecast/live/widget/ui/setting/CityAdapter\n*L\n73#1:123\n73#1:124,3\n*E\n")
public final class CityAdapter extends ListAdapter<WrapCityBean, CityAdapter.ViewHolder> {
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks; while it is null, clicks are ignored.
     */
    @Nullable
    public Function1<? super String, Unit> onCitySelected;

    public CityAdapter(@NotNull LocListBean locationBean, @Nullable List<CityBean> cities) {
        super(new ItemDiffCallback(0));
        Intrinsics.checkNotNullParameter(locationBean, "locationBean");
        List<WrapCityBean> items = new ArrayList<>();
        // The location row is added first, so it sits at position 0 ahead of every city.
        items.add(new WrapCityBean(locationBean));
        if (cities != null) {
            Iterable<CityBean> cityList = cities;
            // Capacity is the list's size when cities is a Collection, else 10; a null cities list
            // leaves items with only the location row.
            Collection<WrapCityBean> wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cityList, 10));
            for (CityBean city : cityList) {
                wrapped.add(new WrapCityBean(city));
            }
            items.addAll(wrapped);
        }

        // The list is submitted only here; no other shown method replaces it.
        this.submitList(items);
    }

    @Nullable
    public final Function1<String, Unit> getOnCitySelected() {
        return (Function1<String, Unit>) this.onCitySelected;
    }

    public final void setOnCitySelected(@Nullable Function1<? super String, Unit> listener) {
        this.onCitySelected = listener;
    }

    @Override
    @NotNull
    public CityAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row itself; the parent only
        // supplies layout params.
        LayoutCityItemBinding binding = LayoutCityItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull CityAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final WrapCityBean item = this.getItem(position);
        // A type 0 row shows the my-location string resource when its city name is null; other
        // rows show their name as is.
        if (item.getType() == 0) {
            TextView title = holder.getBinding().mtvTitle;
            String cityName = item.getCityName();
            title.setText(cityName == null ? ExtsKt.getViewContext(holder).getString(R.string.str_my_location) : cityName);
        } else {
            holder.getBinding().mtvTitle.setText(item.getCityName());
        }

        AppSettings settings = AppSettings.INSTANCE;
        CharSequence defaultLocation = settings.getDefaultLocation();
        // Without a saved default location, the current-location row is the selected one
        if (defaultLocation != null && defaultLocation.length() != 0 || item.getType() != 0) {
            // Only a type 1 row whose key equals the saved default is checked. With default "K1",
            // the city row keyed "K1" is checked, and the type 0 row is not, even if its key also
            // equals "K1".
            if (Intrinsics.areEqual(item.getLocationKey(), settings.getDefaultLocation()) && item.getType() == 1) {
                holder.getBinding().imgTag.setImageResource(R.drawable.ic_radio_button_checked);
            } else {
                holder.getBinding().imgTag.setImageResource(R.drawable.ic_radio_button_unchecked);
            }
        } else {
            // Reached only for a type 0 row when the saved default is null or empty.
            holder.getBinding().imgTag.setImageResource(R.drawable.ic_radio_button_checked);
        }

        // item is captured at each bind, so a recycled holder reports the key of the row it was
        // last bound to.
        holder.itemView.setOnClickListener(v -> {
            Function1<? super String, Unit> listener = onCitySelected;
            if (listener != null) {
                listener.invoke(item.getLocationKey());
            }
        });
    }

    /**
     * Holds the inflated row binding; its root view becomes itemView.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LayoutCityItemBinding binding;

        public ViewHolder(@NotNull LayoutCityItemBinding mBinding) {
            super(mBinding.rootView);
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            this.binding = mBinding;
        }

        @NotNull
        public final LayoutCityItemBinding getBinding() {
            return this.binding;
        }
    }
}
