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
 * Maps each CityBean to one HotCity, keeping the order. An empty list gives an empty list, and a
 * null list fails at the parameter check.
 */
public final class CompleteCityMapper extends Lambda<List<HotCity>> implements Function1<List<CityBean>, List<HotCity>> {
    public static final CompleteCityMapper INSTANCE = new CompleteCityMapper();

    public CompleteCityMapper() {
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
