/*
 * Turns a weather icon code and a day/night flag into Android resource ids for icons, full-screen
 * backgrounds, widget backgrounds and solid colors, and also maps moon phase names and wind
 * speeds. Each icon lookup takes the same path. normalizeIconId pads the code and may add an n
 * suffix at night. getIconCode then looks that key up in the static ICON_CODE_MAP to get a
 * category number, or -1. Finally a per-style switch turns the category into a resource. The
 * themed methods and getIconResForStyle choose which switch to use from the AppSettings singleton,
 * so their results change whenever that setting changes; ICON_CODE_MAP is filled once in the
 * static initializer and the methods here only read it.
 */
package app.common;

import android.content.Context;

import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.collection.ArrayMap;

import app.notify.style.IconCodeTable;

/**
 * 天气图标映射工具类
 * 将图标代码映射到本地资源
 */
public final class WeatherIconMapper {
    
    /**
     * These ten codes are exactly the ones that normalizeIconId suffixes with n for night. That
     * switch uses string literals rather than these constants, so adding or removing a night code
     * means editing both lists.
     */
    @NotNull
    public static final String CODE_07 = "07";
    @NotNull
    public static final String CODE_08 = "08";
    @NotNull
    public static final String CODE_11 = "11";
    @NotNull
    public static final String CODE_18 = "18";
    @NotNull
    public static final String CODE_19 = "19";
    @NotNull
    public static final String CODE_22 = "22";
    @NotNull
    public static final String CODE_24 = "24";
    @NotNull
    public static final String CODE_30 = "30";
    @NotNull
    public static final String CODE_31 = "31";
    @NotNull
    public static final String CODE_32 = "32";

    /**
     * 根据图标ID获取背景颜色资源
     */
    @ColorRes
    public final int getBackgroundColorRes(@NotNull String iconId, boolean isDayIcon) {
        // An unknown code gives -1 from getIconCode and falls to default, so it gets the clear-sky
        // color, the same as category 0. Categories 1, 3, 5, 7 and 9 all share the night color,
        // while 11, 14 and 15 share rain and 12 plus 16 to 21 share snow.
        switch (getIconCode(iconId, isDayIcon)) {
            case 0:
            default:
                return R.color.color_bg_clear;
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
               return R.color.color_bg_night;
            case 2:
                return R.color.color_bg_light_cloud;
            case 4:
                return R.color.color_bg_scattered_cloud;
            case 6:
                return R.color.color_bg_brocken_cloud;
            case 8:
               return R.color.color_bg_fog;
            case 10:
                return R.color.color_bg_haze;
            case 11:
            case 14:
            case 15:
               return R.color.color_bg_rain;
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
               return R.color.color_bg_snow;
            case 13:
               return R.color.color_bg_thunder;
        }
    }
    
    /**
     * 根据图标ID获取风格化背景图资源ID
     */
    @DrawableRes
    public final int getBackgroundRes(@NotNull String iconId, boolean isDayIcon) {
        // -1 and any category above 21 reach default and get category 0's sunny day image. The
        // pairs 8/9, 14/18, 15/19 and 20/21 each share one image. getWidgetBackgroundRes groups
        // the categories the same way with widget variants, so a change to one table usually needs
        // the matching change in the other.
        switch (getIconCode(iconId, isDayIcon)) {
            case 0:
            default:
               return R.mipmap.bg_sunny_day;
            case 1:
               return R.mipmap.bg_sunny_night;
            case 2:
               return R.mipmap.bg_few_cloud;
            case 3:
               return R.mipmap.bg_few_cloud_night;
            case 4:
               return R.mipmap.bg_cloud_to_clear_day;
            case 5:
               return R.mipmap.bg_cloud_to_clear_night;
            case 6:
               return R.mipmap.bg_cloudy_day;
            case 7:
               return R.mipmap.bg_cloudy_night;
            case 8:
            case 9:
               return R.mipmap.bg_fog;
            case 10:
               return R.mipmap.bg_haze_night;
            case 11:
               return R.mipmap.bg_large_rain;
            case 12:
               return R.mipmap.bg_large_snow;
            case 13:
               return R.mipmap.bg_thunder_rain;
            case 14:
            case 18:
               return R.mipmap.bg_shoer;
            case 15:
            case 19:
               return R.mipmap.bg_thunder_rain_night;
            case 16:
               return R.mipmap.bg_rain_and_snow;
            case 17:
               return R.mipmap.bg_thunder;
            case 20:
            case 21:
               return R.mipmap.bg_light_snow;
        }
    }
    
