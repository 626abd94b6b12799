package ads.nativead;

import android.view.View;

import f.CallSuper;

import tc.Intrinsics;

import app.base.LifeHolder;

import wf.NotNull;

public class WeatherFooterHolder extends LifeHolder {
    public WeatherFooterHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super(view);
        initViews();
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

}
