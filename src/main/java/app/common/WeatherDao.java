/*
 * Room data access object for cached weather data keyed by location key and language, covering the
 * city, location, today, day, hour, AQI detail and AQI forecast tables. Room generates the
 * abstract methods as inserts that replace conflicting rows, as deletes, and as queries that
 * return a Flowable of matching rows. Each observe method wraps a query: it takes only the first
 * list the query emits and keeps it only if NonEmptyCollectionPredicate accepts it. Except for the
 * hour list, it then maps that list to its first element through a mapper singleton and a static
 * unwrap helper. observeCities alone passes the live query through unchanged.
 */
package app.common;

import kotlin.collections.CollectionsKt;
import androidx.room.Dao;
import androidx.room.Query;

import androidx.room.Insert;
import androidx.room.Delete;

import com.altetix.weather.forecast.live.widget.loc.FunctionInvokeKt;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiForecastBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import app.rx.schedulers.NonEmptyCollectionPredicate;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Dao
public abstract class WeatherDao {

    // 将映射函数应用到查询结果上
    public static final TodayBean unwrapToday(Function1 function, Object value) {
        return (TodayBean) FunctionInvokeKt.invokeChecked(function, "$tmp0", value, "p0", value);
    }

    public static final AqiDetailBean unwrapAqiDetail(Function1 function, Object value) {
        return (AqiDetailBean) FunctionInvokeKt.invokeChecked(function, "$tmp0", value, "p0", value);
    }

    public static final AqiForecastBean unwrapAqiForecast(Function1 function, Object value) {
        return (AqiForecastBean) FunctionInvokeKt.invokeChecked(function, "$tmp0", value, "p0", value);
    }

    public static final DayDetailBean unwrapDayDetail(Function1 function, Object value) {
        return (DayDetailBean) FunctionInvokeKt.invokeChecked(function, "$tmp0", value, "p0", value);
    }

    public static final CityBean unwrapCity(Function1 function, Object value) {
        return (CityBean) FunctionInvokeKt.invokeChecked(function, "$tmp0", value, "p0", value);
    }

    public static final LocListBean unwrapLocList(Function1 function, Object value) {
        return (LocListBean) FunctionInvokeKt.invokeChecked(function, "$tmp0", value, "p0", value);
    }

    /**
     * 获取当前天气信息
     *
     * @param locationKey 地点标识
     * @param languageCode 语言代码
     * @param metricUnit 对应 details 字段
     * @return 当前天气数据流，变更时自动更新
     */
    @NotNull
    public final Observable<TodayBean> observeToday(
            @NotNull String locationKey,
            @NotNull String languageCode,
            boolean metricUnit) {
        // elementAt(0, empty list) turns the Flowable into a Single of its first emission. The
        // result therefore emits at most once and completes instead of following later table
        // changes. If the Flowable completes without emitting, the empty default goes on to the
        // filter.
        Observable firstOrDefault = this.queryToday(locationKey, languageCode, metricUnit)
                .elementAt(0L, new ArrayList<>())
                .toObservable()
                .filter(NonEmptyCollectionPredicate.INSTANCE);
        // A list the predicate rejects ends the stream with no item. An accepted list yields its
        // first row, and an empty list reaching the mapper would make get(0) throw
        // IndexOutOfBoundsException.
        return (Observable) firstOrDefault.map(value -> unwrapToday(FirstTodayMapper.INSTANCE, value));
    }

    /**
     * 获取空气质量详情
     *
     * @param locationKey 地点标识
     * @param languageCode 语言代码
     * @return 空气质量详细数据流，变更时自动更新
     */
    @NotNull
    public final Observable<AqiDetailBean> observeAqiDetail(
            @NotNull String locationKey,
            @NotNull String languageCode
    ) {
        // Uses the same first-emission, filter and first-row chain as observeToday, applied to the
        // aqi table.
        Observable firstOrDefault = this.queryAqiDetail(locationKey, languageCode)
                .elementAt(0L, new ArrayList<>())
                .toObservable()
                .filter(NonEmptyCollectionPredicate.INSTANCE);
        return (Observable) firstOrDefault.map(value -> unwrapAqiDetail(FirstAqiDetailMapper.INSTANCE, value));
    }

