package app.city;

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

import ub.s2_2;

import yc.d_2;

/**
 * Shows the saved cities. Edit mode swaps each row's temperature for delete and drag controls, and
 * drag moves reorder cities in place.
 */
public final class LocationInfoAdapter extends RecyclerView.Adapter<LocationInfoAdapter.LocationInfoViewHolder> implements CityItemTouchListener {
    public boolean editMode;
    public sc.l_2<? super CityBean, s2_2> onCityAction;
    public sc.l_2<? super CityBean, s2_2> onCitySelected;
    /**
     * Rows whose city key equals this value show the aciDefault marker. Every other row hides it.
     */
    public String selectedKey;
    public List<CityBean> cities = wb.l0_2.c;
    public Map<String, ? extends TodayBean> todayWeatherMap = wb.e1_2.z();

    public static final class LocationInfoViewHolder extends RecyclerView.ViewHolder {
        public final LocManagerItemBinding binding;

        public LocationInfoViewHolder(LocManagerItemBinding mBinding) {
            super(mBinding.root);
            this.binding = mBinding;
        }

        public final LocManagerItemBinding getBinding() {
            return this.binding;
        }
    }

    public static void handleActionClick(LocationInfoAdapter locationInfoAdapter, CityBean cityBean, View view) {
        onActionClicked(locationInfoAdapter, cityBean, view);
    }

    public static void handleSelectClick(LocationInfoAdapter locationInfoAdapter, CityBean cityBean, View view) {
        onSelectClicked(locationInfoAdapter, cityBean, view);
    }

    /**
     * With no listener set, the click is dropped. The same holds for onSelectClicked and
     * onCitySelected.
     */
    public static final void onActionClicked(LocationInfoAdapter adapter, CityBean city, View view) {
        tc.l0_2.p(adapter, "this$0");
        tc.l0_2.p(city, "$item");
        sc.l_2<? super CityBean, s2_2> function1 = adapter.onCityAction;
        if (function1 != null) {
            function1.invoke(city);
        }
    }

    public static final void onSelectClicked(LocationInfoAdapter adapter, CityBean city, View view) {
        tc.l0_2.p(adapter, "this$0");
        tc.l0_2.p(city, "$item");
        sc.l_2<? super CityBean, s2_2> function1 = adapter.onCitySelected;
        if (function1 != null) {
            function1.invoke(city);
        }
    }

    /**
     * Equal lists skip the rebind. A null value leaves cities null, which getItemCount reports as
     * zero rows.
     */
    public final void setCities(List<CityBean> value) {
        if (!ExtsKt.equalLists(this.cities, value)) {
            this.cities = value != null ? wb.i0_2.V5(value) : null;
            notifyDataSetChanged();
        }
    }

    public final void setOnCityAction(sc.l_2<? super CityBean, s2_2> listener) {
        this.onCityAction = listener;
    }

    public final void setOnCitySelected(sc.l_2<? super CityBean, s2_2> listener) {
        this.onCitySelected = listener;
    }

    /**
     * Every row is rebound because the old and new selected rows are not tracked by position.
     */
    public final void setSelectedKey(String key) {
        this.selectedKey = key;
        notifyDataSetChanged();
    }

    public final void setTodayWeatherMap(@wf.l_2 Map<String, ? extends TodayBean> value) {
        tc.l0_2.p(value, "value");
        this.todayWeatherMap = value;
        notifyDataSetChanged();
    }

    public final List<CityBean> getCities() {
        return this.cities;
    }

    public final Map<String, TodayBean> getTodayWeatherMap() {
        return (Map<String, TodayBean>) this.todayWeatherMap;
    }

    public final sc.l_2<CityBean, s2_2> getOnCityAction() {
        return (sc.l_2<CityBean, s2_2>) this.onCityAction;
    }

    public final sc.l_2<CityBean, s2_2> getOnCitySelected() {
        return (sc.l_2<CityBean, s2_2>) this.onCitySelected;
    }

    public final String getSelectedKey() {
        return this.selectedKey;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        List<CityBean> list = this.cities;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@wf.l_2 LocationInfoViewHolder holder, final int position) {
        boolean isSelect;
        tc.l0_2.p(holder, "holder");
        List<CityBean> list = this.cities;
        // cities must be non-null here. That holds because a null list yields zero items, so no
        // bind is requested.
        tc.l0_2.m(list);
        final CityBean city = list.get(position);
        holder.getBinding().locTitle.setText(city.getLocalizedName());
        View aciDefault = holder.getBinding().aciDefault;
        tc.l0_2.o(aciDefault, "aciDefault");
        if (tc.l0_2.g(city.getKey(), this.selectedKey)) {
            isSelect = true;
        } else {
            isSelect = false;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. GONE also frees the marker's layout space.
        aciDefault.setVisibility(isSelect ? 0 : 8);
        // The same flag decides isDragEnabled, so the drag handles show exactly when dragging is
        // allowed.
        if (this.editMode) {
            holder.getBinding().deleteIcon.setVisibility(0);
            holder.getBinding().viewDragIcon.setVisibility(0);
            holder.getBinding().temp.setVisibility(8);
        } else {
            holder.getBinding().deleteIcon.setVisibility(8);
            holder.getBinding().viewDragIcon.setVisibility(8);
            holder.getBinding().temp.setVisibility(0);
            holder.getBinding().temp.setVisibility(0);
        }
        // Listeners are set on every bind, so a recycled view reports the city it holds now, not
        // an earlier one.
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
        // Temperature and icon are set only when the map has a TodayBean for this city's key.
        if (map != null && !map.isEmpty() && this.todayWeatherMap.size() > position) {
            TodayBean today = this.todayWeatherMap.get(city.getKey());
            if (today != null) {
                TextView materialTextView = holder.getBinding().temp;
                StringBuilder stringBuilder = new StringBuilder();
                // Temp unit 0 picks Celsius and any other value picks Fahrenheit. The number and
                // its unit suffix both follow that same choice.
                stringBuilder.append(d_2.L0(AppSettings.INSTANCE.getTempUnit() == 0 ? today.getTempC() : today.getTempF()));
                stringBuilder.append(ExtsKt.getViewContext(holder).getString(AppSettings.INSTANCE.getTempUnit() == 0 ? R.string.str_temp_c : R.string.str_temp_f));
                materialTextView.setText(stringBuilder.toString());
                String icon = today.getIconId();
                // With a null icon id, the row's icon is not set here.
                if (icon != null) {
                    holder.getBinding().resDrawableIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(icon, false));
                }
            }
        }
    }

    @Override
    @wf.l_2
    public LocationInfoViewHolder onCreateViewHolder(@wf.l_2 ViewGroup parent, int viewType) {
        tc.l0_2.p(parent, "parent");
        LocManagerItemBinding inflate = LocManagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        tc.l0_2.o(inflate, "inflate(...)");
        return new LocationInfoViewHolder(inflate);
    }

    /**
     * The two entries are swapped in cities itself, then the move is notified rather than a full
     * rebind, which would cut the drag animation. A null list makes a drag a no-op.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        List<CityBean> list = this.cities;
        if (list != null) {
            Collections.swap(list, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDismissed(int position) {
    }

    /**
     * Rebinds all rows to swap the controls. It also turns dragging on or off through
     * isDragEnabled.
     */
    @Override
    public void setEditing(boolean editing) {
        this.editMode = editing;
        notifyDataSetChanged();
    }

    @Override
    public boolean isDragEnabled() {
        return this.editMode;
    }
}
