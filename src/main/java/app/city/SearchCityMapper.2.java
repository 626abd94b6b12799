package app.city;

import com.altetix.weather.forecast.live.widget.model.HotCity;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Same mapping as CompleteCityMapper, one HotCity per CityBean in input order. It is used by the
 * keyword search stream.
 */
public final class SearchCityMapper extends Lambda<List<HotCity>> implements Function1<List<CityBean>, List<HotCity>> {
    public static final SearchCityMapper INSTANCE = new SearchCityMapper();

    public SearchCityMapper() {
        super(1);
    }

    public final List<HotCity> invoke(@NotNull List<CityBean> items) {
        Intrinsics.checkNotNullParameter(items, "it");
        Iterable iterable = items;
        // Presizes to the input size, or 10 when the iterable is not a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            CityBean city = (CityBean) item;
            destination.add(new HotCity(city));
        }
        return (List) destination;
    }
}