    /**
     * 获取每日空气质量预测
     *
     * @param locationKey 地点标识
     * @param languageCode 语言代码
     * @return 空气质量预测数据流，变更时自动更新
     */
    @NotNull
    public final Observable<AqiForecastBean> observeAqiForecast(
            @NotNull String locationKey,
            @NotNull String languageCode
    ) {
        // Uses the same chain on the aqilist table, which AqiTableMigration creates.
        Observable firstOrDefault = this.queryAqiForecast(locationKey, languageCode)
                .elementAt(0L, new ArrayList<>())
                .toObservable()
                .filter(NonEmptyCollectionPredicate.INSTANCE);
        return (Observable) firstOrDefault.map(value -> unwrapAqiForecast(
                FirstAqiForecastMapper.INSTANCE, value));
    }

    /**
     * 获取每日天气详情预测
     *
     * @param locationKey 地点标识
     * @param metricUnit 对应 details 字段
     * @param formatType 对应 num 字段
     * @param languageCode 语言代码
     * @return 每日天气详情数据流，变更时自动更新
     */
    @NotNull
    public final Observable<DayDetailBean> observeDayDetail(
            @NotNull String locationKey,
            boolean metricUnit,
            int formatType,
            @NotNull String languageCode
    ) {
        // metricUnit binds to the details column (true as 1) and formatType to num, so only rows
        // stored with both values match. For example, a call with formatType 5 returns nothing if
        // the rows were saved with num 7.
        Observable<List<DayDetailBean>> firstOrDefault = this
                .queryDayDetail(locationKey, metricUnit, formatType, languageCode)
                .elementAt(0L, new ArrayList<>())
                .toObservable()
                .filter(NonEmptyCollectionPredicate.INSTANCE);
        return firstOrDefault.map(value -> unwrapDayDetail(FirstDayDetailMapper.INSTANCE, value));
    }

    /**
     * 获取小时预测列表
     *
     * @param locationKey 地点标识
     * @param listSize 对应 groupNum 字段
     * @param languageCode 语言代码
     * @param metricUnit 对应 isDetail 字段
     * @return 小时预测数据流，变更时自动更新
     */
    @NotNull
    public final Observable<List<HourListBean>> observeHourList(
            @NotNull String locationKey,
            int listSize,
            @NotNull String languageCode,
            boolean metricUnit
    ) {
        // Returns the whole list rather than one row, ordered by the position column. listSize
        // must equal the stored groupNum, and metricUnit the stored isDetail flag.
        return this.queryHourList(locationKey, listSize, languageCode, metricUnit)
                .elementAt(0L, new ArrayList<>())
                .toObservable()
                .filter(NonEmptyCollectionPredicate.INSTANCE);
    }

    /**
     * 获取地点城市信息
     *
     * @param locationKey 地点标识
     * @return 城市信息数据流，变更时自动更新
     */
    @NotNull
    public final Observable<CityBean> observeCity(@NotNull String locationKey) {
        // Looks up by location key alone, with no language filter, and yields the first matching
        // city.
        Observable<List<CityBean>> firstOrDefault = this.queryCities(locationKey)
                .elementAt(0L, new ArrayList<>())
                .toObservable()
                .filter(NonEmptyCollectionPredicate.INSTANCE);
        return firstOrDefault.map(value -> unwrapCity(FirstCityMapper.INSTANCE, value));
    }

    /**
     * 获取地点详细信息
     *
     * @param locationKey 地点标识
     * @param languageCode 语言代码
     * @return 地点信息数据流，变更时自动更新
     */
    @NotNull
    public final Observable<LocListBean> observeLocation(
            @NotNull String locationKey,
            @NotNull String languageCode
    ) {
        // Yields the first location row for the key and language. FirstLocListMapper uses first(),
        // which throws NoSuchElementException on an empty list.
        Observable firstOrDefault = this.queryLocList(locationKey, languageCode)
                .elementAt(0L, new ArrayList<>())
                .toObservable()
                .filter(NonEmptyCollectionPredicate.INSTANCE);
        return (Observable) firstOrDefault.map(value -> unwrapLocList(FirstLocListMapper.INSTANCE, value));
    }

