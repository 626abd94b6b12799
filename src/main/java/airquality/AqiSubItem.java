/*
 * Binds one expandable list row of air-quality detail for a single forecast time: the local time,
 * a category label and colour for the overall index, the hazard text, and a nested list of five
 * pollutant readings. FlexibleAdapter creates the row through getLayoutRes and createViewHolder,
 * then bindViewHolder fills it from aqiData, using location's time zone for all time formatting.
 * Pollutant names and concentrations become name/value pairs handed to the nested AqiAdapter,
 * which colours each by the same 50/100/150/200/300 bands that getAirLevelDrawable and
 * getAirLevelIcon use. filter and shouldNotifyChange both work off the inherited title.
 */
package airquality;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import kotlin.math.MathKt;
import kotlin.collections.EmptyList;
import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DisplayUnits;
import app.common.ExtsKt;
import app.common.TimeFormatter;
import app.ui.binding.ItemAirBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;

import androidx.annotation.DrawableRes;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 污染颗粒详情cell
 */
@SourceDebugExtension("SMAP\nAqiSubItem.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AqiSubItem.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/AqiSubItem\n+ 2 RunnableExt.kt\ncom/altetix/weather/forecast/live/widget/util/ext/RunnableExtKt\n+ 3 Strings.kt\nkotlin/text/StringsKt__StringsKt\n*L\n1#1,281:1\n65#2,8:282\n107#3:290\n79#3,22:291\n*S KotlinDebug\n*F\n+ 1 AqiSubItem.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/AqiSubItem\n*L\n77#1:282,8\n258#1:290\n258#1:291,22\n*E\n")
public final class AqiSubItem extends IdentifiedItem<AqiSubItem.AqiExpandableHolder> implements IFilterable<String> {

    /**
     * Source of every value shown in the row: epoch date, overall index, hazard statement and the
     * five pollutant concentrations.
     */
    @NotNull
    public final AqiDetailBean.DataBean aqiData;
    /**
     * Supplies the time zone for the time text; when its time zone object is null, null is passed
     * on to the formatter.
     */
    @NotNull
    public final LocListBean location;
    public final boolean expanded;
    @NotNull
    public final Context context;

    /**
     * Only stores the data the row binds later; nothing is read or formatted here.
     */
    public AqiSubItem(
            @NotNull String id,
            @NotNull AqiDetailBean.DataBean item,
            @NotNull LocListBean locationBean,
            boolean expanded,
            @NotNull Context context
    ) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(locationBean, "locationBean");
        Intrinsics.checkNotNullParameter(context, "context");
        this.aqiData = item;
        this.location = locationBean;
        this.expanded = expanded;
        this.context = context;
        // Marks the item as not selectable, so the adapter's selection handling skips this row.
        setSelectable(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_list_aqi;
    }

