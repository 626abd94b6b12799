package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

public final class PushNotifyFunction implements ra.h_2 {
    public PushNotifyFunction() {
    }

    /**
     * Takes three values: location, current and daily, with no hourly list. They are cast in that
     * order.
     */
    @Override
    public final Object a(Object location, Object current, Object daily) {
        return PushNotifyWorker.combineWeatherData((LocListBean) location, (TodayBean) current, (DayDetailBean) daily);
    }

    public PushNotifyFunction(int ignored) {
    }
}