    /**
     * 根据图标ID获取风格化小部件背景图资源ID
     */
    @DrawableRes
    public final int getWidgetBackgroundRes(@NotNull String iconId, boolean isDayIcon) {
        // Mirrors getBackgroundRes case for case, including the default to the sunny day image for
        // -1, but returns the widget-sized variant of each image.
        switch (getIconCode(iconId, isDayIcon)) {
            case 0:
            default:
               return R.mipmap.bg_sunny_day_widget;
            case 1:
               return R.mipmap.bg_sunny_night_widget;
            case 2:
               return R.mipmap.bg_few_cloud_widget;
            case 3:
               return R.mipmap.bg_few_cloud_night_widget;
            case 4:
               return R.mipmap.bg_cloud_to_clear_day_widget;
            case 5:
               return R.mipmap.bg_cloud_to_clear_night_widget;
            case 6:
              return R.mipmap.bg_cloudy_day_widget;
            case 7:
               return R.mipmap.bg_cloudy_night_widget;
            case 8:
            case 9:
               return R.mipmap.bg_fog_widget;
            case 10:
               return R.mipmap.bg_haze_night_widget;
            case 11:
               return R.mipmap.bg_large_rain_widget;
            case 12:
               return R.mipmap.bg_large_snow_widget;
            case 13:
               return R.mipmap.bg_thunder_rain_widget;
            case 14:
            case 18:
              return R.mipmap.bg_shoer_widget;
            case 15:
            case 19:
              return R.mipmap.bg_thunder_rain_night_widget;
            case 16:
              return R.mipmap.bg_rain_and_snow_widget;
            case 17:
              return R.mipmap.bg_thunder_widget;
            case 20:
            case 21:
               return R.mipmap.bg_light_snow_widget;
        }
    }
    
    /**
     * 根据图标ID获取真实风格化背景图资源ID
     */
    @DrawableRes
    public final int getRealBackgroundRes(@NotNull String iconId, boolean isDayIcon) {
        // Category 12 has no image of its own and is grouped with 17, 20 and 21 under the small
        // snow image. -1 and anything above 21 use the default clear day image, the same one
        // category 0 gets. getRealBackgroundResByCode repeats this table keyed by a raw category,
        // so the two must be edited together.
        switch (getIconCode(iconId, isDayIcon)) {
            case 0:
              return R.mipmap.bg_real_clear_day;
            case 1:
               return R.mipmap.bg_real_clear_night;
            case 2:
               return R.mipmap.bg_real_few_cloud_day;
            case 3:
              return R.mipmap.bg_real_few_cloud_night;
            case 4:
               return R.mipmap.bg_real_scattered_clouds_day;
            case 5:
               return R.mipmap.bg_real_scattered_clouds_night;
            case 6:
               return R.mipmap.bg_real_broken_clouds_day;
            case 7:
              return R.mipmap.bg_real_cloudy_bg_new;
            case 8:
               return R.mipmap.bg_real_fog_night;
            case 9:
              return R.mipmap.bg_real_fog_day;
            case 10:
              return R.mipmap.bg_real_haze_bg;
            case 11:
               return R.mipmap.bg_real_rain;
            case 13:
              return R.mipmap.bg_real_rain_storm;
            case 14:
              return R.mipmap.bg_real_shower;
            case 15:
             return R.mipmap.bg_real_shower_night;
            case 16:
               return R.mipmap.bg_real_rain2;
            case 12:
            case 17:
            case 20:
            case 21:
              return R.mipmap.bg_real_small_snow;
            case 18:
            case 19:
              return R.mipmap.bg_real_flurries_day;
            default:
              return R.mipmap.bg_real_clear_day;
        }
    }
    
