/*
 * RxJava four-way combiner for DataHomeList that expects the location source first, then current,
 * hourly and daily. It reorders them into the constructor's current, hourly, daily, location
 * order, and a misplaced source fails its cast.
 */
package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import com.altetix.weather.forecast.live.widget.model.DataHomeList;

import java.util.List;

import io.reactivex.functions.Function4;

public final class WidgetWorkUpdateFunction implements Function4 {
    public WidgetWorkUpdateFunction() {
    }

    @Override
    public final Object apply(Object location, Object current, Object hourly, Object daily) {
        return new DataHomeList((TodayBean) current, (List) hourly, (DayDetailBean) daily, (LocListBean) location);
    }

    public WidgetWorkUpdateFunction(int ignored) {
    }
}
