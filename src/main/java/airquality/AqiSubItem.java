package airquality;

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

import f.v_2;

import hd.h0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import tc.l0_2;
import tc.r1_2;

import ub.u0_2;

import wf.l_2;
import wf.m_2;

/**
 * 污染颗粒详情cell
 */
@r1_2("SMAP\nAqiSubItem.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AqiSubItem.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/AqiSubItem\n+ 2 RunnableExt.kt\ncom/altetix/weather/forecast/live/widget/util/ext/RunnableExtKt\n+ 3 Strings.kt\nkotlin/text/StringsKt__StringsKt\n*L\n1#1,281:1\n65#2,8:282\n107#3:290\n79#3,22:291\n*S KotlinDebug\n*F\n+ 1 AqiSubItem.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/AqiSubItem\n*L\n77#1:282,8\n258#1:290\n258#1:291,22\n*E\n")
public final class AqiSubItem extends AqiBaseItem implements c7.g_2<String> {

    @l_2
    public final AqiDetailBean.DataBean aqiData;
    @l_2
    public final LocListBean location;
    public final boolean expanded;
    @l_2
    public final Context context;

    /**
     * Selection state always starts cleared. The id is handed to the base item and the other
     * arguments are stored as given.
     */
    public AqiSubItem(
            @l_2 String id,
            @l_2 AqiDetailBean.DataBean item,
            @l_2 LocListBean locationBean,
            boolean expanded,
            @l_2 Context context
    ) {
        super(id);
        l0_2.p(id, "id");
        l0_2.p(item, "item");
        l0_2.p(locationBean, "locationBean");
        l0_2.p(context, "context");
        this.aqiData = item;
        this.location = locationBean;
        this.expanded = expanded;
        this.context = context;
        this.selected = false;
    }

    @Override
    public int d() {
        return R.layout.item_list_aqi;
    }

    /**
     * Binds one day's air-quality card: time, index band text and colour, index value, info
     * button, hazard text and a pollutant list.
     */
    @SuppressLint("SetTextI18n")
    public void k(
            @m_2 z6.b_2<c7.h_2<?>> adapter,
            @l_2 AqiExpandableHolder holder,
            int position,
            @l_2 List<? extends Object> payloads) {
        l0_2.p(holder, "holder");
        l0_2.p(payloads, "payloads");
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
            h0_2.R4(
                    append2.append(timeFormatter.formatDayMonth(epochDate, timeZone)).toString(),
                    new String[]{"|"},
                    false,
                    0,
                    6,
                    null).size();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        // The time view may be absent from the layout, so the time is only set when it is found.
        TextView tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        if (tvTime != null) {
            TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
            // Epoch date is in seconds and the formatter takes milliseconds, e.g. 1,700,000,000 s
            // becomes 1,700,000,000,000 ms.
            long currentTimeMillis = this.aqiData.getEpochDate() * 1000L;
            String hourMinuteFormat = timeFormatter.is24HourClock()
                    ? "hh a"
                    : "HH:mm";
            // With no zone on the location, null is passed as the zone argument.
            TimeZBean timeZone2 = this.location.getTimeZone();
            tvTime.setText(timeFormatter.formatWithPattern(currentTimeMillis, hourMinuteFormat,
                    timeZone2 != null ? timeZone2.getTimeZone() : null));
        }

        // The cast drops the fraction, so 150.7 becomes 150 and reads as unhealthy for sensitive
        // groups. Bands are 0–50, 51–100, 101–150, 151–200 and 201–300. Anything else, including
        // negatives, gets the hazardous text.
        int overallPlumeLabsIndex = (int) this.aqiData.getOverallPlumeLabsIndex();

        ((TextView) itemView.findViewById(R.id.tv_des))
                .setText(overallPlumeLabsIndex >= 0 && overallPlumeLabsIndex < 51 ? itemView.getContext().getString(R.string.str_info_Good) : 51 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 101 ? itemView.getContext().getString(R.string.str_info_Moderate) : 101 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 151 ? itemView.getContext().getString(R.string.str_info_unhealthy_sensitive) : 151 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 201 ? itemView.getContext().getString(R.string.str_info_unhealthy) : 201 <= overallPlumeLabsIndex && overallPlumeLabsIndex < 301 ? itemView.getContext().getString(R.string.str_info_very_un_helath) : itemView.getContext().getString(R.string.str_haz_hazardous));
        ((TextView) itemView.findViewById(R.id.tv_des)).setBackgroundResource(getAirLevelDrawable(this.aqiData.getOverallPlumeLabsIndex()));
        ((TextView) itemView.findViewById(R.id.tv_air))
                .setText(String.valueOf(this.aqiData.getOverallPlumeLabsIndex()));
        // The info icon opens the air info screen through OpenAirInfoAction, which uses this item
        // view's context.
        View findViewById = itemView.findViewById(R.id.iv_about);
        l0_2.o(findViewById, "findViewById(...)");
        ExtsKt.setOnClickDelayListener(findViewById, 0L, new OpenAirInfoAction(itemView), 1, null);
        ((TextView) itemView.findViewById(R.id.tv_des_long))
                .setText(this.aqiData.getHazardStatement());
        // Each bind builds a fresh pollutant adapter and replaces the one on the nested list.
        AqiAdapter aqiAdapter = new AqiAdapter();
        AqiDetailBean.DataBean data = this.aqiData;
        // Rows are added in a fixed order: PM10, PM2.5, CO, NO2, SO2. Each row pairs the localized
        // label with the concentration narrowed to float.
        ArrayList arrayList = new ArrayList();
        String string = itemView.getContext().getString(R.string.str_info_AirQualityPM10);
        AqiDetailBean.DataBean.PollutantsBean pM10 = data.getPM10();
        l0_2.m(pM10);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration7 = pM10.getConcentration();
        l0_2.m(concentration7);
        arrayList.add(new u0_2(string, (float) concentration7.getValue()));
        String string2 = itemView.getContext().getString(R.string.str_info_AirQualityPM25);
        AqiDetailBean.DataBean.PollutantsBean pM25 = data.getPM2_5();
        l0_2.m(pM25);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration8 = pM25.getConcentration();
        l0_2.m(concentration8);
        arrayList.add(new u0_2(string2, (float) concentration8.getValue()));

        String string4 = itemView.getContext().getString(R.string.str_info_AirQualityCO);
        AqiDetailBean.DataBean.PollutantsBean cO = data.getCO();
        l0_2.m(cO);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration9 = cO.getConcentration();
        l0_2.m(concentration9);
        arrayList.add(new u0_2(string4, (float) concentration9.getValue()));

        String string5 = itemView.getContext().getString(R.string.str_info_AirQualityNO2);
        AqiDetailBean.DataBean.PollutantsBean nO2 = data.getNO2();
        l0_2.m(nO2);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration10 = nO2.getConcentration();
        l0_2.m(concentration10);
        arrayList.add(new u0_2(string5, (float) concentration10.getValue()));

        String string6 = itemView.getContext().getString(R.string.str_info_AirQualitySO2);
        AqiDetailBean.DataBean.PollutantsBean sO2 = data.getSO2();
        l0_2.m(sO2);
        AqiDetailBean.DataBean.PollutantsBean.ConcentrationBean concentration11 = sO2.getConcentration();
        l0_2.m(concentration11);
        arrayList.add(new u0_2(string6, (float) concentration11.getValue()));
        aqiAdapter.setItems(arrayList);
        ((RecyclerView) itemView.findViewById(R.id.recycler_view)).setAdapter(aqiAdapter);
    }

