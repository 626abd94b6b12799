package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import java.util.List;

import ra.i_2;

public final class WidgetWorkUpdateFunction implements i_2 {
    public WidgetWorkUpdateFunction() {
    }

    /**
     * Arguments are cast in the order location, current, hourly, daily. A caller passing them in
     * another order gets a ClassCastException.
     */
    @Override
    public final Object a(Object location, Object current, Object hourly, Object daily) {
        return WidgetUpdateWork.wrapLocationModels((LocListBean) location, (TodayBean) current, (List) hourly, (DayDetailBean) daily);
    }

    public WidgetWorkUpdateFunction(int ignored) {
    }
}
