/*
 * Adapter for a location's weather page whose itemTypes list holds one view-type code per row, so
 * getItemCount is the list size and getItemViewType is the code at a position. createHolder turns
 * each code into a binding inflated under the parent, plus a holder built from the shared view
 * model and activity and, for most row kinds, the nullable city key. onBindViewHolder pushes no
 * per-position data, so what a row shows comes only from the objects its holder was given when it
 * was created.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ads.nativead.AirQualityViewHolder;
import ads.nativead.AirViewHolder;
import ads.nativead.DayViewHolder;
import ads.nativead.HourViewHolder;
import ads.nativead.InfoViewHolder;
import ads.nativead.MoonViewHolder;
import ads.nativead.NativeBannerViewHolder;
import ads.nativead.NativeBigViewHolder;
import ads.nativead.PrecipInfoHolder;
import ads.nativead.RadarViewHolder;
import ads.nativead.TodayViewHolder;
import ads.nativead.VipFeatureHolder;
import ads.nativead.WindInfoDetailHolder;
import ads.nativead.WindViewHolder;

import app.base.LifeAdapter;
import app.base.LifeHolder;

import app.ui.binding.AdmobBannerItemBinding;
import app.ui.binding.AdmobNativeViewHolderBinding;
import app.ui.binding.HourViewHolderBinding;
import app.ui.binding.ItemHolderWindDetailBinding;
import app.ui.binding.LayoutViewHolderAirBinding;
import app.ui.binding.LayoutViewHolderAirNewBinding;
import app.ui.binding.LayoutViewHolderDayBinding;
import app.ui.binding.LayoutViewHolderMapBinding;
import app.ui.binding.MoonViewHolderBinding;
import app.ui.binding.PrecipitationHolderBinding;
import app.ui.binding.ViewHolderInfoBinding;
import app.ui.binding.ViewHolderTodayBinding;
import app.ui.binding.VipFeatureHolderBinding;
import app.ui.binding.WindViewHolderBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocationAdapter extends LifeAdapter<LifeHolder> {
    /**
     * Codes stored in itemTypes and matched in createHolder; 7, 8 and 9 have no branch of their
     * own.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_HOUR = 1;
    public static final int TYPE_DAY = 2;
    public static final int TYPE_INFO = 3;
    public static final int TYPE_MOON = 4;
    public static final int TYPE_WIND = 5;
    public static final int TYPE_RADAR = 6;
    public static final int TYPE_AIR = 7;
    public static final int TYPE_RESERVED_8 = 8;
    public static final int TYPE_RESERVED_9 = 9;
    public static final int TYPE_PRECIPITATION = 10;
    public static final int TYPE_WIND_DETAIL = 11;
    public static final int TYPE_BANNER_AD = 12;
    public static final int TYPE_NATIVE_AD = 13;
    public static final int TYPE_VIP_FEATURE = 14;
    public static final int TYPE_AIR_QUALITY = 15;

    /**
     * Row order of the page; it is public and can also be replaced through setItemTypes, so every
     * count and type lookup reads the current list.
     */
    @NotNull
    public List<Integer> itemTypes;

    @NotNull private final WeatherViewModel viewModel;

    /**
     * May be null; it is passed unchanged to the holders that take a city key and is never checked
     * here.
     */
    @Nullable
    private final String cityKey;

    private final Activity activity;

    /**
     * Picks the layout and holder by code; each code matches at most one branch, so the order of
     * the checks does not change the result.
     */
    @Override
    @NotNull
    public final LifeHolder createHolder(@NotNull ViewGroup parentView, int viewType) {
        Intrinsics.checkNotNullParameter(parentView, "parent");

        LifeHolder moonViewHolder;
        if (viewType == 0) {
            // Passing false keeps the inflated view detached from the parent, which is used only
            // to resolve the root's layout parameters; every branch inflates the same way.
            ViewHolderTodayBinding inflate = ViewHolderTodayBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            // Fails fast if the binding came back null, so no holder is ever built around a null
            // binding; each branch repeats this check.
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            // The today, radar, banner-ad, air-quality and native-ad holders are built without the
            // city key; all other holders receive it.
            moonViewHolder =  new TodayViewHolder(inflate, this.viewModel, this.activity);
        } else if (viewType == 1) {
            HourViewHolderBinding inflate2 = HourViewHolderBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            moonViewHolder =  new HourViewHolder(inflate2, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == 2) {
            LayoutViewHolderDayBinding inflate3 = LayoutViewHolderDayBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
            moonViewHolder =  new DayViewHolder(inflate3, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == 3) {
            ViewHolderInfoBinding inflate4 = ViewHolderInfoBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate4, "inflate(...)");
            moonViewHolder =  new InfoViewHolder(inflate4, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == 5) {
            WindViewHolderBinding inflate5 = WindViewHolderBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate5, "inflate(...)");
            moonViewHolder =  new WindViewHolder(inflate5, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == 4) {
            MoonViewHolderBinding inflate6 = MoonViewHolderBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate6, "inflate(...)");
            moonViewHolder =  new MoonViewHolder(inflate6, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == 6) {
            LayoutViewHolderMapBinding inflate7 = LayoutViewHolderMapBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate7, "inflate(...)");
            moonViewHolder =  new RadarViewHolder(inflate7, this.viewModel, this.activity);
        } else if (viewType == TYPE_BANNER_AD) {
            AdmobBannerItemBinding inflate8 = AdmobBannerItemBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate8, "inflate(...)");
            moonViewHolder =  new NativeBannerViewHolder(inflate8, this.viewModel, this.activity);
        } else if (viewType == TYPE_PRECIPITATION) {
            PrecipitationHolderBinding inflate9 = PrecipitationHolderBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate9, "inflate(...)");
            moonViewHolder =  new PrecipInfoHolder(inflate9, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == TYPE_AIR_QUALITY) {
            LayoutViewHolderAirNewBinding inflate10 = LayoutViewHolderAirNewBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate10, "inflate(...)");
            moonViewHolder =  new AirQualityViewHolder(inflate10, this.viewModel, this.activity);
        } else if (viewType == TYPE_WIND_DETAIL) {
            ItemHolderWindDetailBinding inflate11 = ItemHolderWindDetailBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate11, "inflate(...)");
            moonViewHolder =  new WindInfoDetailHolder(inflate11, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == TYPE_VIP_FEATURE) {
            VipFeatureHolderBinding inflate12 = VipFeatureHolderBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate12, "inflate(...)");
            moonViewHolder =  new VipFeatureHolder(inflate12, this.viewModel,
                    this.activity, this.cityKey);
        } else if (viewType == TYPE_NATIVE_AD) {
            AdmobNativeViewHolderBinding inflate13 = AdmobNativeViewHolderBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate13, "inflate(...)");
            moonViewHolder =  new NativeBigViewHolder(inflate13, this.viewModel, this.activity);
        } else {
            LayoutViewHolderAirBinding inflate14 = LayoutViewHolderAirBinding.inflate(
                    LayoutInflater.from(parentView.getContext()), parentView, false);

            Intrinsics.checkNotNullExpressionValue(inflate14, "inflate(...)");
            moonViewHolder =  new AirViewHolder(inflate14, this.viewModel,
                    this.activity, this.cityKey);
        }
        return moonViewHolder;
    }

    /**
     * viewModel and activity must be non-null; cityKey may be null.
     */
    public LocationAdapter(@NotNull WeatherViewModel viewModel,
                           @NotNull Activity activity,
                           @Nullable String cityKey) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.viewModel = viewModel;
        this.activity = activity;
        this.cityKey = cityKey;
        // Default page of 14 rows in this order: today, hour, banner ad, day, info, air quality,
        // air, native ad, precipitation, wind detail, radar, wind, moon, VIP feature; codes 8 and
        // 9 are absent.
        this.itemTypes = CollectionsKt.listOf(new Integer[]{0, 1, 12, 2, 3,
                15, 7, 13, 10, 11, 6, 5, 4, 14});
    }

    @NotNull
    public List<Integer> getItemTypes() {
        return this.itemTypes;
    }

    @Override
    public void onBindViewHolder(@NotNull LifeHolder lifeViewHolder, int i2) {
        Intrinsics.checkNotNullParameter(lifeViewHolder, "holder");
    }

    @Override
    public int getItemCount() {
        // 14 for the default list.
        return this.itemTypes.size();
    }

    /**
     * Swaps in a whole new row list; getItemCount and getItemViewType follow it on their next
     * call.
     */
    public void setItemTypes(@NotNull List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemTypes = list;
    }

    @Override
    public int getItemViewType(int i2) {
        // Example: position 2 returns 12, which createHolder turns into the banner-ad holder; a
        // position outside the list throws from List.get.
        return this.itemTypes.get(i2);
    }

    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

}