    /**
     * 获取所有城市列表
     *
     * @return 所有城市数据流，变更时自动更新
     */
    @NotNull
    public final Observable<List<CityBean>> observeCities() {
        // Unlike the other observe methods, this keeps the Flowable's repeated emissions, so
        // subscribers get a new full list each time Room sees the Citys table change.
        return this.queryAllCities().toObservable();
    }

    /**
     * onConflict 1 is OnConflictStrategy.REPLACE: a row whose primary key already exists is
     * deleted and the new one is inserted. Every insert in this DAO uses the same rule.
     */
    @Insert(onConflict = 1)
    public abstract void insertCities(@NotNull CityBean... city);

    /**
     * List form of insertCities; the replace-on-conflict rule applies to each element.
     */
    @Insert(onConflict = 1)
    public abstract void insertCityList(@NotNull List<CityBean> cities);

    /**
     * Removes the rows that match the given entities' primary keys; an entity with no matching row
     * changes nothing.
     */
    @Delete
    public abstract void deleteCities(@NotNull CityBean... city);

    /**
     * Clears every city row; each DELETE FROM query below clears its whole table the same way.
     */
    @Query("DELETE FROM Citys")
    public abstract void deleteCitys();

    @Query("SELECT * FROM Citys")
    @NotNull
    public abstract Flowable<List<CityBean>> queryAllCities();

    @Query("SELECT * FROM Citys WHERE locationKey = :key ")
    @NotNull
    public abstract Flowable<List<CityBean>> queryCities(@NotNull String key);

    @Delete
    public abstract void deleteCityList(@NotNull List<CityBean> cities);

    @Insert(onConflict = 1)
    public abstract void insertLocations(@NotNull LocListBean... locList);

    /**
     * Returns every location row, whatever its key or language.
     */
    @Query("SELECT * FROM location")
    @NotNull
    public abstract Flowable<List<LocListBean>> queryLocations();

    @Query("SELECT * FROM location WHERE locationKey = :key AND language = :lang")
    @NotNull
    public abstract Flowable<List<LocListBean>> queryLocList(
            @NotNull String key,
            @NotNull String lang
    );

    @Query("SELECT * FROM Day WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
    @NotNull
    public abstract Flowable<List<DayDetailBean>> queryDayDetail(
            @NotNull String key,
            boolean details,
            int num,
            @NotNull String lang
    );

    @Insert(onConflict = 1)
    public abstract void insertDayDetails(@NotNull DayDetailBean... days);

    @Query("DELETE FROM Day")
    public abstract void deleteDays();

    @Insert(onConflict = 1)
    public abstract void insertHourList(@NotNull List<HourListBean> hourList);

    /**
     * Filters on all four columns, and rows come back sorted by position so the hours keep their
     * stored order.
     */
    @Query("SELECT * FROM hour WHERE locationKey = :key AND groupNum = :num AND language = :lang AND isDetail = :isDetail ORDER BY position")
    @NotNull
    public abstract Flowable<List<HourListBean>> queryHourList(
            @NotNull String key,
            int num,
            @NotNull String lang,
            boolean isDetail
    );

    @Query("DELETE FROM hour")
    public abstract void deleteHours();

    @Insert(onConflict = 1)
    public abstract void insertAqiDetails(@NotNull AqiDetailBean... aqi);

    @Query("DELETE FROM aqi")
    public abstract void deleteAqiDetails();

    /**
     * Matches the full primary key pair of the aqi table, so at most one row comes back; the extra
     * spaces in the SQL have no effect.
     */
    @Query("SELECT * FROM aqi WHERE locationKey = :key   AND language = :lang")
    @NotNull
    public abstract Flowable<List<AqiDetailBean>> queryAqiDetail(
            @NotNull String key,
            @NotNull String lang
    );

    @Insert(onConflict = 1)
    public abstract void insertAqiForecasts(@NotNull AqiForecastBean... aqiList);

    @Query("DELETE FROM aqilist")
    public abstract void deleteAqiForecasts();

    /**
     * Matches the aqilist primary key pair, so at most one row comes back.
     */
    @Query("SELECT * FROM aqilist WHERE locationKey = :key   AND language = :lang")
    @NotNull
    public abstract Flowable<List<AqiForecastBean>> queryAqiForecast(
            @NotNull String key,
            @NotNull String lang
    );

    @Insert(onConflict = 1)
    public abstract void insertToday(@NotNull TodayBean... today);

    /**
     * Room binds by parameter name, so it makes no difference that the argument order (key, lang,
     * details) differs from the column order in the WHERE clause.
     */
    @Query("SELECT * FROM today WHERE locationKey = :key AND details = :details AND language = :lang")
    @NotNull
    public abstract Flowable<List<TodayBean>> queryToday(
            @NotNull String key,
            @NotNull String lang,
            boolean details
    );

    @Query("DELETE FROM today")
    public abstract void deleteToday();

    /**
     * In each mapper singleton, the untyped invoke casts its argument to List and forwards to the
     * typed one. The typed method checks for null and returns element 0 cast to the row type; an
     * empty list throws IndexOutOfBoundsException, and a row of another type throws
     * ClassCastException.
     */
    static final class FirstCityMapper extends Lambda implements Function1 {
        public static final WeatherDao.FirstCityMapper INSTANCE = new WeatherDao.FirstCityMapper();

        FirstCityMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            // This is the Function1 entry point the generic map call reaches; it bridges to the
            // typed method below.
            return this.invoke((List) value);
        }

        @NotNull
        public final CityBean invoke(@NotNull List models) {
            Intrinsics.checkNotNullParameter(models, "models");
            Object first = models.get(0);
            return (CityBean) first;
        }
    }

