/*
 * Serves as a four-argument RxJava combiner that turns current conditions, an hourly list, a daily
 * forecast and a location, given as untyped values, into one DataHomeList.
 */
package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import com.altetix.weather.forecast.live.widget.model.DataHomeList;

import java.util.List;

import io.reactivex.functions.Function4;

/**
 * Casts four untyped arguments to the weather beans and builds the DataHomeList of them.
 */
public final class DataUpdateFunction implements Function4 {
    public DataUpdateFunction() {}

    @Override
    public final Object apply(Object current, Object hourly, Object daily, Object location) {
        TodayBean today = (TodayBean)current;
        List hourList = (List)hourly;
        DayDetailBean dayDetail = (DayDetailBean)daily;
        return new DataHomeList(today, hourList, dayDetail, (LocListBean)location);
    }

    public DataUpdateFunction(int ignored) {}
}