    /**
     * Rebuilds the whole row content on every bind and ignores payloads, so a partial update still
     * redraws every view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindViewHolder(
            @Nullable FlexibleAdapter<IFlexible> adapter,
            @NotNull AqiExpandableHolder holder,
            int position,
            @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        final View itemView = holder.itemView;
        try {
            StringBuilder sb = new StringBuilder();
            TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
            StringBuilder append = sb.append(timeFormatter.getDayOfWeekShort(
                    this.aqiData.getEpochDate() * 1000L,
                    this.location.getTimeZone() != null ? this.location.getTimeZone().getTimeZone() : null));
            char c10 = '|';
            StringBuilder append2 = append.append(c10);
            long epochDate = this.aqiData.getEpochDate() * 1000L;
            TimeZone timeZone = null;
            if (this.location.getTimeZone() != null) {
                timeZone = this.location.getTimeZone().getTimeZone();
            }
            StringsKt.split(append2.append(timeFormatter.formatDayMonth(epochDate, timeZone)).toString(), new String[]{"|"}, false, 0).size();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        if (tvTime != null) {
            TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
            // Epoch date arrives in seconds and is scaled to milliseconds, so 1700000000 becomes
            // 1700000000000.
            long currentTimeMillis = this.aqiData.getEpochDate() * 1000L;
            // The pattern follows the device clock setting: 12-hour shows only the hour with a
            // marker, such as 03 PM, while 24-hour shows hour and minute, such as 15:00.
            String hourMinuteFormat = timeFormatter.is12HourClock()
                    ? "hh a"
                    : "HH:mm";
            TimeZBean timeZone2 = this.location.getTimeZone();
            tvTime.setText(timeFormatter.formatWithPattern(currentTimeMillis, hourMinuteFormat,
                    timeZone2 != null ? timeZone2.getTimeZone() : null));
        }

        // The index is truncated toward zero before the range checks, so 50.9 becomes 50 and reads
        // Good. Label bands are 0–50 Good, 51–100 Moderate, 101–150 unhealthy for sensitive
        // groups, 151–200 unhealthy, 201–300 very unhealthy, and any other value hazardous. The
        // same truncated value picks the badge background, so 75 gives Moderate on a level 2
        // background.
        int overallPlumeLabsIndex = (int) this.aqiData.getOverallPlumeLabsIndex();

        ((TextView) itemView.findViewById(R.id.tv_des))
                .setText(overallPlumeLabsIndex >= 0 && overallPlumeLabsIndex < 51 ? itemView.getContext().getString(R.string.str_info_Good) : 51 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 101 ? itemView.getContext().getString(R.string.str_info_Moderate) : 101 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 151 ? itemView.getContext().getString(R.string.str_info_unhealthy_sensitive) : 151 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 201 ? itemView.getContext().getString(R.string.str_info_unhealthy) : 201 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 301 ? itemView.getContext().getString(R.string.str_info_very_un_helath) : itemView.getContext().getString(R.string.str_haz_hazardous));
        ((TextView) itemView.findViewById(R.id.tv_des)).setBackgroundResource(getAirLevelDrawable(overallPlumeLabsIndex));
        ((TextView) itemView.findViewById(R.id.tv_air))
                .setText(String.valueOf(this.aqiData.getOverallPlumeLabsIndex()));
        // The info icon gets an OpenAirInfoAction built from this row's view, so the air info
        // screen starts from the row's context; the 200 value is passed to the shared click helper
        // with it.
        View findViewById = itemView.findViewById(R.id.iv_about);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ExtsKt.setOnClickDelayListener(findViewById, 200L, new OpenAirInfoAction(itemView));
        ((TextView) itemView.findViewById(R.id.tv_des_long))
                .setText(this.aqiData.getHazardStatement());
        // A fresh nested adapter is built on every bind and replaces the one already on the
        // recycler view.
        AqiAdapter aqiAdapter = new AqiAdapter();
        AqiDetailBean.DataBean data = this.aqiData;
        // Pairs are added in a fixed order, PM10, PM2.5, CO, NO2, SO2, and the nested list shows
        // them in that order.
        ArrayList arrayList = new ArrayList();
        String string = itemView.getContext().getString(R.string.str_info_AirQualityPM10);
        AqiDetailBean.DataBean.PollutantsBean pM10 = data.getPM10();
        // Each pollutant and its concentration must be present. If one is missing, checkNotNull
        // throws and the bind stops after the views above were already set.
        Intrinsics.checkNotNull(pM10);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration7 = pM10.getConcentration();
        Intrinsics.checkNotNull(concentration7);
        // The concentration is narrowed to float to fit the pair's value type.
        arrayList.add(new Pair(string, (float) concentration7.getValue()));
        String string2 = itemView.getContext().getString(R.string.str_info_AirQualityPM25);
        AqiDetailBean.DataBean.PollutantsBean pM25 = data.getPM2_5();
        Intrinsics.checkNotNull(pM25);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration8 = pM25.getConcentration();
        Intrinsics.checkNotNull(concentration8);
        arrayList.add(new Pair(string2, (float) concentration8.getValue()));

        String string4 = itemView.getContext().getString(R.string.str_info_AirQualityCO);
        AqiDetailBean.DataBean.PollutantsBean cO = data.getCO();
        Intrinsics.checkNotNull(cO);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration9 = cO.getConcentration();
        Intrinsics.checkNotNull(concentration9);
        arrayList.add(new Pair(string4, (float) concentration9.getValue()));

        String string5 = itemView.getContext().getString(R.string.str_info_AirQualityNO2);
        AqiDetailBean.DataBean.PollutantsBean nO2 = data.getNO2();
        Intrinsics.checkNotNull(nO2);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration10 = nO2.getConcentration();
        Intrinsics.checkNotNull(concentration10);
        arrayList.add(new Pair(string5, (float) concentration10.getValue()));

        String string6 = itemView.getContext().getString(R.string.str_info_AirQualitySO2);
        AqiDetailBean.DataBean.PollutantsBean sO2 = data.getSO2();
        Intrinsics.checkNotNull(sO2);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration11 = sO2.getConcentration();
        Intrinsics.checkNotNull(concentration11);
        arrayList.add(new Pair(string6, (float) concentration11.getValue()));
        // setItems swaps in this list and makes the nested adapter redraw all of its rows.
        aqiAdapter.setItems(arrayList);
        ((RecyclerView) itemView.findViewById(R.id.recycler_view)).setAdapter(aqiAdapter);
    }

    /**
     * Called by FlexibleAdapter with the inflated item_list_aqi view; the holder it returns is
     * tied to that adapter for expansion.
     */
    @NotNull
    @Override
    public AqiExpandableHolder createViewHolder(
            @NotNull View view,
            @NotNull FlexibleAdapter<IFlexible> adapter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        return new AqiExpandableHolder(view, adapter);
    }

