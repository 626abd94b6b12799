/*
 * Click callback that starts the air info screen from the context of the view it was built with;
 * invoke runs it and returns Unit to fit Kotlin's no-argument function type.
 */
package airquality;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.View;

import com.altetix.weather.forecast.live.widget.ui.home.AirInfoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 打开详情
 */
public final class OpenAirInfoAction extends Lambda implements Function0 {
    public final View view;

    public OpenAirInfoAction(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        openAirInfo();
        return Unit.INSTANCE;
    }

    public final void openAirInfo() {
        AirInfoActivity.Companion volume = AirInfoActivity.Companion;
        // checkNotNullExpressionValue throws if the view's getContext returns null.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        volume.start(context);
    }
}
