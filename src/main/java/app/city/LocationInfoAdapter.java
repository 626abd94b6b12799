/*
 * Lists saved cities on a location management screen. Each row shows the city name and a marker on
 * the selected city, and shows a rounded temperature and a weather icon when weather is known. In
 * edit mode, rows instead show delete and drag handles. setCities, setSelectedKey,
 * setTodayWeatherMap and setEditing each replace state and then call notifyDataSetChanged, so
 * every visible row rebinds. Row taps reach onCitySelected, delete-icon taps reach onCityAction,
 * and drag moves come through onItemMoved, which isDragEnabled only permits while editMode is on.
 */
package app.city;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ExtsKt;
import app.common.WeatherIconMapper;
import app.prefs.AppSettings;
import app.ui.binding.LocManagerItemBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.math.MathKt;

public final class LocationInfoAdapter extends RecyclerView.Adapter<LocationInfoAdapter.LocationInfoViewHolder> implements CityItemTouchListener {
    /**
     * When true, rows show the delete and drag icons and hide the temperature; when false, the
     * reverse.
     */
    public boolean editMode;
    public Function1<? super CityBean, Unit> onCityAction;
    public Function1<? super CityBean, Unit> onCitySelected;
    /**
     * Compared with each city's getKey() to show the default marker; while both are null, the
     * marker also appears.
     */
    public String selectedKey;
    /**
     * Can become null through setCities(null), in which case getItemCount reports 0.
     */
    public List<CityBean> cities = EmptyList.INSTANCE;
    /**
     * Weather per city, looked up by the same key that CityBean.getKey() returns.
     */
    public Map<String, ? extends TodayBean> todayWeatherMap = MapsKt.emptyMap();

    public static final class LocationInfoViewHolder extends RecyclerView.ViewHolder {
        public final LocManagerItemBinding binding;

        public LocationInfoViewHolder(LocManagerItemBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
        }

        public final LocManagerItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Called by the delete icon's listener, and in turn calls onActionClicked.
     */
    public static void handleActionClick(LocationInfoAdapter locationInfoAdapter, CityBean cityBean, View view) {
        onActionClicked(locationInfoAdapter, cityBean, view);
    }

    public static void handleSelectClick(LocationInfoAdapter locationInfoAdapter, CityBean cityBean, View view) {
        onSelectClicked(locationInfoAdapter, cityBean, view);
    }

    public static final void onActionClicked(LocationInfoAdapter adapter, CityBean city, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(city, "$item");
        Function1<? super CityBean, Unit> function1 = adapter.onCityAction;
        // A missing listener silently drops the tap.
        if (function1 != null) {
            function1.invoke(city);
        }
    }

    public static final void onSelectClicked(LocationInfoAdapter adapter, CityBean city, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(city, "$item");
        Function1<? super CityBean, Unit> function1 = adapter.onCitySelected;
        if (function1 != null) {
            function1.invoke(city);
        }
    }

    public final void setCities(List<CityBean> value) {
        // When the contents are equal, the copy and the full rebind are skipped.
        if (!ExtsKt.equalLists(this.cities, value)) {
            // Copies into a new mutable list, so swaps made in onItemMoved change this copy and
            // not the caller's list.
            this.cities = value != null ? CollectionsKt.toMutableList(value) : null;
            notifyDataSetChanged();
        }
    }

    public final void setOnCityAction(Function1<? super CityBean, Unit> listener) {
        this.onCityAction = listener;
    }

    public final void setOnCitySelected(Function1<? super CityBean, Unit> listener) {
        this.onCitySelected = listener;
    }

    public final void setSelectedKey(String key) {
        this.selectedKey = key;
        // Rebinds every row because neither the old nor the new marked row is tracked
        // individually.
        notifyDataSetChanged();
    }

    public final void setTodayWeatherMap(@NotNull Map<String, ? extends TodayBean> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.todayWeatherMap = value;
        notifyDataSetChanged();
    }

    public final List<CityBean> getCities() {
        return this.cities;
    }

    public final Map<String, TodayBean> getTodayWeatherMap() {
        return (Map<String, TodayBean>) this.todayWeatherMap;
    }

