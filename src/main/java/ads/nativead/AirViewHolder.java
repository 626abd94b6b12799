/*
 * Drives the air-quality card: it shows an AQI number with a category label, colored background
 * and icon, plus a five-row list of pollutant readings. Data arrives through three view model
 * LiveData streams observed with lastLocationData as lifecycle owner; air results fill airData and
 * trigger updateContent, while day-detail results fill dayDetail for the header "more" tap.
 * onVisible schedules a delayed check that asks the view model to reload air data when none is
 * cached or it is stale, and loading and lastRefreshTime keep a second request from starting while
 * one is pending. The nested AqiAdapter renders the pollutant pairs, and the "more" tap shows an
 * interstitial before opening the day screen.
 */
package ads.nativead;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;
import com.altetix.weather.forecast.live.widget.model.api.today.AirData;
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity;
import com.altetix.weather.forecast.live.widget.ui.home.AirInfoActivity;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.android.ext.SafeRunner;

import kotlin.jvm.functions.Function0;

import app.home.WeatherViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.binding.ItemAirBinding;
import app.ui.binding.LayoutViewHolderAirBinding;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.math.MathKt;

public final class AirViewHolder extends WeatherViewHolder {
    @NotNull
    public AqiAdapter adapter;
    @NotNull
    public final LayoutViewHolderAirBinding binding;
    /**
     * Latest air reading; null until the first data from airLive or getAirDataLive, and its null
     * state is what lets the getAirDataLive observer fill it.
     */
    @Nullable
    public AirData airData;
    /**
     * Set only from non-null dayDetailLive data; while it is null the header "more" tap does
     * nothing.
     */
    @Nullable
    public DayDetailBean dayDetail;
    /**
     * Millis of the last load request the view model accepted; it starts at 0, so the first age
     * test always counts as stale.
     */
    public long lastRefreshTime;
    /**
     * True from an accepted load request until the next airLive emission, whatever that emission
     * holds; while true, onVisible schedules nothing.
     */
    public boolean loading;
    @NotNull
    public final Activity activity;