    static final class FirstLocListMapper extends Lambda implements Function1 {
        public static final WeatherDao.FirstLocListMapper INSTANCE = new WeatherDao.FirstLocListMapper();

        FirstLocListMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            return this.invoke((List) value);
        }

        @NotNull
        public final LocListBean invoke(@NotNull List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Uses CollectionsKt.first instead of get(0), so an empty list throws
            // NoSuchElementException.
            return (LocListBean) CollectionsKt.first(it);
        }
    }

    static final class FirstDayDetailMapper extends Lambda implements Function1 {
        public static final WeatherDao.FirstDayDetailMapper INSTANCE = new WeatherDao.FirstDayDetailMapper();

        FirstDayDetailMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            return this.invoke((List) value);
        }

        @NotNull
        public final DayDetailBean invoke(@NotNull List models) {
            Intrinsics.checkNotNullParameter(models, "models");
            Object first = models.get(0);
            return (DayDetailBean) first;
        }
    }

    static final class FirstAqiForecastMapper extends Lambda implements Function1 {
        public static final WeatherDao.FirstAqiForecastMapper INSTANCE = new WeatherDao.FirstAqiForecastMapper();

        FirstAqiForecastMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            return this.invoke((List) value);
        }

        @NotNull
        public final AqiForecastBean invoke(@NotNull List models) {
            Intrinsics.checkNotNullParameter(models, "models");
            Object first = models.get(0);
            return (AqiForecastBean) first;
        }
    }

    static final class FirstAqiDetailMapper extends Lambda implements Function1 {
        public static final WeatherDao.FirstAqiDetailMapper INSTANCE = new WeatherDao.FirstAqiDetailMapper();

        FirstAqiDetailMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            return this.invoke((List) value);
        }

        @NotNull
        public final AqiDetailBean invoke(@NotNull List models) {
            Intrinsics.checkNotNullParameter(models, "models");
            Object first = models.get(0);
            return (AqiDetailBean) first;
        }
    }

    static final class FirstTodayMapper extends Lambda implements Function1 {
        public static final WeatherDao.FirstTodayMapper INSTANCE = new WeatherDao.FirstTodayMapper();

        FirstTodayMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            return this.invoke((List) value);
        }

        @NotNull
        public final TodayBean invoke(@NotNull List models) {
            Intrinsics.checkNotNullParameter(models, "models");
            Object first = models.get(0);
            return (TodayBean) first;
        }
    }
}