    /**
     * 根据图标ID获取真实风格化小部件背景图资源ID
     */
    @DrawableRes
    public final int getRealWidgetBackgroundRes(@NotNull String iconId, boolean isDayIcon) {
        // Differs from getRealBackgroundRes in its grouping: 21 gets its own night snow image, so
        // only 12, 17 and 20 share the small snow widget image. 6 and 7 also have separate images
        // here. Unknown codes fall back to the clear day widget image.
        switch (getIconCode(iconId, isDayIcon)) {
            case 0:
              return R.mipmap.bg_real_widget_clear_day;
            case 1:
              return R.mipmap.bg_real_widget_clear_night;
            case 2:
              return R.mipmap.bg_real_widget_partly_cloudy_day;
            case 3:
             return R.mipmap.bg_real_widget_partly_cloud_night;
            case 4:
              return R.mipmap.bg_real_widget_heavy_cloud_day;
            case 5:
              return R.mipmap.bg_real_widget_hevay_cloud_night;
            case 6:
              return R.mipmap.bg_real_widget_cloudy;
            case 7:
              return R.mipmap.bg_real_widget_cloudy2;
            case 8:
              return R.mipmap.bg_real_widget_fog;
            case 9:
             return R.mipmap.bg_real_widget_fog2;
            case 10:
              return R.mipmap.bg_real_widget_haze;
            case 11:
              return R.mipmap.bg_real_widget_rain;
            case 13:
             return R.mipmap.bg_real_rain_storm_widget;
            case 14:
             return R.mipmap.bg_real_shower_widget;
            case 15:
             return R.mipmap.bg_real_shower_night_widget;
            case 16:
             return R.mipmap.bg_real_rain_flurries_widget;
            case 12:
            case 17:
            case 20:
              return R.mipmap.bg_real_widget_small_snow;
            case 18:
            case 19:
               return R.mipmap.bg_real_flurries_day_widget;
            case 21:
             return R.mipmap.bg_real_cloud_snow_night_widget;
            default:
              return R.mipmap.bg_real_widget_clear_day;
        }
    }

    /**
     * 根据图标分类直接获取真实风格化背景图资源ID
     */
    @DrawableRes
    public final int getRealBackgroundResByCode(int code) {
        // Skips normalizeIconId and ICON_CODE_MAP, so code must already be a category number.
        // Category 0 has no case of its own and reaches default, which returns the same clear day
        // image that getRealBackgroundRes gives for 0. Negative and out-of-range values also get
        // clear day.
        switch (code) {
            case 1:
               return R.mipmap.bg_real_clear_night;
            case 2:
               return R.mipmap.bg_real_few_cloud_day;
            case 3:
              return R.mipmap.bg_real_few_cloud_night;
            case 4:
               return R.mipmap.bg_real_scattered_clouds_day;
            case 5:
               return R.mipmap.bg_real_scattered_clouds_night;
            case 6:
               return R.mipmap.bg_real_broken_clouds_day;
            case 7:
              return R.mipmap.bg_real_cloudy_bg_new;
            case 8:
               return R.mipmap.bg_real_fog_night;
            case 9:
              return R.mipmap.bg_real_fog_day;
            case 10:
              return R.mipmap.bg_real_haze_bg;
            case 11:
               return R.mipmap.bg_real_rain;
            case 13:
              return R.mipmap.bg_real_rain_storm;
            case 14:
              return R.mipmap.bg_real_shower;
            case 15:
             return R.mipmap.bg_real_shower_night;
            case 16:
               return R.mipmap.bg_real_rain2;
            case 12:
            case 17:
            case 20:
            case 21:
              return R.mipmap.bg_real_small_snow;
            case 18:
            case 19:
              return R.mipmap.bg_real_flurries_day;
            default:
              return R.mipmap.bg_real_clear_day;
        }
    }
    
    /**
     * 获取主题化背景图资源ID
     * 根据 AppSettings 中的背景风格设置和当前天气图标ID返回相应的背景资源。
     *
     * @param iconId 当前的天气图标代码。
     * @param isDayIcon 图标是否为白天图标。
     * @return 主题化背景图资源 ID。
     */
    @DrawableRes
    public final int getThemedBackground(@NotNull String iconId, boolean isDayIcon) {
        // getNewBg selects the style. 0 is the stylized image, 1 the real image, 2 a per-weather
        // solid color and 3 one fixed theme color. Settings 2 and 3 return R.color ids, not
        // drawable ids, so the caller must apply the result as a color in those modes. Any other
        // setting returns 0, which Android never assigns to a resource.
        switch (AppSettings.INSTANCE.getNewBg()) {
            case 0:
                // 默认/风格化背景
                return getBackgroundRes(iconId, isDayIcon);
            case 1:
                // 真实风格化背景
                return getRealBackgroundRes(iconId, isDayIcon);
            case 2:
                // 纯色背景
                return getBackgroundColorRes(iconId, isDayIcon);
            case 3:
                return R.color.colorBackgroundPrimary;
            default:
                return 0;
        }
    }
    
