/*
 * RxJava three-way combiner that bundles location, current conditions and daily forecast into a
 * kotlin Triple in that same order. The sources must be combined in that order, or the casts throw
 * ClassCastException.
 */
package app.notify.style;

import kotlin.Triple;

import io.reactivex.functions.Function3;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

public final class PushNotifyFunction implements Function3 {
    public PushNotifyFunction() {
    }

    @Override
    public final Object apply(Object location, Object current, Object daily) {
        return new Triple<>((LocListBean) location, (TodayBean) current, (DayDetailBean) daily);
    }

    public PushNotifyFunction(int ignored) {
    }
}
