/*
 * RxJava two-way combiner that pairs a location with an alarm into
 * PeriodTaskWorker.AlarmWithLocation. The location source must come first, because the first
 * argument is cast to LocListBean and the second to AlarmModel, and a mismatch throws
 * ClassCastException.
 */
package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import io.reactivex.functions.BiFunction;

public final class PeriodTaskAlarmFunction implements BiFunction {
    public PeriodTaskAlarmFunction() {
    }

    @Override
    public final Object apply(Object location, Object alarm) {
        return new PeriodTaskWorker.AlarmWithLocation((AlarmModel) alarm, (LocListBean) location);
    }

    public PeriodTaskAlarmFunction(int ignored) {
    }
}
