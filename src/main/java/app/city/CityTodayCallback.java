package app.city;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import app.base.ConstantData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * The type City today callback.
 */
public final class CityTodayCallback extends Lambda implements Function1 {

    public final CityManagerViewModel viewModel;
    public final CityBean bean;

    /**
     * Instantiates a new City today callback.
     *
     * @param viewModel the view model
     * @param bean      the bean
     */
    public CityTodayCallback(CityManagerViewModel viewModel, CityBean bean) {
        super(1);
        this.viewModel = viewModel;
        this.bean = bean;
    }

    /**
     * Every result with data publishes the cache, so the map holds each city that has answered,
     * whatever order they answer in.
     */
    public final void onCityTodayLoaded(Resource<TodayBean> resource) {
        TodayBean todayBean = resource.getData();
        if (todayBean != null) {
            // Keyed by city key, so a later result for the same key overwrites the earlier one.
            viewModel.getTodayCache().put(bean.getKey(), resource.getData());
            ConstantData.INSTANCE.setTodayMap(viewModel.getTodayCache());
        }
    }

    @Override
    public Object invoke(Object p0) {
        onCityTodayLoaded((Resource) p0);
        return Unit.INSTANCE;
    }
}