    /**
     * 获取主题化小部件背景图资源ID
     * 根据 AppSettings 中的背景风格设置和当前天气图标ID返回相应的小部件背景资源。
     *
     * @param iconId 当前的天气图标代码。
     * @param isDayIcon 图标是否为白天图标。
     * @return 主题化小部件背景图资源 ID。
     */
    @DrawableRes
    public final int getThemedWidgetBackground(@NotNull String iconId, boolean isDayIcon) {
        // Reads the same setting and uses the same codes as getThemedBackground. Cases 0 and 1
        // swap in the widget variants, while the two color cases return exactly what the
        // full-screen version returns.
        switch (AppSettings.INSTANCE.getNewBg()) {
            case 0:
                // 默认/风格化小部件背景
                return getWidgetBackgroundRes(iconId, isDayIcon);
            case 1:
                // 真实风格化小部件背景
                return getRealWidgetBackgroundRes(iconId, isDayIcon);
            case 2:
                // 纯色背景
                return getBackgroundColorRes(iconId, isDayIcon);
            case 3:
               return R.color.colorBackgroundPrimary;
            default:
                return 0;
        }
    }
    
    /**
     * 获取主题化图标资源ID
     */
    @DrawableRes
    public final int getIconResForStyle(@NotNull String iconId, boolean isDayIcon) {
        // 获取当前风格
        switch (AppSettings.INSTANCE.getNewIcon()) {
            // Setting 0 gives the simple set and 2 the real set; 1 and any unrecognised value give
            // the base set. The base and real sets return 0 for an unknown icon code, while the
            // simple set returns its cloud image, so the fallback a user sees depends on the
            // chosen style.
            case 0:
                // 简约风格 (Simple Style)
                return getSimpleIconRes(iconId, isDayIcon);
            case 1:
               // 基础风格 (Base Style)
                return getDrawableRes(iconId, isDayIcon);
            case 2:
                // 真实风格 (Real Style)
               return getRealIconRes(iconId, isDayIcon);
            default:
                return getDrawableRes(iconId, isDayIcon);
        }
    }
    

    /**
     * Keys are normalized ids as produced by normalizeIconId: two digits, optionally followed by
     * n. Values are the category numbers every switch in this class consumes; the highest the
     * switches handle is 21, which the direct put below gives to 44. A key absent from the map
     * makes getIconCode return -1.
     */
    @NotNull
    public static final ArrayMap<String, Integer> ICON_CODE_MAP;

    /**
     * Shared instance. The methods keep no per-instance state, so every caller can go through it.
     */
    @NotNull
    public static final WeatherIconMapper INSTANCE;

