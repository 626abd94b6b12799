/*
 * FlexibleAdapter for hourly air-quality items that also keeps the list it was built with and a
 * shared HourListConsumer. setListener stores the consumer and writes it into the listener field
 * of each item the adapter holds at that moment.
 */
package airquality;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nAirFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AirFragment.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/HourlyAqiAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,352:1\n1855#2,2:353\n*S KotlinDebug\n*F\n+ 1 AirFragment.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/HourlyAqiAdapter\n*L\n345#1:353,2\n*E\n")
public final class HourlyAqiAdapter extends FlexibleAdapter<HourlyAqiItem> {
    @Nullable
    public List<HourlyAqiItem> hourlyItems;

    @Nullable
    public HourListConsumer listener;

    public HourlyAqiAdapter(@Nullable List<HourlyAqiItem> hourlyItems) {
        super(hourlyItems);
        this.hourlyItems = hourlyItems;
    }

    @Nullable
    public final HourListConsumer getListener() {
        return this.listener;
    }

    /**
     * Items added after this call keep their own listener until setListener runs again; passing
     * null clears the listener of every current item.
     */
    public final void setListener(@Nullable HourListConsumer hourListConsumer) {
        this.listener = hourListConsumer;
        List<HourlyAqiItem> unmodifiableList = Collections.unmodifiableList(getCurrentItems());
        Intrinsics.checkNotNullExpressionValue(unmodifiableList, "getCurrentItems(...)");
        for (HourlyAqiItem hourlyAqiItem : unmodifiableList) {
            hourlyAqiItem.listener = hourListConsumer;
        }
    }
}