    public final Function1<CityBean, Unit> getOnCityAction() {
        return (Function1<CityBean, Unit>) this.onCityAction;
    }

    public final Function1<CityBean, Unit> getOnCitySelected() {
        return (Function1<CityBean, Unit>) this.onCitySelected;
    }

    public final String getSelectedKey() {
        return this.selectedKey;
    }

    @Override
    public int getItemCount() {
        List<CityBean> list = this.cities;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NotNull LocationInfoViewHolder holder, final int position) {
        boolean isSelect;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<CityBean> list = this.cities;
        // The list cannot be null here, because a null list gives an item count of 0 and no row is
        // bound.
        Intrinsics.checkNotNull(list);
        final CityBean city = list.get(position);
        holder.getBinding().locTitle.setText(city.getLocalizedName());
        View aciDefault = holder.getBinding().defaultIcon;
        Intrinsics.checkNotNullExpressionValue(aciDefault, "aciDefault");
        if (Intrinsics.areEqual(city.getKey(), this.selectedKey)) {
            isSelect = true;
        } else {
            isSelect = false;
        }
        // GONE also frees the marker's layout space.
        aciDefault.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        if (this.editMode) {
            holder.getBinding().deleteIcon.setVisibility(View.VISIBLE);
            holder.getBinding().viewDragIcon.setVisibility(View.VISIBLE);
            holder.getBinding().temp.setVisibility(View.GONE);
        } else {
            holder.getBinding().deleteIcon.setVisibility(View.GONE);
            holder.getBinding().viewDragIcon.setVisibility(View.GONE);
            holder.getBinding().temp.setVisibility(View.VISIBLE);
            holder.getBinding().temp.setVisibility(View.VISIBLE);
        }
        // Both click listeners are replaced on every bind so each one captures the city now at
        // this position.
        holder.getBinding().deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocationInfoAdapter.handleActionClick(LocationInfoAdapter.this, city, view);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocationInfoAdapter.handleSelectClick(LocationInfoAdapter.this, city, view);
            }
        });
        Map<String, ? extends TodayBean> map = this.todayWeatherMap;
        // Text and icon are cleared first because holders are recycled; otherwise a city without
        // weather would keep the previous city's temperature and icon.
        holder.getBinding().temp.setText("");
        holder.getBinding().resDrawableIcon.setImageDrawable(null);
        if (map != null && !map.isEmpty()) {
            TodayBean today = this.todayWeatherMap.get(city.getKey());
            if (today != null) {
                TextView materialTextView = holder.getBinding().temp;
                StringBuilder stringBuilder = new StringBuilder();
                // Unit 0 picks Celsius and any other value picks Fahrenheit; for example, tempC
                // 21.6 rounds to 22, and the str_temp_c text is then appended after it.
                stringBuilder.append(MathKt.roundToInt(AppSettings.INSTANCE.getTempUnit() == 0 ? today.getTempC() : today.getTempF()));
                stringBuilder.append(ExtsKt.getViewContext(holder).getString(AppSettings.INSTANCE.getTempUnit() == 0 ? R.string.str_temp_c : R.string.str_temp_f));
                materialTextView.setText(stringBuilder.toString());
                String icon = today.getIconId();
                // Without an icon id, the image stays cleared from the reset above.
                if (icon != null) {
                    holder.getBinding().resDrawableIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(icon, false));
                }
            }
        }
    }

    @Override
    @NotNull
    public LocationInfoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LocManagerItemBinding inflate = LocManagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LocationInfoViewHolder(inflate);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        List<CityBean> list = this.cities;
        if (list != null) {
            // Swaps the two entries in the copied list and reports a move so only those rows
            // animate; a move from 2 to 3 makes the third and fourth cities trade places.
            Collections.swap(list, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDismissed(int position) {
    }

    @Override
    public void setEditing(boolean editing) {
        // Rebinds every row to switch its icons, and isDragEnabled reads the same flag so dragging
        // follows edit mode.
        this.editMode = editing;
        notifyDataSetChanged();
    }

    @Override
    public boolean isDragEnabled() {
        return this.editMode;
    }
}
