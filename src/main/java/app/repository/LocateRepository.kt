package app.repository

import android.content.Context
import android.location.Location
import app.common.WeatherDao
import com.altetix.weather.forecast.live.widget.loc.ObservableRxLoc
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.util.DataDb
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The user's cities and the city lookups: searches and autocompletion through the data API, the
 * saved cities in the Room table Citys (their order is the order they were written in), and the
 * device location.
 */
class LocateRepository(
    private val dataInfoService: DataInfoService,
    @JvmField val cityDao: WeatherDao,
    private val db: DataDb
) {

    /** The request language: the device language, with the country for Chinese ("zh-CN"). */
    private fun currentLanguage(): String {
        val language = Locale.getDefault().language
        return if (language.startsWith("zh")) language + "-" + Locale.getDefault().country else language
    }

    /** Cities whose names start with the text, for the search box. */
    fun completeCities(text: String): Observable<List<CityBean>> =
        dataInfoService.requestAutocompleteCitys(text, currentLanguage())
            .retry(1)
            .onErrorResumeNext(dataInfoService.requestAutocompleteCitys(text, "en"))
            .map { list -> list.filterNotNull() }

    /** Cities that match the text, with their details. */
    fun searchCities(text: String): Observable<List<CityBean>> =
        dataInfoService.requestSearchByKey(text, currentLanguage(), true)
            .retry(1)
            .onErrorResumeNext(dataInfoService.requestSearchByKey(text, "en", true))
            .map { list -> list.filterNotNull().map { CityBean(it) } }

    /** The device location, by the first method that answers (see ObservableRxLoc). */
    fun requestLocation(context: Context): Observable<Location> = ObservableRxLoc.location(context)

    /** Stores the city, replacing a saved city with the same key. */
    fun saveCity(city: CityBean) = write { cityDao.insertCities(city) }

    /** The same as saveCity: the city is added to the saved ones, or replaces its old entry. */
    fun addCity(city: CityBean) = saveCity(city)

    fun removeCity(city: CityBean) = write { cityDao.deleteCities(city) }

    /** Replaces the saved cities by the list, in its order. */
    fun saveCities(cities: List<CityBean>) = write {
        db.runInTransaction {
            cityDao.deleteCitys()
            cityDao.insertCityList(cities)
        }
    }

    /** Empties the cached weather data (today, days, hours, air quality); the saved cities stay. */
    fun clearCache() = write {
        db.runInTransaction {
            cityDao.deleteToday()
            cityDao.deleteDays()
            cityDao.deleteHours()
            cityDao.deleteAqiDetails()
            cityDao.deleteAqiForecasts()
        }
    }

    /**
     * Room refuses the main thread, so every write runs on one background thread, in the order
     * the writes were asked for; failures are printed.
     */
    private fun write(action: () -> Unit) {
        Completable.fromAction(action)
            .subscribeOn(Schedulers.single())
            .subscribe({}, { it.printStackTrace() })
    }
}
