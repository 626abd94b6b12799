/*
 * Turns a list of CityBean into a list of HotCity, one HotCity per bean and in the same order.
 * SearchViewModel.loadCityCompleteCitys applies it in the map step of its autocomplete chain.
 */
package app.city;

import com.altetix.weather.forecast.live.widget.model.HotCity;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

// 从 Kotlin 展开的内联 lambda（loadCityCompleteCitys map 转换闭包）
@SourceDebugExtension("SMAP\nSearchViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SearchViewModel.kt\ncom/altetix/weather/forecast/live/widget/ui/city/SearchViewModel$loadCityCompleteCitys$2\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,130:1\n1549#2:131\n1620#2,3:132\n*S KotlinDebug\n*F\n+ 1 SearchViewModel.kt\ncom/altetix/weather/forecast/live/widget/ui/city/SearchViewModel$loadCityCompleteCitys$2\n*L\n62#1:131\n62#1:132,3\n*E\n")
public final class CompleteCityMapper extends Lambda<List<HotCity>> implements Function1<List<CityBean>, List<HotCity>> {
    /**
     * Shared instance used by the autocomplete chain; the mapper keeps no state, so one object
     * serves every call.
     */
    public static final CompleteCityMapper instance = new CompleteCityMapper(1);

    public CompleteCityMapper() {
        super(1);
    }

    /**
     * An empty input gives an empty list, and a null list fails the parameter check before any
     * mapping starts.
     */
    @NotNull
    public final List<HotCity> invoke(@NotNull List<CityBean> cityBeans) {
        Intrinsics.checkNotNullParameter(cityBeans, "it");
        Iterable $this$map$iv = cityBeans;
        // Capacity comes from the input's size, so a list of 8 beans reserves room for exactly 8
        // HotCity entries and never grows.
        Collection<HotCity> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            CityBean cityBean = (CityBean) item$iv$iv;
            HotCity it = new HotCity(cityBean);
            destination$iv$iv.add(it);
        }
        return (List<HotCity>) destination$iv$iv;
    }

    /**
     * Arity 1 records that the function takes one argument.
     */
    public CompleteCityMapper(int arity) {
        super(arity);
    }
}
