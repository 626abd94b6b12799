/*
 * Shows an air-quality card. The holder stays hidden until the view model's AQI live data delivers
 * a resource with data. At that point onResourceChanged stores the detail in aqiDetail and calls
 * updateContent to fill the views. updateContent turns the detail into five pollutant rows for the
 * nested AqiAdapter and sets the index label, its band background, the gradient gauge, the numeric
 * index and the hazard text. It also attaches two click handlers, and each one tries to show an
 * interstitial through InterstInstance and opens its activity from that call's callback, or opens
 * it directly if the call throws.
 */
package ads.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ExtsKt;
import app.ui.binding.ItemAirBinding;
import app.ui.binding.LayoutViewHolderAirNewBinding;
import app.home.WeatherViewModel;

import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.aqi.AirMoreActivity;
import com.altetix.weather.forecast.live.widget.ui.home.AirInfoActivity;
import com.altetix.weather.forecast.live.widget.views.CustomAqiView;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

import androidx.annotation.DrawableRes;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A WeatherViewHolder whose item view is the binding's root. It keeps the last AQI detail it
 * received so updateContent can redraw from that detail at any time.
 */
public final class AirQualityViewHolder extends WeatherViewHolder {

    @NotNull public final LayoutViewHolderAirNewBinding binding;
    /**
     * Holds the constructor's view model, but the methods here read the inherited viewModel field
     * and not this one.
     */
    @NotNull public final WeatherViewModel viewModel2;
    /**
     * Last AQI detail received. It is null until the first resource with data arrives, and
     * updateContent returns early while it is null.
     */
    @Nullable public AqiDetailBean aqiDetail;
    /**
     * Used both to show the interstitial and to start AirInfoActivity.
     */
    @NotNull public final Activity activity;

    /**
     * Created before the observer is registered and set on the recycler at the end of the
     * constructor. updateContent refills it with rows on every redraw.
     */
    @NotNull public AqiAdapter adapter;

    public AirQualityViewHolder(@NotNull LayoutViewHolderAirNewBinding binding, @NotNull WeatherViewModel viewModel, @NotNull Activity activity) {
        super(binding.rootView, viewModel);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.binding = binding;
        this.viewModel2 = viewModel;
        this.activity = activity;
        this.adapter = new AqiAdapter();

        // stays hidden until the first AQI data arrives
        hide();

        // The view model's lastLocationData serves as the lifecycle owner for the AQI observer. If
        // it is null, no observer is added and the card never leaves its hidden state.
        LifecycleOwner lastLocationData1 = this.viewModel.lastLocationData;
        if (lastLocationData1 != null) {
            this.viewModel.aqiLive.observe(lastLocationData1, resource -> onResourceChanged(this, resource));
        }
        binding.recycler.setAdapter(this.adapter);

    }


    /**
     * Maps an index to one of six band backgrounds, with inclusive upper bounds at 50, 100, 150,
     * 200 and 300. For example, 100 gives level 2, 101 gives level 3, and anything above 300 gives
     * level 6.
     */
    @DrawableRes
    private final int airLevelDrawable(double airAqi) {
        return airAqi <= (double) 50 ? com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_1 : airAqi <= (double) 100 ? com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_2 : airAqi <= (double) 150 ? com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_3 : airAqi <= (double) 200 ? com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_4 : airAqi <= (double) 300 ? com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_5 : com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_6;
    }

    /**
     * Uses the same six bands as airLevelDrawable but takes an int and returns an icon, so 300
     * gives level 5 and 301 gives level 6.
     */
    @DrawableRes
    private final int airLevelIcon(int airAqi) {
        return airAqi <= 50 ? com.altetix.weather.forecast.live.widget.R.mipmap.icon_air_level_1 : airAqi <= 100 ? com.altetix.weather.forecast.live.widget.R.mipmap.icon_air_level_2 : airAqi <= 150 ? com.altetix.weather.forecast.live.widget.R.mipmap.icon_air_level_3 : airAqi <= 200 ? com.altetix.weather.forecast.live.widget.R.mipmap.icon_air_level_4 : airAqi <= 300 ? com.altetix.weather.forecast.live.widget.R.mipmap.icon_air_level_5 : com.altetix.weather.forecast.live.widget.R.mipmap.icon_air_level_6;
    }

