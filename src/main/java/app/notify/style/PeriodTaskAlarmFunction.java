package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.service.PeriodTaskWorker;

import ra.c_2;

public final class PeriodTaskAlarmFunction implements c_2 {
    public PeriodTaskAlarmFunction() {
    }

    /**
     * Arguments are cast as location, then alarm. Swapping them throws ClassCastException.
     */
    @Override
    public final Object apply(Object location, Object alarm) {
        return PeriodTaskWorker.combineLocationAlarm((LocListBean) location, (AlarmModel) alarm);
    }

    public PeriodTaskAlarmFunction(int ignored) {
    }
}
