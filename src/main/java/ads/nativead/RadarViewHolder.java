/*
 * Sets up the radar card in the weather screen. Its title comes from a string resource, and a tap
 * opens MapActivity for the view model's selected location. The tap first asks InterstInstance to
 * show an interstitial, handing it a RadarMapCallback that opens the map. If that call throws, the
 * map is opened directly, and with no selected location the tap does nothing.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.map.MapActivity;

import app.home.WeatherViewModel;
import app.ui.binding.LayoutViewHolderMapBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RadarViewHolder extends WeatherViewHolder {

    @NotNull
    public final Activity activity;

    @NotNull
    public final LayoutViewHolderMapBinding binding;

    public RadarViewHolder(@NotNull LayoutViewHolderMapBinding binding, @NotNull WeatherViewModel viewModel, @NotNull Activity activity) {
        super(binding.getRoot(), viewModel);
        this.binding = binding;
        this.activity = activity;
        binding.title.setText(activity.getResources().getString(R.string.str_radar));
        // The selected location is read at tap time, not when the holder is built, so later
        // selection changes are followed.
        itemView.setOnClickListener(view -> onRadarClick(viewModel, this, view));
    }

    public static final void onRadarClick(WeatherViewModel weatherViewModel, RadarViewHolder radarViewHolder, View view) {
        LocListBean location = weatherViewModel.getSelectedLocation();
        if (location != null) {
            try {
                // Show an interstitial first; the map opens once it is done
                InterstInstance.INSTANCE.showInterstcustom(radarViewHolder.activity, new RadarMapCallback(radarViewHolder, location));
            } catch (Throwable e) {
                e.printStackTrace();
                // Fallback so that a failure in the ad call still opens the map for the same
                // location.
                MapActivity.Companion.start(radarViewHolder.activity, location);
            }
        }
    }

    /**
     * Zero-argument function object. Its invoke opens the map for the location captured when the
     * card was tapped and returns Unit.
     */
    public static final class RadarMapCallback extends Lambda<Unit> implements Function0<Unit> {
        public final RadarViewHolder holder;
        public final LocListBean bean;

        public RadarMapCallback(RadarViewHolder radarViewHolder, LocListBean locListBean) {
            super(0);
            this.holder = radarViewHolder;
            this.bean = locListBean;
        }

        @Override
        public Unit invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }

        public final void doInvoke() {
            MapActivity.Companion.start(this.holder.activity, this.bean);
        }
    }

    @Override
    public void updateContent() {

    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    @NotNull
    public final LayoutViewHolderMapBinding getBinding() {
        return this.binding;
    }
}