    /**
     * Observer body, written as a static method that takes the holder as a parameter. A resource
     * without data is ignored, so the card keeps its last content. Otherwise the card is shown if
     * hidden, the detail is stored, and the card is redrawn; the store must come before
     * updateContent because that method reads the field.
     */
    public static final void onResourceChanged(AirQualityViewHolder this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource.getData() != null) {
            if (!this$0.isShowing()) {
                this$0.show();
            }
            this$0.aqiDetail = (AqiDetailBean) resource.getData();
            this$0.updateContent();
        }
    }



    /**
     * Draws nothing before the first index comes. Precondition: its data, every listed pollutant
     * and each concentration are non-null. If any is missing, this throws before the adapter or
     * any view is touched, so nothing from this call is shown.
     */
    @Override
    public void updateContent() {
        // Read once into a local so the null check and every later read use the same detail.
        AqiDetailBean aqidata = this.aqiDetail;
        if (aqidata == null) {
            return;
        }

        View root = this.itemView;

        AqiAdapter aqiadapter = this.adapter;
        // Rows go in display order: PM10, PM2.5, CO, NO2, SO2. Each row pairs a localized name
        // with its concentration narrowed to float.
        List list = new ArrayList();
        String string1 = root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityPM10);
        AqiDetailBean.DataBean data = aqidata.getData();
        Intrinsics.checkNotNull(data);
        AqiDetailBean.DataBean.PollutantsBean pM10 = data.getPM10();
        Intrinsics.checkNotNull(pM10);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration = pM10.getConcentration();
        Intrinsics.checkNotNull(concentration);
        Float valueOf = (float) concentration.getValue();
        list.add(new Pair(string1, valueOf));


        String string2 = root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityPM25);
        AqiDetailBean.DataBean data2 = aqidata.getData();
        Intrinsics.checkNotNull(data2);
        AqiDetailBean.DataBean.PollutantsBean pM25 = data2.getPM2_5();
        Intrinsics.checkNotNull(pM25);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration2 = pM25.getConcentration();
        Intrinsics.checkNotNull(concentration2);
        Float valueOf2 = (float) concentration2.getValue();
        list.add(new Pair(string2, valueOf2));


        String string3 = root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityCO);
        AqiDetailBean.DataBean data3 = aqidata.getData();
        Intrinsics.checkNotNull(data3);
        AqiDetailBean.DataBean.PollutantsBean cO = data3.getCO();
        Intrinsics.checkNotNull(cO);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration3 = cO.getConcentration();
        Intrinsics.checkNotNull(concentration3);
        Float valueOf3 = (float) concentration3.getValue();
        list.add(new Pair(string3, valueOf3));


        String string4 = root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualityNO2);
        AqiDetailBean.DataBean data4 = aqidata.getData();
        Intrinsics.checkNotNull(data4);
        AqiDetailBean.DataBean.PollutantsBean nO2 = data4.getNO2();
        Intrinsics.checkNotNull(nO2);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration4 = nO2.getConcentration();
        Intrinsics.checkNotNull(concentration4);
        Float valueOf4 = (float) concentration4.getValue();
        list.add(new Pair(string4, valueOf4));

        String string5 = root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_AirQualitySO2);
        AqiDetailBean.DataBean data5 = aqidata.getData();
        Intrinsics.checkNotNull(data5);
        AqiDetailBean.DataBean.PollutantsBean sO2 = data5.getSO2();
        Intrinsics.checkNotNull(sO2);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration5 = sO2.getConcentration();
        Intrinsics.checkNotNull(concentration5);
        Float valueOf5 = (float) concentration5.getValue();
        list.add(new Pair(string5, valueOf5));

        // The adapter keeps this list as given and rebinds every row.
        aqiadapter.setItems(list);


        TextView textView = this.binding.des;
        AqiDetailBean.DataBean data6 = aqidata.getData();
        Intrinsics.checkNotNull(data6);
        // The index is truncated to int for the label and its background, so 120.7 becomes 120.
        int overallPlumeLabsIndex = (int) data6.getOverallPlumeLabsIndex();
        // Label bands by truncated index are 0–50 Good, 51–100 Moderate, 101–150 unhealthy for
        // sensitive groups, 151–200 unhealthy, 201–300 very unhealthy, and hazardous above that.
        // For example, 120.7 truncates to 120 and falls in the sensitive band.
        textView.setText((overallPlumeLabsIndex < 0 || overallPlumeLabsIndex >= 51) ? (51 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 101) ? root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_Moderate) : (101 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 151) ? root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_unhealthy_sensitive) : (151 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 201) ? root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_unhealthy) : (201 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 301) ? root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_very_un_helath) : root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_haz_hazardous) : root.getContext().getString(com.altetix.weather.forecast.live.widget.R.string.str_info_Good));


        CustomAqiView customAqiView = this.binding.gradientView;
        AqiDetailBean.DataBean data7 = aqidata.getData();
        Intrinsics.checkNotNull(data7);
        // The gauge takes the index as a fraction of 500, so 250 fills it halfway and any value
        // above 500 gives a fraction above 1.
        customAqiView.setPercentProgressValue((float) data7.getOverallPlumeLabsIndex() / 500.0f);

        AppCompatTextView appCompatTextView = this.binding.des;
        AqiDetailBean.DataBean data8 = aqidata.getData();
        Intrinsics.checkNotNull(data8);
        // The same view takes its band color from the same truncated index as its label.
        appCompatTextView.setBackgroundResource(airLevelDrawable(overallPlumeLabsIndex));
        TextView textView2 = this.binding.air;
        AqiDetailBean.DataBean data9 = aqidata.getData();
        Intrinsics.checkNotNull(data9);
        // Unlike the label and its background, the number shown is the untruncated index as
        // String.valueOf prints it.
        textView2.setText(String.valueOf(data9.getOverallPlumeLabsIndex()));
        TextView textView3 = this.binding.desLong;
        AqiDetailBean.DataBean data10 = aqidata.getData();
        Intrinsics.checkNotNull(data10);
        textView3.setText(data10.getHazardStatement());

        CustomLineTextView customLineTextView = this.binding.headerMore;

        Intrinsics.checkNotNullExpressionValue(customLineTextView, "tvHeaderMore");
        // Both handlers are built anew on each update. This one keeps the root view so it can take
        // the context for starting AirMoreActivity from it.
        final AirMoreClickHandler transform = new AirMoreClickHandler(root);
        // 0L with mask 1: the default click delay is used
        ExtsKt.setOnClickDelayListener$default(customLineTextView, 0L, transform, 1, null);

        AppCompatImageView appCompatImageView = this.binding.about;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivAbout");
        // This handler keeps no state and starts AirInfoActivity from the holder's activity.
        final AirInfoClickHandler transform2 = new AirInfoClickHandler();
        ExtsKt.setOnClickDelayListener$default(appCompatImageView, 0L, transform2, 1, null);
    }
    /**
     * Click action for the More link, typed as Function0 so setOnClickDelayListener can call it.
     * invoke delegates to invoke_2 and returns Unit.
     */
    private final class AirMoreClickHandler extends Lambda implements Function0 {
        final View root;

        AirMoreClickHandler(View root) {
            super(0);
            this.root = root;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            // The selected location is read when the click happens, not when the card is bound.
            // With no location selected, the click does nothing.
            LocListBean selectedLocation = AirQualityViewHolder.this.viewModel.getSelectedLocation();
            if (selectedLocation != null) {
                final View view = root;
                try {
                    // AirMoreActivity opens from the callback passed here, so InterstInstance
                    // decides when it runs.
                    InterstInstance.INSTANCE.showInterstcustom(AirQualityViewHolder.this.activity, new Function0() {

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke_2() {
                            AirMoreActivity.Companion companion2 = AirMoreActivity.Companion;
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            companion2.start(context, selectedLocation);
                        }
                    });
                } catch (Throwable e) {
                    // If the interstitial call throws, the trace is printed and the activity opens
                    // directly so the click still navigates.
                    e.printStackTrace();
                    AirMoreActivity.Companion companion2 = AirMoreActivity.Companion;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    companion2.start(context, selectedLocation);
                }
            }
        }
    };

    /**
     * Click action for the info icon. It follows the same interstitial-then-open pattern as the
     * More handler but has no location check.
     */
    private final class AirInfoClickHandler extends Lambda implements Function0 {
        AirInfoClickHandler() {
            super(0);
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            try {
                InterstInstance.INSTANCE.showInterstcustom(AirQualityViewHolder.this.activity, new Function0() {

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        AirInfoActivity.Companion.start(AirQualityViewHolder.this.activity);
                    }
                });
            } catch (Throwable e) {
                // Same fallback as the More handler: a throwing interstitial call still opens
                // AirInfoActivity.
                e.printStackTrace();
                AirInfoActivity.Companion.start(AirQualityViewHolder.this.activity);
            }
        }
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @NotNull
    public final AqiAdapter getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final LayoutViewHolderAirNewBinding getBinding() {
        return binding;
    }

    @Nullable
    public final AqiDetailBean getAqiDetail() {
        return this.aqiDetail;
    }

    @NotNull
    public final WeatherViewModel getViewModel2() {
        return this.viewModel2;
    }

    public final void setAdapter(@NotNull AqiAdapter aqiadapter) {
        Intrinsics.checkNotNullParameter(aqiadapter, "<set-?>");
        this.adapter = aqiadapter;
    }

    /**
     * Setting the detail does not redraw the card; updateContent must be called for the views to
     * change.
     */
    public final void setAqiDetail(@Nullable AqiDetailBean aqidetailbean) {
        this.aqiDetail = aqidetailbean;
    }

    /**
     * Recycler adapter for the pollutant rows, where each row is a name paired with a float
     * concentration.
     */
    @SourceDebugExtension("SMAP\nAirNewViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AirNewViewHolder.kt\ncom/altetix/weather/forecast/live/widget/ui/home/weather/holder/AirNewViewHolder$AqiAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,222:1\n1#2:223\n*E\n")
    public static final class AqiAdapter extends RecyclerView.Adapter<AqiAdapter.AqiItemViewHolder> {

        /**
         * Starts as the shared empty list, so the recycler shows no rows until setItems is called.
         */
        @NotNull
        public List<Pair<String, Float>> items = (List) EmptyList.INSTANCE;

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @NotNull
        public final List<Pair<String, Float>> getItems() {
            return this.items;
        }

        @Override
        public void onBindViewHolder(@NotNull AqiItemViewHolder holder, int i) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Pair item = this.items.get(i);
            holder.binding.title.setText((CharSequence) item.getFirst());
            TextView textView = holder.binding.value;
            // The value is rounded to the nearest int, and a rounded 0 is shown as N. So 0.4 reads
            // N and 12.6 reads 13.
            int rounded = MathKt.roundToInt(((Number) item.getSecond()).floatValue());
            textView.setText(rounded == 0 ? "N" : String.valueOf(rounded));
            // Bar colour uses the unrounded value with inclusive upper bounds: 50.0 is level 1 and
            // 50.3 is level 2. Anything above 300, or outside every listed band, gets level 6.
            float floatValue = ((Number) item.getSecond()).floatValue();
            if (0.0f <= floatValue && floatValue <= 50.0f) {
                holder.binding.colorBar.setBackgroundResource(com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_1);
            } else if (50.0f < floatValue && floatValue <= 100.0f) {
                holder.binding.colorBar.setBackgroundResource(com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_2);
            } else if (100.0f < floatValue && floatValue <= 150.0f) {
                holder.binding.colorBar.setBackgroundResource(com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_3);
            } else if (150.0f < floatValue && floatValue <= 200.0f) {
                holder.binding.colorBar.setBackgroundResource(com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_4);
            } else if (200.0f < floatValue && floatValue <= 300.0f) {
                holder.binding.colorBar.setBackgroundResource(com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_5);
            } else {
                holder.binding.colorBar.setBackgroundResource(com.altetix.weather.forecast.live.widget.R.drawable.drawable_air_leve_6);
            }
        }

        @Override
        @NotNull
        public AqiItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            ItemAirBinding inflate = ItemAirBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new AqiItemViewHolder(inflate);
        }


        /**
         * Keeps the given list by reference and refreshes all rows at once, with no diffing.
         */
        public final void setItems(@NotNull List<Pair<String, Float>> value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.items = value;
            notifyDataSetChanged();
        }

        public static final class AqiItemViewHolder extends RecyclerView.ViewHolder {

            @NotNull
            public final ItemAirBinding binding;

            public AqiItemViewHolder(@NotNull ItemAirBinding adapterbinding) {
                super(adapterbinding.rootView);
                this.binding = adapterbinding;
            }

            @NotNull
            public final ItemAirBinding getBinding() {
                return this.binding;
            }
        }
    }
}
