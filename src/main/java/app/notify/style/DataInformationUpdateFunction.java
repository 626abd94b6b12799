package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import java.util.List;

import ra.i_2;

public final class DataInformationUpdateFunction implements i_2 {
    public DataInformationUpdateFunction() {
    }

    /**
     * Casts in the order location, current, hourly, daily and forwards to homeListFromLocation,
     * not homeListFromLocationModel.
     */
    @Override
    public final Object a(Object location, Object current, Object hourly, Object daily) {
        return DataInformationUpdateWorker.homeListFromLocation((LocListBean) location, (TodayBean) current, (List) hourly, (DayDetailBean) daily);
    }

    public DataInformationUpdateFunction(int ignored) {
    }
}