    static
    {
        // The constructor touches no static field, so creating INSTANCE before ICON_CODE_MAP is
        // assigned never reads a null or half-filled map.
        INSTANCE = new WeatherIconMapper(0);
        ICON_CODE_MAP = new ArrayMap<>();

        // Every entry except 44 goes through IconCodeTable.putEntries with this map as an
        // argument, so the table it leaves behind is exactly what getIconCode reads. Night keys
        // such as 07n appear in these calls, matching the suffix normalizeIconId adds.
        IconCodeTable.putEntries(-1, ICON_CODE_MAP, "-1", 0, "01");
        IconCodeTable.putEntries(0, ICON_CODE_MAP, "02", 2, "03");
        IconCodeTable.putEntries(2, ICON_CODE_MAP, "04", 10, "05");
        IconCodeTable.putEntries(4, ICON_CODE_MAP, "06", 6, "07");
        IconCodeTable.putEntries(7, ICON_CODE_MAP, "07n", 6, "08");
        IconCodeTable.putEntries(7, ICON_CODE_MAP, "08n", 8, "11");
        IconCodeTable.putEntries(9, ICON_CODE_MAP, "11n", 11, "12");
        IconCodeTable.putEntries(14, ICON_CODE_MAP, "13", 14, "14");
        IconCodeTable.putEntries(13, ICON_CODE_MAP, "15", 13, "16");
        IconCodeTable.putEntries(13, ICON_CODE_MAP, "17", 11, "18");
        IconCodeTable.putEntries(11, ICON_CODE_MAP, "18n", 17, "19");
        IconCodeTable.putEntries(17, ICON_CODE_MAP, "19n", 18, "20");
        IconCodeTable.putEntries(18, ICON_CODE_MAP, "21", 12, "22");
        IconCodeTable.putEntries(12, ICON_CODE_MAP, "22n", 20, "23");
        IconCodeTable.putEntries(12, ICON_CODE_MAP, "24", 12, "24n");
        IconCodeTable.putEntries(16, ICON_CODE_MAP, "25", 16, "26");
        IconCodeTable.putEntries(16, ICON_CODE_MAP, "27", 16, "28");
        IconCodeTable.putEntries(16, ICON_CODE_MAP, "29", 0, "30");
        IconCodeTable.putEntries(1, ICON_CODE_MAP, "30n", 0, "31");
        IconCodeTable.putEntries(1, ICON_CODE_MAP, "31n", 0, "32");
        IconCodeTable.putEntries(1, ICON_CODE_MAP, "32n", 1, "33");
        IconCodeTable.putEntries(1, ICON_CODE_MAP, "34", 3, "35");
        IconCodeTable.putEntries(5, ICON_CODE_MAP, "36", 7, "37");
        IconCodeTable.putEntries(7, ICON_CODE_MAP, "38", 15, "39");
        IconCodeTable.putEntries(15, ICON_CODE_MAP, "40", 13, "41");
        IconCodeTable.putEntries(13, ICON_CODE_MAP, "42", 19, "43");
        // 44 is added directly rather than through IconCodeTable, giving it category 21.
        ICON_CODE_MAP.put("44", 21);
    }

    /**
     * 将图标代码补齐为两位；夜间时对部分代码追加 "n" 后缀
     */
    public final String normalizeIconId(String iconId, boolean isDayIcon)
    {
        // iconId must be non-null, since length() is called on it directly. An empty id becomes
        // the literal -1 and is looked up like any other key.
        if (iconId.length() == 0)
        {
            iconId =  "-1";
        } else
        if (iconId.length() == 1)
        {
            // A single character is zero-padded so it can match the two-digit keys and the night
            // list below; for example, 7 at night becomes 07 and then 07n. Ids of two or more
            // characters pass through unchanged.
            iconId = (new StringBuilder()).append("0").append(iconId).toString();
        }

        // Only these ten codes get a night variant. With isDayIcon false, 07 becomes 07n, while 01
        // or any unlisted code stays as it is. If a suffixed key is absent from ICON_CODE_MAP,
        // getIconCode returns -1 for that night lookup even when the day code is known.
        switch (iconId)
        {
        default:
            break;

        case "07": 
        case "08": 
        case "11": 
        case "22": 
        case "24": 
        case "30": 
        case "31": 
        case "32": 
        case "18": 
        case "19": 
            if (!isDayIcon)
                iconId = (new StringBuilder()).append(iconId).append("n").toString();
            break;
        }

        return iconId;
    }

    public WeatherIconMapper()
    {
    }

    /**
     * Used by the static initializer to build INSTANCE; the argument is ignored.
     */
    public WeatherIconMapper(int unused)
    {
    }

    /**
     * 获取图标分类，未知代码返回 -1
     */
    public final int getIconCode(@NotNull String iconId, boolean isDayIcon)
   {
       Integer code;
        // Normalizing first is what lets single-digit ids and night variants hit the map; a raw
        // lookup of 7 or 07 at night would find a different key or none.
        String  normalizedIcon = normalizeIconId(iconId, isDayIcon) ;
        code = ICON_CODE_MAP.get(normalizedIcon);
        // The map returns null for a missing key. It is turned into -1 so each caller's switch
        // handles it through its default branch instead of failing on unboxing.
        return code != null ? code : -1;
    }


