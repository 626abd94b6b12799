package airquality;

import android.content.Context;
import android.view.View;

import com.altetix.weather.forecast.live.widget.ui.home.AirInfoActivity;

import tc.l0_2;
import tc.n0_2;

import ub.s2_2;

/**
 * 打开详情
 */
public final class OpenAirInfoAction extends n0_2 implements sc.a_2 {
    /**
     * Used only for its context when starting the air info screen.
     */
    public final View view;

    public OpenAirInfoAction(View view) {
        super(0);
        this.view = view;
    }

    /**
     * Click callback that starts AirInfoActivity from the stored view's context.
     */
    @Override
    public Object invoke() {
        openAirInfo();
        return s2_2.a;
    }

    public final void openAirInfo() {
        AirInfoActivity.Launcher volume = AirInfoActivity.Companion;
        Context context = view.getContext();
        l0_2.o(context, "getContext(...)");
        volume.start(context);
    }
}
