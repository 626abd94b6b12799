package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import java.util.List;

import ra.i_2;

public final class DataInformationRefreshFunction implements i_2 {
    public DataInformationRefreshFunction() {
    }

    /**
     * Casts in the order location, current, hourly, daily and forwards to
     * homeListFromLocationModel, not homeListFromLocation.
     */
    @Override
    public final Object a(Object location, Object current, Object hourly, Object daily) {
        return DataInformationUpdateWorker.homeListFromLocationModel((LocListBean) location, (TodayBean) current, (List) hourly, (DayDetailBean) daily);
    }

    public DataInformationRefreshFunction(int ignored) {
    }
}