    /**
     * 基础风格化图标
     */
    @DrawableRes
    public final int getDrawableRes(@NotNull String iconId, boolean isDayIcon) {
        // Returns 0 for -1 and for any category above 21, so a caller must check for 0 before
        // using the result as a drawable. Categories 16 to 19 all share the sleet drawable, and 8
        // and 9 share fog.
        switch (getIconCode(iconId, isDayIcon)) {
            case 0:
               return R.drawable.drawable_default_res_sun;
            case 1:
               return R.drawable.drawable_default_res_moon;
            case 2:
               return R.drawable.drawable_default_res_few_cloud_day;
            case 3:
               return R.drawable.drawable_default_res_few_cloud_night;
            case 4:
               return R.drawable.drawable_default_res_clear_to_cloudy_day;
            case 5:
               return R.drawable.drawable_default_res_clear_to_cloudy_night;
            case 6:
               return R.drawable.drawable_default_res_cloudy_day;
            case 7:
               return R.drawable.drawable_default_res_cloudy_night;
            case 8:
            case 9:
               return R.drawable.drawable_default_res_fog;
            case 10:
               return R.drawable.drawable_default_res_haze;
            case 11:
               return R.drawable.drawable_default_res_large_rain;
            case 13:
               return R.drawable.drawable_default_res_thunder;
            case 14:  
              return R.drawable.drawable_default_res_sun_shower_day;
            case 15:
               return R.drawable.drawable_default_res_moon_shower_night;
            case 16:
            case 17:
            case 18:
            case 19:
               return R.drawable.drawable_default_res_sleet;
            case 12:
               return R.drawable.drawable_default_res_large_snow;
            case 20:
            case 21:
               return R.drawable.drawable_default_res_light_snow;
            default:
               return 0;
        }
    }

    /**
     * 根据月相获取描述文本
     */
    @NotNull
    public final String getMoonPhaseDesc(@NotNull Context context, @Nullable String moonPhase)
    {
        String str;
        // A null phase is treated as a new moon.
        if (moonPhase == null)
        {
            str = context.getString(R.string.str_moon_phase_desc_new);
            // Kotlin's check throws if getString returned null, so a null is never returned from
            // this method.
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            return str;
        }
        try
        {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String s;

            s = moonPhase.toLowerCase(locale);
            String s1 = s;
            Intrinsics.checkNotNullExpressionValue(s1, "toLowerCase(...)");
            // After lowercasing, both short and long spellings match: FirstQuarter and First both
            // give the first quarter text, and last and third share the last quarter text. Any
            // unlisted value, including the empty string, falls back to the new moon text.
            switch (s1)
            {

                case "first":
                case "firstquarter":
                    str = context.getString(R.string.str_moon_phase_desc_first);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "last":
                case "third":
                    str = context.getString(R.string.str_moon_phase_desc_last);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "new":
                case "newmoon":
                    str = context.getString(R.string.str_moon_phase_desc_new);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "full":
                case "fullmoon":
                    str = context.getString(R.string.str_moon_phase_desc_full);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "waningcrescent":
                    str = context.getString(R.string.str_moon_phase_desc_waning_crescent);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "waninggibbous":
                    str = context.getString(R.string.str_moon_phase_desc_waning_gibbous);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "waxingcrescent":
                    str = context.getString(R.string.str_moon_phase_desc_waxing_crescent);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "waxinggibbous":
                    str = context.getString(R.string.str_moon_phase_desc_waxing_gibbous);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                default:
                    str = context.getString(R.string.str_moon_phase_desc_new);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
            }
        }
        catch (Throwable throwable)
        {
            // Runs only if something in the try block throws, including the resource lookup. The
            // original value is matched case-sensitively, and only the capitalized short names are
            // recognised, so FirstQuarter here yields the new moon text. Anything thrown inside
            // this block propagates to the caller.
            switch (moonPhase)
            {
                case "First":
                    str = context.getString(R.string.str_moon_phase_desc_first);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "Last":
                    str = context.getString(R.string.str_moon_phase_desc_last);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "New":
                    str = context.getString(R.string.str_moon_phase_desc_new);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "Full":
                    str = context.getString(R.string.str_moon_phase_desc_full);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "WaningCrescent":
                    str = context.getString(R.string.str_moon_phase_desc_waning_crescent);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "WaningGibbous":
                    str = context.getString(R.string.str_moon_phase_desc_waning_gibbous);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "WaxingCrescent":
                    str = context.getString(R.string.str_moon_phase_desc_waxing_crescent);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                case "WaxingGibbous":
                    str = context.getString(R.string.str_moon_phase_desc_waxing_gibbous);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
                default:
                    str = context.getString(R.string.str_moon_phase_desc_new);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    return str;
            }
        }
    }
    