    /**
     * Matches when the lower-cased, trimmed title contains the constraint exactly as given, and a
     * null title never matches. For example, a title of "  Air Today " becomes "air today", so
     * "today" matches while "Today" does not, because the constraint itself is not lower-cased.
     */
    @Override
    public boolean filter(@NotNull String constraint) {
        Intrinsics.checkNotNullParameter(constraint, "constraint");
        String str = this.title;
        boolean z10 = false;
        if (str != null) {
            Intrinsics.checkNotNull(str);
            CharSequence charSequence = str.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(charSequence, "toLowerCase(...)");

            // Trim leading and trailing characters up to the space character
            int length = charSequence.length() - 1;
            // i10 moves forward past leading characters with code 32 or below until it meets one
            // above; then z11 flips and length moves backward past trailing ones, leaving the span
            // from i10 to length.
            int i10 = 0;
            boolean z11 = false;
            while (i10 <= length) {
                boolean z12 = Intrinsics.compare(charSequence.charAt(!z11 ? i10 : length), 32) <= 0;
                if (!z11) {
                    if (!z12) {
                        z11 = true;
                    } else {
                        i10++;
                    }
                } else if (!z12) {
                    break;
                } else {
                    length--;
                }
            }

            // The final false keeps the search case-sensitive.
            if (StringsKt.contains(charSequence.subSequence(i10, length + 1).toString(), constraint, false)) {
                z10 = true;
            }
        }
        return z10;
    }

    /**
     * A change is signalled only when the titles differ, and two null titles count as equal.
     * newItem must be an AqiSubItem, or the cast throws ClassCastException.
     */
    @Override
    public boolean shouldNotifyChange(@NotNull IFlexible newItem) {
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return !Intrinsics.areEqual(this.title, ((AqiSubItem) newItem).title);
    }

    /**
     * Each band includes its upper edge: 50 or below gives level 1, 50.5 gives level 2, 300 gives
     * level 5, and anything above 300 gives level 6; values below zero land in level 1.
     */
    @DrawableRes
    public final int getAirLevelDrawable(double value) {
        return value <= 50.0 ? R.drawable.drawable_air_leve_1 : value <= 100.0 ? R.drawable.drawable_air_leve_2 : value <= 150.0 ? R.drawable.drawable_air_leve_3 : value <= 200.0 ? R.drawable.drawable_air_leve_4 : value <= 300.0 ? R.drawable.drawable_air_leve_5 : R.drawable.drawable_air_leve_6;
    }

    /**
     * Returns a new, empty, mutable list on every call.
     */
    public final List<AqiDetailBean> newDetailList() {
        return new ArrayList<>();
    }

