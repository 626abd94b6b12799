package com.altetix.weather.forecast.live.widget.util;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.common.WeatherDao;

import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiForecastBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

/**
 * The app's Room database "WDataInfoDataBase.db": saved cities and the cached answers of the data
 * API, one table per model. Version 3 is the schema WeatherMigration2To3 migrates to.
 */
@Database(
        entities = {CityBean.class, LocListBean.class, TodayBean.class, DayDetailBean.class,
                HourListBean.class, AqiDetailBean.class, AqiForecastBean.class},
        version = 3,
        exportSchema = false)
public abstract class DataDb extends RoomDatabase {

    public abstract WeatherDao weatherDao();
}