    /**
     * 根据月相获取月相图标资源
     */
    @DrawableRes
    public final int getMoonPhaseIcon(@NotNull Context context, @Nullable String moonPhase) {
        // context is never read by this method. A null phase gets the new moon icon.
        if (moonPhase == null) {
            return R.mipmap.moon_new;
        }
        try {
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String s = moonPhase.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(s, "toLowerCase(...)");
            // Uses the same spellings and the same fallback as getMoonPhaseDesc, so the icon and
            // the text for a given phase string stay consistent.
            switch (s) {
               case "first":
                case "firstquarter":
                    return R.mipmap.moon_firstquarter;
                case "last":
                case "third":
                   return R.mipmap.moon_lastquarter;
               case "new":
                case "newmoon":
                    return R.mipmap.moon_new;
                case "full":
                case "fullmoon":
                    return R.mipmap.moon_full;
                case "waningcrescent":
                    return R.mipmap.moon_wanningcrescent;
                case "waninggibbous":
                    return R.mipmap.moon_wanningbibbous;
                case "waxingcrescent":
                    return R.mipmap.moon_waxingcrescent;
                case "waxinggibbous":
                    return R.mipmap.moon_waxinggibbous;
                default:
                    return R.mipmap.moon_new;
                     }
        } 
        catch (Throwable throwable) {
            // Logs the failure, then matches the raw value case-sensitively against the same
            // capitalized short names as the text fallback.
            throwable.printStackTrace();
            switch (moonPhase) {
                case "WaningCrescent":
                    return R.mipmap.moon_wanningcrescent;
                case "WaningGibbous":
                    return R.mipmap.moon_wanningbibbous;
                case "WaxingCrescent":
                    return R.mipmap.moon_waxingcrescent;
                case "WaxingGibbous":
                     return R.mipmap.moon_waxinggibbous;
                case "Last":
                  return R.mipmap.moon_lastquarter;
                case "New":
                   return R.mipmap.moon_new;
                case "Full":
                      return R.mipmap.moon_full;
                 case "First":
                   return R.mipmap.moon_firstquarter;
                default:
                     return R.mipmap.moon_new;
            }
        }
    }


    @DrawableRes
    public final int getRealIconRes(@NotNull String iconId, boolean isDayIcon)
    {
        // Kotlin's parameter check fails as soon as iconId is null, before normalizeIconId would
        // reach length().
        Intrinsics.checkNotNullParameter(iconId, "iconId");
        // 6 and 7 share the broken clouds image, 8 and 9 share fog, and 12 plus 16 to 21 all use
        // one snow image. -1 and any other unknown value return 0.
        switch (getIconCode(iconId, isDayIcon))
        {
            case 0:
                return R.mipmap.drawable_real_clear_day;
            case 1:
                return R.mipmap.drawable_real_clear_night;
            case 2:
                return R.mipmap.drawable_real_few_clouds_day;
            case 3:
                return R.mipmap.drawable_real_few_clouds_night;
            case 4:
                return R.mipmap.drawable_real_scattered_clouds_day;
            case 5:
                return R.mipmap.drawable_real_scattered_clouds_night;
            case 6:
            case 7:
                return R.mipmap.drawable_real_broken_clouds;
            case 8:
            case 9:
                return R.mipmap.drawable_real_fog;
            case 10:
                return R.mipmap.drawable_real_hazy;
            case 11:
                return R.mipmap.drawable_real_rain;
            case 13:
                return R.mipmap.drawable_real_thunderstorm;
            case 14:
                return R.mipmap.drawable_real_shower;
            case 15:
                return R.mipmap.drawable_real_shower_night;
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                return R.mipmap.drawable_real_snow;
            default:
                return 0;
        }
    }