    /**
     * Uses the same bands as getAirLevelDrawable but returns an icon; for example, 151 falls in
     * the band above 150 up to 200 and gives level 4.
     */
    @DrawableRes
    public final int getAirLevelIcon(int value) {
        return value <= 50 ? R.mipmap.icon_air_level_1 : value <= 100 ? R.mipmap.icon_air_level_2 : value <= 150 ? R.mipmap.icon_air_level_3 : value <= 200 ? R.mipmap.icon_air_level_4 : value <= 300 ? R.mipmap.icon_air_level_5 : R.mipmap.icon_air_level_6;
    }

    /**
     * Nested list adapter that shows one row per pollutant as a name, a rounded value and a colour
     * bar.
     */
    @SourceDebugExtension("SMAP\nAqiSubItem.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AqiSubItem.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/AqiSubItem$AqiAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,281:1\n1#2:282\n*E\n")
    public static final class AqiAdapter extends RecyclerView.Adapter<AqiSubItem.AqiAdapter.AqiViewHolder> {

        /**
         * Starts as the shared empty list, so the item count is zero until setItems is called.
         */
        @NotNull
        public List<Pair<String, Float>> items = EmptyList.INSTANCE;

        /**
         * Holds the generated binding, so rows reach title, value and colorBar directly.
         */
        public static final class AqiViewHolder extends RecyclerView.ViewHolder {

            @NotNull
            public final ItemAirBinding binding;

            public AqiViewHolder(@NotNull ItemAirBinding adapterbinding) {
                super(adapterbinding.rootView);
                Intrinsics.checkNotNullParameter(adapterbinding, "adapterbinding");
                this.binding = adapterbinding;
            }

            @NotNull
            public final ItemAirBinding getBinding() {
                return this.binding;
            }

        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @NotNull
        public final List<Pair<String, Float>> getItems() {
            return this.items;
        }

        /**
         * The value text is the rounded concentration, with 0 shown as N: 0.4 rounds to 0 and
         * shows N, while 0.5 rounds to 1.
         */
        @Override
        public void onBindViewHolder(@NotNull AqiViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Pair<String, Float> pair = this.items.get(position);
            holder.getBinding().title.setText(pair.getFirst());
            TextView textView = holder.getBinding().value;
            int i10 = MathKt.roundToInt(pair.getSecond().floatValue());
            if (i10 == 0) {
                textView.setText("N");
            } else {
                textView.setText(String.valueOf(i10));
            }
            // Colour bands use the unrounded value, so 50.3 shows as 50 but gets level 2; negative
            // values reach the final branch and get level 6.
            float airQuality = pair.getSecond().floatValue();
            if (0.0f <= airQuality && airQuality <= 50.0f) {
                holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_1);
            } else if (50.0f < airQuality && airQuality <= 100.0f) {
                holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_2);
            } else if (100.0f < airQuality && airQuality <= 150.0f) {
                holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_3);
            } else if (150.0f < airQuality && airQuality <= 200.0f) {
                holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_4);
            } else if (200.0f < airQuality && airQuality <= 300.0f) {
                holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_5);
            } else {
                holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_6);
            }
        }

        @NotNull
        @Override
        public AqiViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because the RecyclerView attaches the row itself.
            ItemAirBinding inflate = ItemAirBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new AqiViewHolder(inflate);
        }

        /**
         * Keeps the caller's list reference and redraws every row.
         */
        public final void setItems(@NotNull List<Pair<String, Float>> value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.items = value;
            notifyDataSetChanged();
        }

    }

    /**
     * Expandable row holder, created without sticky-header behaviour.
     */
    public static final class AqiExpandableHolder extends ExpandableViewHolder {
        public AqiExpandableHolder(@NotNull View view, @NotNull FlexibleAdapter<?> adapter) {
            super(view, adapter, false);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
        }

        /**
         * Uses 4 dp, converted to pixels for the current display, as the raised elevation while
         * the row is active.
         */
        @Override
        public float getActivationElevation() {
            return DisplayUnits.INSTANCE.dpToPx(4);
        }

        /**
         * Adds nothing to animators, so this holder contributes no scroll animation when a row
         * expands.
         */
        @Override
        public void scrollAnimators(@NotNull List<Animator> animators, int expandablePosition, boolean startExpanded) {
            Intrinsics.checkNotNullParameter(animators, "animators");
        }
    }

    @Override
    @NotNull
    public String toString() {
        return "CleanSubItem[" + super.toString() + ']';
    }
}