    public AirViewHolder(@NotNull LayoutViewHolderAirBinding binding, @NotNull WeatherViewModel viewModel, @NotNull Activity activity, @Nullable String source) {
        super(binding.rootView, viewModel);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.binding = binding;
        this.activity = activity;
        this.adapter = new AqiAdapter();
        // The title is set before the flag check, so even the static card shows it.
        this.binding.mtvTitle.setText(activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQuality));
        // Returning here skips the observers, the adapter on viewRecycler and both click listeners, so
        // the card stays static while the flag is true.
        if (SpUtils.factory.getDefault().getBooleanValue("key_fire_new_air", false)) {
            return;
        }
        // When lastLocationData is null no observer is registered, airData stays null and
        // updateContent draws nothing.
        LifecycleOwner liveData = viewModel.lastLocationData;
        if (liveData != null) {
            // Every airLive emission clears loading; only emissions with data replace airData.
            viewModel.airLive.observe(liveData, resource -> ___init__$lambda$1$lambda$0(this, resource));
            // This stream only fills an empty airData, so it cannot overwrite a result already
            // taken from airLive.
            viewModel.getAirDataLive().observe(liveData, data -> ___init__$lambda$1$lambda$2(this, data));
            viewModel.dayDetailLive.observe(liveData, resource -> ___init__$lambda$1$lambda$1(this, resource));
        }
        this.binding.viewRecycler.setAdapter(this.adapter);
        this.binding.ivAbout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AirInfoActivity.Companion.start(AirViewHolder.this.activity);
            }
        });
        this.binding.tvHeaderMore.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ___init__$lambda$4(viewModel, AirViewHolder.this, source, view);
            }
        });
    }

    /**
     * Bands have inclusive upper bounds 50, 100, 150, 200 and 300: aqi 150 gives level 3, 301
     * gives level 6, and any value at or below 50, negatives included, gives level 1.
     */
    @DrawableRes
    private final int airLevelIcon(int aqi) {
        return aqi <= 50 ? R.mipmap.icon_air_level_1 : aqi <= 100 ? R.mipmap.icon_air_level_2 : aqi <= 150 ? R.mipmap.icon_air_level_3 : aqi <= 200 ? R.mipmap.icon_air_level_4 : aqi <= 300 ? R.mipmap.icon_air_level_5 : R.mipmap.icon_air_level_6;
    }

    /**
     * Uses the same bands as airLevelIcon, so icon and label background always change at the same
     * AQI values.
     */
    @DrawableRes
    public final int aqiBackgroundRes(int aqi) {
        return aqi <= 50 ? R.drawable.drawable_air_leve_1 : aqi <= 100 ? R.drawable.drawable_air_leve_2 : aqi <= 150 ? R.drawable.drawable_air_leve_3 : aqi <= 200 ? R.drawable.drawable_air_leve_4 : aqi <= 300 ? R.drawable.drawable_air_leve_5 : R.drawable.drawable_air_leve_6;
    }

    /**
     * Clears loading first so onVisible can schedule again even after an emission without data;
     * with data, load() is called if isLoaded() reports false, then airData is replaced and
     * redrawn.
     */
    public static final void ___init__$lambda$1$lambda$0(AirViewHolder this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loading = false;
        if (resource.getData() != null) {
            if (!this$0.isLoaded()) {
                this$0.load();
            }
            this$0.airData = (AirData) resource.getData();
            this$0.updateContent();
        }
    }

    public static final void ___init__$lambda$1$lambda$2(AirViewHolder this$0, AirData data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.airData == null) {
            if (!this$0.isLoaded()) {
                this$0.load();
            }
            this$0.airData = data;
            this$0.updateContent();
        }
    }

    /**
     * A resource without data leaves the previous dayDetail in place rather than clearing it.
     */
    public static final void ___init__$lambda$1$lambda$1(AirViewHolder this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource.getData() != null) {
            this$0.dayDetail = (DayDetailBean) resource.getData();
        }
    }

    /**
     * Runs on a tvHeaderMore tap and needs a selected location, a daily forecast list from
     * dayDetail and the location's time zone; if any is missing the tap is ignored.
     */
    public static final void ___init__$lambda$4(WeatherViewModel viewModel, final AirViewHolder this$0, final String str, View it) {
        TimeZBean noTimeZone;
        List<DayListBean> dailyForecasts;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean selectedLocation = viewModel.getSelectedLocation();
        if (selectedLocation != null) {
            List list = null;
            if (this$0.dayDetail != null) {
                DayDetailBean dayDetailBean = (DayDetailBean) this$0.dayDetail;
                if (dayDetailBean != null) {
                    dailyForecasts = dayDetailBean.getDailyForecasts();
                } else {
                    dailyForecasts = null;
                }
                list = dailyForecasts;
            }
            com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean selectedLocation2 = viewModel.getSelectedLocation();
            if (selectedLocation2 != null) {
                noTimeZone = selectedLocation2.getTimeZone();
            } else {
                noTimeZone = null;
            }
            final TimeZBean $this$run = noTimeZone;
            if ($this$run != null && list != null) {
                final List<DayListBean> list2 = list;
                try {
                    InterstInstance companion = InterstInstance.INSTANCE;
                    Activity activity = this$0.activity;
                    // The callback opens the day screen once the interstitial flow calls it.
                    companion.showInterstcustom(activity, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return init$lambda$4$lambda$3$lambda$2(this$0, $this$run, list2, str);
                        }
                    });
                } catch (Throwable tr) {
                    // If showing the ad throws, the day screen opens right away so the tap still
                    // navigates.
                    tr.printStackTrace();
                    DayInfoActivity.Companion.start(this$0.activity, $this$run, 0, list2, str);
                }
            }
        }
    }

    /**
     * Opens DayInfoActivity at day index 0 with the whole forecast list, the location's time zone
     * and the source string passed to the constructor.
     */
    public static final Unit init$lambda$4$lambda$3$lambda$2(AirViewHolder this$0, TimeZBean $this_run, List list, String str) {
        Activity activity = this$0.activity;
        DayInfoActivity.Companion.start(activity, $this_run, 0, list, str);
        return Unit.INSTANCE;
    }

    @Override // ads.nativead.WeatherViewHolder
    public void onVisible() {
        super.onVisible();
        if (this.loading) {
            return;
        }
        if (SpUtils.factory.getDefault().getBooleanValue("key_fire_new_air", false)) {
            return;
        }
        // The 100 ms delay is followed by a recheck of visible, so a card scrolled past within
        // that time does not start a load.
        SafeRunner.runDelayedDefault(() -> onVisible$lambda$5(this), 100L, null, 2, null);
    }

    /**
     * lastRefreshTime and loading change only when loadAirDataDefault returns true, so a refused
     * request leaves the next onVisible free to retry.
     */
    public static final void onVisible$lambda$5(AirViewHolder this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.visible) {
            long now = System.currentTimeMillis();
            // Reload when nothing is cached yet or the last load is older than 25 minutes
            if (this$0.airData == null || now - this$0.lastRefreshTime > TimeUnit.MINUTES.toMillis(25L)) {
                if (WeatherViewModel.loadAirDataDefault(this$0.viewModel, false, 1, null)) {
                    this$0.lastRefreshTime = now;
                    this$0.loading = true;
                }
            }
        }
    }

    @Override // ads.nativead.WeatherViewHolder
    public void updateContent() {
        com.altetix.weather.forecast.live.widget.model.api.today.AirData it = this.airData;
        // Before its data comes (or under key_fire_new_air) the card has nothing to draw.
        if (it == null) {
            return;
        }
        AqiAdapter aqiAdapter = this.adapter;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair(this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityPM10), Float.valueOf(it.getPm10())));
        arrayList.add(new Pair(this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityPM25), Float.valueOf(it.getPm25())));
        arrayList.add(new Pair(this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityCO), Float.valueOf(it.getCo())));
        arrayList.add(new Pair(this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityNO2), Float.valueOf(it.getNo2())));
        arrayList.add(new Pair(this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualitySO2), Float.valueOf(it.getSo2())));
        aqiAdapter.setItems(arrayList);
        TextView textView = this.binding.tvDes;
        int aqi = it.getAqi();
        // Label ranges are half-open with the same edges as the icon bands: 100 is Moderate, 101
        // is unhealthy for sensitive groups; a negative AQI matches no range and falls to the
        // hazardous label.
        textView.setText(aqi >= 0 && aqi < 51 ? this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_Good) : 51 <= aqi && aqi < 101 ? this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_Moderate) : 101 <= aqi && aqi < 151 ? this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_unhealthy_sensitive) : 151 <= aqi && aqi < 201 ? this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_unhealthy) : 201 <= aqi && aqi < 301 ? this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_very_un_helath) : this.activity.getResources().getString(com.altetix.weather.forecast.live.widget.R.string.str_haz_hazardous));
        this.binding.tvDes.setBackgroundResource(aqiBackgroundRes(it.getAqi()));
        this.binding.ivDrawableLeaf.setImageResource(airLevelIcon(it.getAqi()));
        // The AQI is shown as the raw integer, with no rounding or capping.
        this.binding.tvAir.setText(String.valueOf(it.getAqi()));
    }

    /**
     * Lists pollutant name/value pairs in viewRecycler; each setItems call replaces the whole list
     * and rebinds every row.
     */
    @SourceDebugExtension({"SMAP\nAirViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AirViewHolder.kt\ncom/altetix/weather/forecast/live/widget/ui/home/weather/holder/AirViewHolder$AqiAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,264:1\n1#2:265\n*E\n"})
    public static final class AqiAdapter extends RecyclerView.Adapter<AqiAdapter.AqiItemHolder> {
        // Starts empty, so getItemCount is 0 and no rows show before the first updateContent.
        @NotNull
        public List<Pair<String, Float>> items = EmptyList.INSTANCE;

        // Holds the inflated row binding so onBindViewHolder can reach title and value directly.
        public static final class AqiItemHolder extends RecyclerView.ViewHolder {
            @NotNull
            public final ItemAirBinding binding;

            public AqiItemHolder(@NotNull ItemAirBinding mBinding) {
                super(mBinding.rootView);
                Intrinsics.checkNotNullParameter(mBinding, "mBinding");
                this.binding = mBinding;
            }

            @NotNull
            public final ItemAirBinding getBinding() {
                return this.binding;
            }
        }

        // Inflates with the parent for layout params but does not attach, since RecyclerView
        // attaches the row itself.
        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        @NotNull
        public AqiItemHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemAirBinding binding = ItemAirBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new AqiItemHolder(binding);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(@NotNull AqiItemHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Pair<String, Float> item = this.items.get(position);
            holder.getBinding().title.setText(item.getFirst());
            TextView textView = holder.getBinding().value;
            // roundToInt rounds to nearest with halves going up, so 12.5 shows as 13 and anything
            // from -0.5 up to below 0.5 becomes 0; a NaN reading throws here.
            int roundToInt = MathKt.roundToInt(item.getSecond().floatValue());
            // A rounded value of zero is shown as "N"
            textView.setText(roundToInt == 0 ? "N" : String.valueOf(roundToInt));
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return this.items.size();
        }

        @NotNull
        public final List<Pair<String, Float>> getItems() {
            return this.items;
        }

        // The given list is stored as is, and notifyDataSetChanged rebinds all rows rather than
        // animating changes.
        public final void setItems(@NotNull List<Pair<String, Float>> value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.items = value;
            notifyDataSetChanged();
        }
    }

    @NotNull
    public final LayoutViewHolderAirBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final AirData getAirData() {
        return this.airData;
    }

    public final void setAirData(@Nullable AirData airData) {
        this.airData = airData;
    }

    public final long getLastRefreshTime() {
        return this.lastRefreshTime;
    }

    /**
     * Setting 0 makes the next delayed visible check treat the data as stale.
     */
    public final void setLastRefreshTime(long j) {
        this.lastRefreshTime = j;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    /**
     * Leaving this true blocks every onVisible refresh until an airLive emission clears it.
     */
    public final void setLoading(boolean z) {
        this.loading = z;
    }

    @NotNull
    public final AqiAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Only replaces the field; viewRecycler keeps the adapter set on it in the constructor, while
     * updateContent writes to whatever this field holds.
     */
    public final void setAdapter(@NotNull AqiAdapter aqiAdapter) {
        Intrinsics.checkNotNullParameter(aqiAdapter, "<set-?>");
        this.adapter = aqiAdapter;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }
}
