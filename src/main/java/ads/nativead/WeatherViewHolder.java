/*
 * Base for home-screen weather cards. It keeps the view model, the temperature unit and the
 * visibility, loading and pending flags, and routes redraws through refresh, which calls the
 * subclass's updateContent whenever shouldUpdate allows it. On construction it reads the current
 * temperature unit. When the view model's lastLocationData gives a lifecycle owner, it also
 * observes unit changes, redrawing only a visible card whose stored unit differs. onResume replays
 * a redraw when pending is set.
 */
package ads.nativead;

import androidx.annotation.CallSuper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.base.LifeHolder;

import app.home.WeatherViewModel;

import app.prefs.AppSettings;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class WeatherViewHolder extends LifeHolder {
    /**
     * Marks a deferred redraw: onResume redraws and clears it, and refresh clears it when
     * shouldUpdate declines.
     */
    public boolean pending;

    public boolean visible;
    @NotNull
    public WeatherViewModel viewModel;
    /**
     * 0 means Celsius (see isCelsius); every other value counts as non-Celsius.
     */
    public int tempUnit;
    public WeatherViewHolder(@NotNull View view, @NotNull WeatherViewModel viewModel) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.tempUnit = AppSettings.INSTANCE.getTempUnit();
        WeatherViewModel weatherViewModel = this.viewModel;
        LifecycleOwner owner = weatherViewModel.lastLocationData;
        // Without an owner no observer is registered, so the card keeps the unit read just above.
        if (owner != null) {
            weatherViewModel.getClass();
            AppSettings.INSTANCE.getTempUnitLiveData().observe(owner, unit -> onTempUnitChanged(this, (int) unit));
        }
    }

    public static final void onTempUnitChanged(WeatherViewHolder weatherViewModel, int i) {
        Intrinsics.checkNotNullParameter(weatherViewModel, "this$0");
        // Example: stored unit 0, new value 1, card visible: the unit becomes 1 and the card
        // redraws. If the card is hidden, the stored unit stays 0, so a later switch back to 0
        // causes no redraw.
        if (weatherViewModel.isVisible() && weatherViewModel.tempUnit != i) {
            weatherViewModel.tempUnit = i;
            weatherViewModel.refresh();
        }
    }

    public abstract void updateContent();

    public final void refresh() {
        if (shouldUpdate()) {
            updateContent();
        } else {
            this.pending = false;
        }
    }

    public final void setViewModel(@NotNull WeatherViewModel weatherViewModel) {
        Intrinsics.checkNotNullParameter(weatherViewModel, "<set-?>");
        this.viewModel = weatherViewModel;
    }

    /**
     * Subclasses override this to block redraws; the default lets every refresh through.
     */
    public boolean shouldUpdate() {
        return true;
    }

    @Override 
    @CallSuper
    public void onResume() {
        super.onResume();
        if (this.pending) {
            refresh();
            this.pending = false;
        }
    }


    @Override 
    @CallSuper
    public void onPause() {
        super.onPause();
    }

    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean loaded;

    public final boolean isLoaded() {
        return this.loaded;
    }

    // The card's first data has come: it is shown from now on.
    public final void load() {
        this.loaded = true;
        show();
    }

    public final boolean isShowing() {
        return this.itemView.getVisibility() == View.VISIBLE;
    }

    public final void show() {
        this.itemView.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.itemView.setVisibility(View.GONE);
    }

    public final int getTempUnit() {
        return this.tempUnit;
    }

    @NotNull
    public final WeatherViewModel getViewModel() {
        return this.viewModel;
    }

    public final boolean isCelsius() {
        return this.tempUnit == 0;
    }


}
