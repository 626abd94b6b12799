package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import java.util.List;

import ra.i_2;

public final class WidgetWorkRefreshFunction implements i_2 {
    public WidgetWorkRefreshFunction() {
    }

    /**
     * Unlike WidgetWorkUpdateFunction, current comes first and location last. The wrong order
     * throws ClassCastException.
     */
    @Override
    public final Object a(Object current, Object hourly, Object daily, Object location) {
        return WidgetUpdateWork.wrapModels((TodayBean) current, (List) hourly, (DayDetailBean) daily, (LocListBean) location);
    }

    public WidgetWorkRefreshFunction(int ignored) {
    }
}
