package ads.nativead;

import android.view.View;

import androidx.annotation.CallSuper;

import kotlin.jvm.internal.Intrinsics;

import app.base.LifeHolder;

import org.jetbrains.annotations.NotNull;

public class WeatherFooterHolder extends LifeHolder {
    public WeatherFooterHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    @CallSuper
    public void onBind() {
        super.onBind();
    }

    /**
     * Nothing to clear: this holder keeps no state of its own between binds.
     */
    public final void reset() {

    }

    // The ad cards show their row once an ad is bound and hide it when there is none.
    public final void showAd() {
        this.itemView.setVisibility(View.VISIBLE);
    }

    public final void hideAd() {
        this.itemView.setVisibility(View.GONE);
    }

}