    /**
     * 简约风格化图标
     *
     * @param iconId 天气图标代码
     * @param isDayIcon 图标是否为白天图标
     */
    @DrawableRes
    public final int getSimpleIconRes(@NotNull String iconId, boolean isDayIcon)
    {
        // default sits with 2 and 4, so -1 or any category above 21 gets the cloud icon instead of
        // 0. Categories 3, 5 and 7 share the night partly cloudy icon.
        switch (getIconCode(iconId, isDayIcon))
        {
            case 0:
                return R.mipmap.drawable_simple_sunnny;
            case 1:
                return R.mipmap.drawable_simple_night_sunny;
            case 2:
            case 4:
            default:
                return R.mipmap.drawable_simple_clound;
            case 3:
                return R.mipmap.drawable_simple_night_partlycloundy;
            case 5:
                return R.mipmap.drawable_simple_night_partlycloundy;
            case 6:
                return R.mipmap.drawable_simple_overcast2;
            case 7:
                return R.mipmap.drawable_simple_night_partlycloundy;
            case 8:
                return R.mipmap.drawable_simple_fog_day;
            case 9:
                return R.mipmap.drawable_simple_fog_night;
            case 10:
                return R.mipmap.drawable_simple_haze;
            case 11:
                return R.mipmap.drawable_simple_heavyrain;
            case 12:
                return R.mipmap.drawable_simple_heavysnow;
            case 13:
                return R.mipmap.drawable_simple_thundershower;
            case 14:
                return R.mipmap.drawable_simple_shower_day;
            case 15:
                return R.mipmap.drawable_simple_shower_night;
            case 16:
                return R.mipmap.drawable_simple_sleet;
            case 17:
                return R.mipmap.drawable_simple_drizzle;
            case 18:
                return R.mipmap.drawable_simple_partly_cloudy_day_flurries_rain;
            case 19:
                return R.mipmap.drawable_simple_partly_cloudy_night_flurries_rain;
            case 20:
                return R.mipmap.drawable_simple_daytimesnow;
            case 21:
                return R.mipmap.drawable_simple_nightsnow;
        }
    }

    /**
     * 获取风级，根据传入的速度
     *
     * @param pSpeed 风速
     * @return  风级
     */
    public final int getWindScale(float pSpeed)
    {
        // The bands are half-open, closed at the low end and open at the high end, and each lower
        // limit equals the previous upper limit, so there are no gaps. The limits follow the
        // Beaufort scale in metres per second. The float is widened to double for each comparison,
        // so 0.3f, which widens to just above 0.3, gives 1. For example, 5.0 fails the first three
        // bands and lands in 3.4 to 5.5, giving 3.
        if (pSpeed >= 0.0F && pSpeed < 0.3D)
        {
            return 0;
        } else if (pSpeed >= 0.3D && pSpeed < 1.6D)
        {
            return 1;
        } else if (pSpeed >= 1.6D && pSpeed < 3.4D)
        {
            return 2;
        } else if (pSpeed >= 3.4D && pSpeed < 5.5D)
        {
            return 3;
        } else if (pSpeed >= 5.5D && pSpeed < 8.0D)
        {
            return 4;
        } else if (pSpeed >= 8.0D && pSpeed < 10.8D)
        {
            return 5;
        } else if (pSpeed >= 10.8D && pSpeed < 13.9D)
        {
            return 6;
        } else if (pSpeed >= 13.9D && pSpeed < 17.2D)
        {
            return 7;
        } else if (pSpeed >= 17.2D && pSpeed < 20.8D)
        {
            return 8;
        } else if (pSpeed >= 20.8D && pSpeed < 24.5D)
        {
            return 9;
        } else if (pSpeed >= 24.5D && pSpeed < 28.5D)
        {
            return 10;
        } else if (pSpeed >= 28.5D && pSpeed < 32.7D)
        {
            return 11;
        } else if (pSpeed >= 32.7D && pSpeed < 37.0D)
        {
            return 12;
        } else if (pSpeed >= 37.0D && pSpeed < 41.5D)
        {
            return 13;
        } else if (pSpeed >= 41.5D && pSpeed < 46.2D)
        {
            return 14;
        } else if (pSpeed >= 46.2D && pSpeed < 51.0D)
        {
            return 15;
        } else if (pSpeed >= 51.0D && pSpeed < 56.1D)
        {
            return 16;
        } else
        {
            // Only the top band includes its upper limit, so 61.2 gives 17. A speed above 61.2, a
            // negative speed or NaN fails every test and returns 0, the same as calm.
            return 56.1D <= (double)pSpeed && (double)pSpeed <= 61.2D ? 17 : 0;
        }
    }
}
