/*
 * RxJava four-way combiner that builds a DataHomeList and takes its sources in the order current,
 * hourly, daily, location. This differs from the location-first order of WidgetWorkUpdateFunction,
 * and a source in the wrong position throws ClassCastException.
 */
package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import com.altetix.weather.forecast.live.widget.model.DataHomeList;

import java.util.List;

import io.reactivex.functions.Function4;

public final class WidgetWorkRefreshFunction implements Function4 {
    public WidgetWorkRefreshFunction() {
    }

    @Override
    public final Object apply(Object current, Object hourly, Object daily, Object location) {
        return new DataHomeList((TodayBean) current, (List) hourly, (DayDetailBean) daily, (LocListBean) location);
    }

    public WidgetWorkRefreshFunction(int ignored) {
    }
}