    /**
     * Creates the holder used for this item's view.
     */
    @l_2
    public AqiExpandableHolder u(
            @l_2 View view,
            @l_2 z6.b_2<c7.h_2<RecyclerView.ViewHolder>> adapter) {
        l0_2.p(view, "view");
        l0_2.p(adapter, "adapter");
        return new AqiExpandableHolder(view, adapter);
    }

    /**
     * Filter match on the lowercased, trimmed title. A null title never matches. The constraint
     * itself is not lowercased here.
     */
    public boolean r(@l_2 String constraint) {
        l0_2.p(constraint, "constraint");
        String str = this.title;
        boolean z10 = false;
        if (str != null) {
            l0_2.m(str);
            CharSequence charSequence = str.toLowerCase();
            l0_2.o(charSequence, "toLowerCase(...)");

            // Trim leading and trailing characters up to the space character
            int length = charSequence.length() - 1;
            // The scan first moves the start past characters at or below space, then moves the end
            // back. For "  Abc " the kept range is "abc".
            int i10 = 0;
            boolean z11 = false;
            while (i10 <= length) {
                boolean z12 = l0_2.t(charSequence.charAt(!z11 ? i10 : length), 32) <= 0;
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

            // The end index is inclusive in the scan, hence the +1 for subSequence.
            if (h0_2.T2(charSequence.subSequence(i10, length + 1).toString(), constraint, false, 2, null)) {
                z10 = true;
            }
        }
        return z10;
    }

    /**
     * Reports a change only when titles differ. Passing any item type other than AqiSubItem throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean j(@l_2 c7.h_2 newItem) {
        l0_2.p(newItem, "newItem");
        return !l0_2.g(this.title, ((AqiSubItem) newItem).title);
    }

    /**
     * Untyped entry point that casts the holder and delegates to the typed bind.
     */
    @Override
    public void k(z6.b_2 adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        k(adapter, (AqiExpandableHolder) holder, position, payloads);
    }

    /**
     * Upper bounds are inclusive. For example, 50.0 gives level 1 and 50.5 gives level 2.
     * Negatives give level 1. Values above 300, and NaN, give level 6.
     */
    @v_2
    public final int getAirLevelDrawable(double value) {
        return value <= 50.0 ? R.drawable.drawable_air_leve_1 : value <= 100.0 ? R.drawable.drawable_air_leve_2 : value <= 150.0 ? R.drawable.drawable_air_leve_3 : value <= 200.0 ? R.drawable.drawable_air_leve_4 : value <= 300.0 ? R.drawable.drawable_air_leve_5 : R.drawable.drawable_air_leve_6;
    }

    /**
     * Returns a new empty list on every call.
     */
    public final List<AqiDetailBean> newDetailList() {
        return new ArrayList<>();
    }

    /**
     * Same inclusive bands as the drawable mapping, for whole numbers: 100 gives level 2 and 101
     * gives level 3.
     */
    @v_2
    public final int getAirLevelIcon(int value) {
        return value <= 50 ? R.mipmap.icon_air_level_1 : value <= 100 ? R.mipmap.icon_air_level_2 : value <= 150 ? R.mipmap.icon_air_level_3 : value <= 200 ? R.mipmap.icon_air_level_4 : value <= 300 ? R.mipmap.icon_air_level_5 : R.mipmap.icon_air_level_6;
    }

    /**
     * Lists pollutant name and concentration pairs, each with a colour bar by band.
     */
    @r1_2("SMAP\nAqiSubItem.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AqiSubItem.kt\ncom/altetix/weather/forecast/live/widget/ui/aqi/AqiSubItem$AqiAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,281:1\n1#2:282\n*E\n")
    public static final class AqiAdapter extends RecyclerView.Adapter<AqiSubItem.AqiAdapter.AqiViewHolder> {

        @l_2
        public List<u0_2<String, Float>> items = wb.l0_2.c;

        public static final class AqiViewHolder extends RecyclerView.ViewHolder {

            @l_2
            public final ItemAirBinding binding;

            public AqiViewHolder(@l_2 ItemAirBinding adapterbinding) {
                super(adapterbinding.rootView);
                l0_2.p(adapterbinding, "adapterbinding");
                this.binding = adapterbinding;
            }

            @l_2
            public final ItemAirBinding getBinding() {
                return this.binding;
            }

        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @l_2
        public final List<u0_2<String, Float>> getItems() {
            return this.items;
        }

        @Override
        public void onBindViewHolder(@l_2 AqiViewHolder holder, int position) {
            l0_2.p(holder, "holder");
            u0_2<String, Float> pair = this.items.get(position);
            holder.getBinding().title.setText(pair.c);
            TextView textView = holder.getBinding().value;
            // A converted value of 0 shows "N" instead of a number.
            int i10 = yc.d_2.L0(pair.d.floatValue());
            if (i10 == 0) {
                textView.setText("N");
            } else {
                textView.setText(String.valueOf(i10));
            }
            // The bar colour uses the raw float, not the converted number. For example, 100.0
            // gives level 2 and 100.1 gives level 3. Negatives and NaN fail every range and get
            // level 6.
            float airQuality = pair.d.floatValue();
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

        @l_2
        @Override
        public AqiViewHolder onCreateViewHolder(@l_2 ViewGroup parent, int viewType) {
            l0_2.p(parent, "parent");
            // Not attached to the parent here, because the RecyclerView attaches rows itself.
            ItemAirBinding inflate = ItemAirBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false);
            l0_2.o(inflate, "inflate(...)");
            return new AqiViewHolder(inflate);
        }

        /**
         * Keeps the given list reference and redraws every row.
         */
        public final void setItems(@l_2 List<u0_2<String, Float>> value) {
            l0_2.p(value, "value");
            this.items = value;
            notifyDataSetChanged();
        }

    }

    /**
     * Holder for the collapsible AQI card.
     */
    public static final class AqiExpandableHolder extends h7.d_2 {
        public AqiExpandableHolder(@l_2 View view, @l_2 z6.b_2<?> adapter) {
            super(view, adapter, false);
            l0_2.p(view, "view");
            l0_2.p(adapter, "adapter");
        }

        @Override
        public float l() {
            // Returns 4 dp converted to pixels for the current display.
            return DisplayUnits.INSTANCE.dpToPx(4);
        }

        @Override
        public void m(@l_2 List<? extends Animator> animators, int expandablePosition, boolean startExpanded) {
            l0_2.p(animators, "animators");
        }
    }

    @Override
    @l_2
    public String toString() {
        return "CleanSubItem[" + super.toString() + ']';
    }
}
