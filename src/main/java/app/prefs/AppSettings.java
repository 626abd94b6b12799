/*
 * Keeps the app's user settings in one key-value store reached through PREFS_HELPER, with a
 * MutableLiveData cache in front of the settings that screens observe. Getters return the cached
 * value when there is one and otherwise read the store with a per-key default. Setters such as
 * setTempUnit compare with the current value and, only on a change, update the cache and then the
 * store, so observers fire once per real change. initDefaults fills settings still at the -1
 * sentinel from the device locale and clock format. The nested CityPrefs, OpenCountPrefs and
 * RatingPrefs keep the city list, default location, launch count and rating flags in the same
 * store.
 */
package app.prefs;

import kotlin.text.Regex;
import android.text.format.DateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.altetix.weather.forecast.live.widget.util.Utils;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import app.widget.ui.WidgetKind;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Used through INSTANCE. The LiveData caches are static, so any instance made with the public
 * constructor shares the same cached values.
 */
public final class AppSettings {
    /**
     * Many getters and setters below spell these keys as string literals instead of using the
     * constants, so renaming a constant alone does not change where a setting is stored.
     */
    @NotNull
    public static final String KEY_DIALOG_SHOW = "sp_d_show";
    @NotNull
    public static final String KEY_WELCOME = "sp_k_wlc";
    @NotNull
    public static final String NO_VALUE = "-1";

    @NotNull
    public static final String KEY_NOTIFICATION = "sp_notification";

    @NotNull
    public static final String KEY_BRIEFING = "sp_briefing";

    @NotNull
    public static final String KEY_RADAR_TABS_VIP_TYPE = "RadarTabsVipTypLocal";

    @NotNull
    public static final String KEY_RADAR_TABS_FRAGMENT_TYPE = "RadarTabsFragment2_TYPELocal";

    @NotNull
    public static final String KEY_RADAR_TABS_RAIN_TYPE = "RadarTabsRain_TYPELocal";

    @NotNull
    public static final String KEY_FIREBASE_MAP_SET = "app_fire_base_map_set";

    @NotNull
    public static final String KEY_LAST_ALLERGY = "KEY_LAST_ALLERGY_KET";

    @NotNull
    public static final String KEY_IS_DELETE_LOCATE = "KEY_IS_DELETE_LOCATE";

    @NotNull
    public static final String KEY_LAST_LOCAL = "KEY_LAST_LOCAL_KET";

    @NotNull
    public static final String KEY_TEMP_UNIT = "sp_tempunit";

    @NotNull
    public static final String KEY_WEED_UNIT = "sp_weedunit";

    @NotNull
    public static final String KEY_RADAR = "sp_radar";

    @NotNull
    public static final String KEY_PRESSURE_UNIT = "sp_pressureunit";

    /**
     * Used as a prefix: isAutoLocation and setAutoLocation append a caller key, so the key "home"
     * is stored under sp_auto_locationhome.
     */
    @NotNull
    public static final String KEY_AUTO_LOCATION = "sp_auto_location";

    @NotNull
    public static final String KEY_PAGER_POSITION = "sp_pager_position_key";

    @NotNull
    public static final String KEY_THEME_SELECTED = "sp_theme_selected";

    @NotNull
    public static final String KEY_UPDATE_DATE_FORMAT = "sp_update_date_format";

    @NotNull
    public static final String KEY_UPDATE_HOUR_FORMAT = "sp_update_hour_format";

    @NotNull
    public static final String KEY_PRECIPITATION_UNIT = "sp_precipitation_unit";

    @NotNull
    public static final String KEY_VISIBILITY_UNIT = "sp_visibility_unit";

    @NotNull
    public static final String KEY_MAP_SWITCH = "sp_map_switch";

    @NotNull
    public static final String EXIT_DIALOG_KEY = "sp_exit_dialog";

    @NotNull
    public static final AppSettings INSTANCE = new AppSettings();

    @NotNull
    public static final String KEY_BACKGROUND = "sp_background";

    @NotNull
    public static final String KEY_IDE_REFRESH = "sp_ide_refresh";

    @NotNull
    public static final String KEY_DA_ITYPE = "sp_da_itype";

    @NotNull
    public static final String KEY_NEW_ICON = "sp_key_new_icon";

    @NotNull
    public static final String KEY_NEW_BG = "sp_key_new_bg";

    /**
     * Created once when the class loads and shared by every method here; the nested classes reach
     * it through getPrefs.
     */
    @NotNull
    public static final SpUtils PREFS_HELPER = SpUtils.factory.getOrCreate("preferencesConfig", 0);

    /**
     * Each cache below holds the value of one setting. Null means not loaded yet, and the matching
     * getter then reads the store. Once a cache holds a value, its getter never reads the store
     * again, so a write that bypasses the matching setter is not seen through the getter.
     */
    @NotNull
    public static final MutableLiveData<String> defaultLocation = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> tempUnit = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> weedUnit = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<String> allergy = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> pressureUnit = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Boolean> notification = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Boolean> briefing = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<String> pagerPosition = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> updateHourFormat = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> updateDateFormat = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> precipitationUnit = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> visibilityUnit = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Boolean> background = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> newIcon = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> newBg = new MutableLiveData<>();

    @NotNull
    public static final MutableLiveData<Integer> daItype = new MutableLiveData<>();

    public AppSettings() {
    }

    @ChangeMarker
    public static void notifyChanged() {

    }

    @TriStateFlags
    public static void notifyRefresh() {

    }

    @TriStateOptions
    public static void notifyUnits() {

    }

    @SortModes
    public static void notifyBriefing() {

    }

    @ObserverMarker
    public static void notifyVisibility() {

    }

    public static final SpUtils getPrefs() {
        return PREFS_HELPER;
    }

    @ObserverMarker
    public static void onSettingsOpened() {

    }

    @WidgetKind
    public static void onSettingsClosed() {

    }

    @RxEventBus
    public static void onThemeApplied() {

    }

    @IndexFlags
    public static void onLocaleChanged() {

    }

    @UnitsMarker
    public static void onUnitsUpdated() {

    }

    /**
     * Fills the cache from the store on the first call, so observers get a value at once. If this
     * runs before initDefaults, that first value can be -1, and initDefaults then replaces it and
     * notifies again. Like every setValue call here, it must run on the main thread, because
     * MutableLiveData.setValue throws on other threads.
     */
    @NotNull
    public final LiveData<Integer> getPrecipitationUnitLiveData() {
        MutableLiveData<Integer> liveData = precipitationUnit;
        if (liveData.getValue() == null) {
            liveData.setValue(getPrecipitationUnit());
        }
        return liveData;
    }

    /**
     * Goes only to the store, with no cache; getWindy reads it back with default 0.
     */
    public final void setWindy(int value) {
        PREFS_HELPER.putIntValue("windy", value, false);
    }

    /**
     * Defaults to 0 rather than -1, so initDefaults never chooses a pressure unit for a fresh
     * store.
     */
    public final int getPressureUnit() {
        Integer integer = pressureUnit.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_pressureunit", 0) : integer.intValue();
    }

    /**
     * Each block runs only while its setting still reads -1, so calling this again keeps choices
     * the user already made. The setters it calls also write the caches, so it needs the main
     * thread.
     */
    public final void initDefaults() {
        if (getTempUnit() == -1) {
            // Compares only the country code. For example, en_US and es_US give 1, and en_GB gives
            // 0.
            setTempUnit(Intrinsics.areEqual(Locale.getDefault().getCountry(), Locale.US.getCountry()) ? 1 : 0);
        }

        if (getWeedUnit() == -1) {
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            String language2 = Locale.ENGLISH.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language2, "getLanguage(...)");
            // The English check uses startsWith and is case-sensitive, and the Russian check
            // ignores case. For example, "en" gives 1, "ru" gives 2 and "de" gives 0.
            setWeedUnit(StringsKt.startsWith(language, language2, false) ? 1 : StringsKt.equals("ru", Locale.getDefault().getLanguage(), true) ? 2 : 0);
        }

        if (getVisibilityUnit() == -1) {
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            String language2 = Locale.ENGLISH.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language2, "getLanguage(...)");
            // Only English-language locales get 1, so en_GB gives 1 and fr_FR gives 0.
            setVisibilityUnit(StringsKt.startsWith(language, language2, false) ? 1 : 0);
        }

        if (getUpdateDateFormat() == -1) {
            Locale locale = Locale.getDefault();
            // Only a locale equal to Locale.US as a whole gets 1, so en_US gives 1. en_GB falls to
            // the English-language test and gives 0, and de_DE matches none of the languages and
            // gives 2.
            int value = Intrinsics.areEqual(locale, Locale.US) ? 1 :
                    (StringsKt.equals("ru", locale.getLanguage(), true) ||
                            Intrinsics.areEqual(locale.getLanguage(), Locale.ENGLISH.getLanguage()) ||
                            Intrinsics.areEqual(locale.getLanguage(), Locale.FRANCE.getLanguage()) ||
                            Intrinsics.areEqual(locale.getLanguage(), Locale.ITALY.getLanguage()) ||
                            StringsKt.equals("fi", locale.getLanguage(), true) ||
                            StringsKt.equals("no", locale.getLanguage(), true) ||
                            StringsKt.equals("es", locale.getLanguage(), true) ||
                            StringsKt.equals("th", locale.getLanguage(), true)) ? 0 : 2;
            setUpdateDateFormat(value);
        }

        // The rest of the setup is wrapped so that an error here is only printed. Any step after
        // the failing one is then skipped, while the unit choices made above are kept.
        try {
            String country = Locale.getDefault().getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            // The US case must run before the general fallback below. If the fallback ran first,
            // the unit would no longer be -1 and a US device would keep 1 instead of 2.
            if (StringsKt.equals("us", country, true) && getPrecipitationUnit() == -1) {
                setPrecipitationUnit(2);
            }

            if (getPrecipitationUnit() == -1) {
                setPrecipitationUnit(1);
            }

            if (getUpdateHourFormat() == -1) {
                // Stores 1 when the system clock uses 24-hour time and 0 otherwise.
                setUpdateHourFormat(DateFormat.is24HourFormat(Utils.Companion.getAppContext()) ? 1 : 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to true for a key never written. If the read throws, the method returns false
     * instead of the default.
     */
    public final boolean isAutoLocation(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        boolean autoLocation = false;
        try {
            autoLocation = PREFS_HELPER.getBooleanValue(KEY_AUTO_LOCATION + str, true);
        } catch (Exception e) {

        }
        return autoLocation;
    }

    @NotNull
    public final LiveData<Integer> getPressureUnitLiveData() {
        MutableLiveData<Integer> liveData = pressureUnit;
        if (liveData.getValue() == null) {
            liveData.setValue(getPressureUnit());
        }
        return liveData;
    }

    /**
     * Splits on commas, keeps empty entries in the middle and drops the ones at the end. For
     * example, "a,,b," gives a, "", b, and a string of only commas such as "," gives an empty
     * list.
     */
    @NotNull
    public final List<String> parseCityList(@Nullable String str) {
        List lastN;

        // Null or empty input returns EmptyList.INSTANCE and never reaches the separator handling.
        if (str == null || str.length() == 0) {
            lastN = EmptyList.INSTANCE;
        }
        else {
            List<String> split = new Regex(",").split(str, 0);
            List trimmed;

            // Drop trailing empty entries left by the split
            dropTrailing: {
                if (!split.isEmpty()) {
                    // This walks backwards to the last non-empty entry and hands on its index plus
                    // one, so entries a, b, "", "" give 2. When every entry is empty, the result
                    // falls through to EmptyList.INSTANCE.
                    ListIterator<String> iterator = split.listIterator(split.size());
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length() != 0) {
                            trimmed = CollectionsKt.take(split, iterator.nextIndex() + 1);
                            break dropTrailing;
                        }
                    }
                }
                trimmed = EmptyList.INSTANCE;
            }

            // The result cannot safely be grown (EmptyList.INSTANCE rejects add), which is why
            // getCityList copies it into a mutable list.
            String[] parts = (String[]) trimmed.toArray(new String[0]);
            lastN = CollectionsKt.listOf(Arrays.copyOf(parts, parts.length));
        }

        return lastN;
    }

    /**
     * Falls back to CityPrefs whenever the cache is null. While no location is set, every call
     * therefore reads the store.
     */
    @Nullable
    public final String getDefaultLocation() {
        String value = defaultLocation.getValue();
        return value == null ? CityPrefs.INSTANCE.getDefaultLocation() : value;
    }

    /**
     * The new value always differs from the current one, so setBackground always writes and
     * notifies observers.
     */
    public final void toggleBackground() {
        setBackground(!isBackground());
    }

    @NotNull
    public final LiveData<Integer> getTempUnitLiveData() {
        MutableLiveData<Integer> liveData = tempUnit;
        if (liveData.getValue() == null) {
            liveData.setValue(getTempUnit());
        }
        return liveData;
    }

    public final void toggleNotification() {
        setNotification(!isNotification());
    }

    /**
     * -1 means no unit has been chosen yet; initDefaults replaces it.
     */
    public final int getTempUnit() {
        Integer integer = tempUnit.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_tempunit", -1) : integer.intValue();
    }

    public final void toggleBriefing() {
        setBriefing(!getBriefing());
    }

    @NotNull
    public final LiveData<Integer> getUpdateHourFormatLiveData() {
        MutableLiveData<Integer> liveData = updateHourFormat;
        if (liveData.getValue() == null) {
            liveData.setValue(getUpdateHourFormat());
        }
        return liveData;
    }

    public final int getUpdateHourFormat() {
        Integer integer = updateHourFormat.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_update_hour_format", -1) : integer.intValue();
    }

    public final int getVisibilityUnit() {
        Integer integer = visibilityUnit.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_visibility_unit", -1) : integer.intValue();
    }

    @NotNull
    public final LiveData<Integer> getVisibilityUnitLiveData() {
        MutableLiveData<Integer> liveData = visibilityUnit;
        if (liveData.getValue() == null) {
            liveData.setValue(getVisibilityUnit());
        }
        return liveData;
    }

    /**
     * The key is KEY_WELCOME followed by the number, so type 2 reads sp_k_wlc2. Returns null when
     * nothing is stored.
     */
    @Nullable
    public final String getWelcome(int type) {
        return PREFS_HELPER.getStringValue(KEY_WELCOME + type, null);
    }

    @NotNull
    public final LiveData<Integer> getWeedUnitLiveData() {
        MutableLiveData<Integer> liveData = weedUnit;
        if (liveData.getValue() == null) {
            liveData.setValue(getWeedUnit());
        }
        return liveData;
    }

    public final int getWeedUnit() {
        Integer integer = weedUnit.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_weedunit", -1) : integer.intValue();
    }

    public final int getWindy() {
        return PREFS_HELPER.getIntValue("windy", 0);
    }

    public final boolean getBriefing() {
        Boolean value = briefing.getValue();
        return value == null ? PREFS_HELPER.getBooleanValue("sp_briefing", true) : value.booleanValue();
    }

    /**
     * Returns false when the key is absent, including after setDeleteLocate(null) removes it.
     */
    @Nullable
    public final Boolean getDeleteLocate() {
        return PREFS_HELPER.getBooleanValue("KEY_IS_DELETE_LOCATE", false);
    }

    public final boolean isBackground() {
        Boolean value = background.getValue();
        return value == null ? PREFS_HELPER.getBooleanValue("sp_background", false) : value.booleanValue();
    }

    /**
     * This flag, like the dialog flags below, has no cache and reads the store on each call, with
     * default false.
     */
    public final boolean isRefresh() {
        return PREFS_HELPER.getBooleanValue("sp_ide_refresh", false);
    }

    public final boolean isDialogShow() {
        return PREFS_HELPER.getBooleanValue("sp_d_show", false);
    }

    public final boolean isExitDialog() {
        return PREFS_HELPER.getBooleanValue("sp_exit_dialog", false);
    }

    /**
     * Defaults to true. On a fresh store, setNotification(true) therefore finds no change and
     * writes nothing, so the key stays absent.
     */
    public final boolean isNotification() {
        Boolean value = notification.getValue();
        return value == null ? PREFS_HELPER.getBooleanValue("sp_notification", true) : value.booleanValue();
    }

    /**
     * Null and empty lists both give "". Otherwise elements are joined in order, so a, b, c gives
     * "a;b;c", and a null element is appended as the text "null" by StringBuilder.
     */
    @NotNull
    public final String joinWithSemicolon(@Nullable List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        else {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(list.get(i));

                // Skipping the separator after the last index keeps the output from ending with
                // ";".
                if (i != list.size() - 1) {
                    stringBuilder.append(";");
                }
            }

            String string = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            return string;
        }
    }

    /**
     * Returns "navigation_allergy_grass" until another value is stored.
     */
    @Nullable
    public final String getAllergy() {
        String value = allergy.getValue();
        return value == null ? PREFS_HELPER.getStringValue("KEY_LAST_ALLERGY_KET", "navigation_allergy_grass") : value;
    }

    /**
     * Can only store false for a key. A null or empty key is ignored, so the bare prefix is never
     * written.
     */
    public final void setAutoLocation(@Nullable String key) {
        if (key != null && key.length() != 0) {
            PREFS_HELPER.putBooleanValue(KEY_AUTO_LOCATION + key, false, false);
        }
    }

    public final void setWelcome(int type, @Nullable String value) {
        PREFS_HELPER.putStringValue(KEY_WELCOME + type, value, false);
    }

    @NotNull
    public final LiveData<String> getAllergyLiveData() {
        MutableLiveData<String> liveData = allergy;
        if (liveData.getValue() == null) {
            liveData.setValue(getAllergy());
        }
        return liveData;
    }

    /**
     * Compared against getAllergy, which applies the default. Setting "navigation_allergy_grass"
     * on a fresh store is therefore no change and writes nothing.
     */
    public final void setAllergy(@Nullable String str) {
        if (!Intrinsics.areEqual(str, getAllergy())) {
            allergy.setValue(str);
            PREFS_HELPER.putStringValue("KEY_LAST_ALLERGY_KET", str, false);
        }
    }

    @NotNull
    public final LiveData<Integer> getNewBgLiveData() {
        MutableLiveData<Integer> liveData = newBg;
        if (liveData.getValue() == null) {
            liveData.setValue(getNewBg());
        }
        return liveData;
    }

    /**
     * Has no equality check, like setDaItype and setNewIcon, so observers are notified on every
     * call even when the value is unchanged.
     */
    public final void setNewBg(int value) {
        newBg.setValue(value);
        PREFS_HELPER.putIntValue("sp_key_new_bg", value, false);
    }

    public final int getNewBg() {
        Integer integer = newBg.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_key_new_bg", 0) : integer.intValue();
    }

    public final void setDaItype(int value) {
        daItype.setValue(value);
        PREFS_HELPER.putIntValue("sp_da_itype", value, false);
    }

    /**
     * Writes only on a change. getBriefing defaults to true, so setBriefing(true) on a fresh store
     * writes nothing.
     */
    public final void setBriefing(boolean value) {
        if (value != getBriefing()) {
            briefing.setValue(value);
            PREFS_HELPER.putBooleanValue("sp_briefing", value, false);
        }
    }

    @NotNull
    public final LiveData<Integer> getDaItypeLiveData() {
        MutableLiveData<Integer> liveData = daItype;
        if (liveData.getValue() == null) {
            liveData.setValue(getDaItype());
        }
        return liveData;
    }

    /**
     * Goes only to the store. getDarkSky reads the same key with default 0, so the two must keep
     * the same key text.
     */
    public final void setDarkSky(int value) {
        PREFS_HELPER.putIntValue("darkstky", value, false);
    }

    public final int getDaItype() {
        Integer integer = daItype.getValue();
        // Defaults to 1, not -1, so initDefaults does not touch it.
        return integer == null ? PREFS_HELPER.getIntValue("sp_da_itype", 1) : integer.intValue();
    }

    public final void setUpdateDateFormat(int value) {
        if (value != getUpdateDateFormat()) {
            updateDateFormat.setValue(value);
            PREFS_HELPER.putIntValue("sp_update_date_format", value, false);
        }
    }

    @NotNull
    public final LiveData<Boolean> getBriefingLiveData() {
        MutableLiveData<Boolean> liveData = briefing;
        if (liveData.getValue() == null) {
            liveData.setValue(getBriefing());
        }
        return liveData;
    }

    /**
     * Null removes the key instead of storing a value, and the next read then gives false.
     */
    public final void setDeleteLocate(@Nullable Boolean value) {
        if (value != null) {
            PREFS_HELPER.putBooleanValue("KEY_IS_DELETE_LOCATE", value, false);
        }
        else {
            PREFS_HELPER.removeKey("KEY_IS_DELETE_LOCATE", false);
        }
    }

    public final int getDarkSky() {
        return PREFS_HELPER.getIntValue("darkstky", 0);
    }

    /**
     * The cache is updated before the store, so observers see the new value even if the store
     * write fails afterwards.
     */
    public final void setBackground(boolean value) {
        if (value != isBackground()) {
            background.setValue(value);
            PREFS_HELPER.putBooleanValue("sp_background", value, false);
        }
    }

    public final void setRefresh(boolean value) {
        PREFS_HELPER.putBooleanValue("sp_ide_refresh", value, false);
    }

    @NotNull
    public final LiveData<Integer> getUpdateDateFormatLiveData() {
        MutableLiveData<Integer> liveData = updateDateFormat;
        if (liveData.getValue() == null) {
            liveData.setValue(getUpdateDateFormat());
        }
        return liveData;
    }

    public final int getUpdateDateFormat() {
        Integer integer = updateDateFormat.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_update_date_format", -1) : integer.intValue();
    }

    public final void setNewIcon(int value) {
        newIcon.setValue(value);
        PREFS_HELPER.putIntValue("sp_key_new_icon", value, false);
    }

    /**
     * Null removes the key, so getLastLocal returns null afterwards.
     */
    public final void setLastLocal(@Nullable String value) {
        if (value != null) {
            PREFS_HELPER.putStringValue("KEY_LAST_LOCAL_KET", value, false);
        }
        else {
            PREFS_HELPER.removeKey("KEY_LAST_LOCAL_KET", false);
        }
    }

    @NotNull
    public final LiveData<Boolean> getBackgroundLiveData() {
        MutableLiveData<Boolean> liveData = background;
        if (liveData.getValue() == null) {
            liveData.setValue(isBackground());
        }
        return liveData;
    }

    public final void setDialogShow(boolean value) {
        PREFS_HELPER.putBooleanValue("sp_d_show", value, false);
    }

    @NotNull
    public final LiveData<Integer> getNewIconLiveData() {
        MutableLiveData<Integer> liveData = newIcon;
        if (liveData.getValue() == null) {
            liveData.setValue(getNewIcon());
        }
        return liveData;
    }

    public final void setExitDialog(boolean value) {
        PREFS_HELPER.putBooleanValue("sp_exit_dialog", value, false);
    }

    public final int getNewIcon() {
        Integer integer = newIcon.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_key_new_icon", 1) : integer.intValue();
    }

    public final void setNotification(boolean value) {
        if (value != isNotification()) {
            notification.setValue(value);
            PREFS_HELPER.putBooleanValue("sp_notification", value, false);
        }
    }

    /**
     * Store only. getThemeSelected returns 5 until a value is written.
     */
    public final void setThemeSelected(int value) {
        PREFS_HELPER.putIntValue("sp_theme_selected", value, false);
    }

    @Nullable
    public final String getLastLocal() {
        return PREFS_HELPER.getStringValue("KEY_LAST_LOCAL_KET", null);
    }

    /**
     * Null clears both the cache and the stored key. The next getPagerPosition then finds a null
     * cache and reads the store again, which also gives null.
     */
    public final void setPagerPosition(@Nullable String str) {
        try {
            // Skips the work when the value is unchanged, which is the case when
            // setDefaultLocation passes the same string again.
            if (!Intrinsics.areEqual(getPagerPosition(), str)) {
                if (str == null) {
                    pagerPosition.setValue(null);
                    PREFS_HELPER.removeKey("sp_pager_position_key", false);
                }

                else {
                    pagerPosition.setValue(str);
                    PREFS_HELPER.putStringValue("sp_pager_position_key", str, false);
                }
            }
        } catch (Throwable e) {
            // Any failure is printed and swallowed, including setValue on a background thread.
            // Because the cache is set before the store, a failing store write leaves the two out
            // of step.
            e.printStackTrace();
        }
    }

    @NotNull
    public final LiveData<String> getDefaultLocationLiveData() {
        MutableLiveData<String> liveData = defaultLocation;
        if (liveData.getValue() == null) {
            liveData.setValue(getDefaultLocation());
        }
        return liveData;
    }

    public final void setPrecipitationUnit(int value) {
        if (value != getPrecipitationUnit()) {
            precipitationUnit.setValue(value);
            PREFS_HELPER.putIntValue("sp_precipitation_unit", value, false);
        }
    }

    @NotNull
    public final LiveData<Boolean> getNotificationLiveData() {
        MutableLiveData<Boolean> liveData = notification;
        if (liveData.getValue() == null) {
            liveData.setValue(isNotification());
        }
        return liveData;
    }

    public final void setPressureUnit(int value) {
        if (value != getPressureUnit()) {
            pressureUnit.setValue(value);
            PREFS_HELPER.putIntValue("sp_pressureunit", value, false);
        }
    }

    public final int getThemeSelected() {
        return PREFS_HELPER.getIntValue("sp_theme_selected", 5);
    }

    /**
     * Writes the store through CityPrefs before the cache, so a reader reacting to the cache
     * change finds the store already updated.
     */
    public final void setDefaultLocation(@Nullable String str) {
        if (!Intrinsics.areEqual(str, getDefaultLocation())) {
            CityPrefs.INSTANCE.setDefaultLocation(str);
            defaultLocation.setValue(str);
        }
        // Runs even when the location is unchanged, so the pager position always follows the
        // default location; a null location also clears the pager position.
        setPagerPosition(str);
    }

    @Nullable
    public final String getPagerPosition() {
        String value = pagerPosition.getValue();
        return value == null ? PREFS_HELPER.getStringValue("sp_pager_position_key", null) : value;
    }

    public final void setTempUnit(int value) {
        if (value != getTempUnit()) {
            tempUnit.setValue(value);
            PREFS_HELPER.putIntValue("sp_tempunit", value, false);
        }
    }

    /**
     * Returned as MutableLiveData, so a caller's setValue changes what getPagerPosition returns
     * without writing the store.
     */
    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> getPagerPositionLiveData() {
        MutableLiveData<String> liveData = pagerPosition;
        if (liveData.getValue() == null) {
            liveData.setValue(getPagerPosition());
        }
        return liveData;
    }

    public final void setUpdateHourFormat(int value) {
        if (value != getUpdateHourFormat()) {
            updateHourFormat.setValue(value);
            PREFS_HELPER.putIntValue("sp_update_hour_format", value, false);
        }
    }

    public final int getPrecipitationUnit() {
        Integer integer = precipitationUnit.getValue();
        return integer == null ? PREFS_HELPER.getIntValue("sp_precipitation_unit", -1) : integer.intValue();
    }

    public final void setVisibilityUnit(int value) {
        if (value != getVisibilityUnit()) {
            visibilityUnit.setValue(value);
            PREFS_HELPER.putIntValue("sp_visibility_unit", value, false);
        }
    }

    public final void setWeedUnit(int value) {
        if (value != getWeedUnit()) {
            weedUnit.setValue(value);
            PREFS_HELPER.putIntValue("sp_weedunit", value, false);
        }
    }

    /**
     * Stores the city list as one string under sp_city_list, read back through parseCityList and
     * written through joinWithSemicolon. It also holds the default location key that the outer
     * class caches.
     */
    public static final class CityPrefs {

        @NotNull
        public static final CityPrefs INSTANCE = new CityPrefs();

        @NotNull
        public static final String CITY_LIST_KEY = "sp_city_list";

        @NotNull
        public static final String DEFAULT_LOCATION_KEY = "sp_default_location";

        public CityPrefs() {
        }

        /**
         * Duplicates are rejected by equals: adding a city already in the list returns false and
         * writes nothing. Otherwise the new city is appended at the end and the whole list is
         * saved again.
         */
        public final boolean addCity(String str) {
            List myList = getCityList();

            if (myList.contains(str)) {
                return false;
            }
            else {
                myList.add(str);
                INSTANCE.saveCityList(myList);
                return true;
            }
        }

        /**
         * Returns false without writing when the list is already empty, so callers can tell
         * whether anything was cleared.
         */
        public final boolean clearCities() {
            if (getCityList().isEmpty()) {
                return false;
            }
            else {
                saveCityList(new ArrayList());
                return true;
            }
        }

        /**
         * Copies the parsed list into a mutable list so that addCity and removeCity can change it
         * before saving.
         */
        @NotNull
        public final List<String> getCityList() {
            return CollectionsKt
                    .toMutableList(AppSettings.INSTANCE
                    .parseCityList(AppSettings.PREFS_HELPER.getStringValue(CITY_LIST_KEY, null)));
        }

        @Nullable
        public final String getDefaultLocation() {
            return AppSettings.getPrefs().getStringValue(DEFAULT_LOCATION_KEY, null);
        }

        /**
         * Removes only the first equal entry. Returns false, and writes nothing, when no entry
         * matches.
         */
        public final boolean removeCity(String str) {
            List myList = getCityList();

            if (myList.remove(str)) {
                INSTANCE.saveCityList(myList);
                return true;
            }
            else {
                return false;
            }
        }

        /**
         * Replaces the whole stored string each time; an empty list stores "".
         */
        public final void saveCityList(@NotNull List<String> list) {
            Intrinsics.checkNotNullParameter(list, "value");
            AppSettings.getPrefs().putStringValue(CITY_LIST_KEY, AppSettings.INSTANCE.joinWithSemicolon(list), false);
        }

        /**
         * Null removes the key. Writes only the store, so a value already cached in the outer
         * class's defaultLocation is not updated; the outer setDefaultLocation updates both.
         */
        public final void setDefaultLocation(@Nullable String value) {
            if (value == null) {
                AppSettings.getPrefs().removeKey(DEFAULT_LOCATION_KEY, false);
            } else {
                AppSettings.getPrefs().putStringValue(DEFAULT_LOCATION_KEY, value, false);
            }
        }
    }

    /**
     * Counts launches in the shared store under sp_open_main_activity, starting from 0.
     */
    public static final class OpenCountPrefs {

        @NotNull
        public static final OpenCountPrefs INSTANCE = new OpenCountPrefs();

        @NotNull
        public static final String OPEN_COUNT_KEY = "sp_open_main_activity";

        public OpenCountPrefs() {
        }

        public final int getOpenCount() {
            return AppSettings.getPrefs().getIntValue(OPEN_COUNT_KEY, 0);
        }

        /**
         * The first call stores 1. At Integer.MAX_VALUE, the addition wraps to Integer.MIN_VALUE.
         */
        public final void incrementOpenCount() {
            int count = getOpenCount();

            AppSettings.getPrefs().putIntValue(OPEN_COUNT_KEY, count + 1, false);
        }
    }

    /**
     * Plain flags and a time value in the shared store, with no cache. Each setter writes on every
     * call.
     */
    public static final class RatingPrefs {

        @NotNull
        public static final RatingPrefs INSTANCE = new RatingPrefs();

        @NotNull
        public static final String FIVE_STAR_FIRST_KEY = "sp_five_star_first";

        @NotNull
        public static final String FIVE_STAR_KEY = "sp_five_star";

        @NotNull
        public static final String FIVE_STAR_TIME_KEY = "sp_five_star_time";

        public RatingPrefs() {
        }

        /**
         * Returns 0L until setFiveStarTime stores a value.
         */
        public final long getFiveStarTime() {
            return AppSettings.getPrefs().getLongValue(RatingPrefs.FIVE_STAR_TIME_KEY, 0L);
        }

        public final boolean isFiveStar() {
            return AppSettings.getPrefs().getBooleanValue(RatingPrefs.FIVE_STAR_KEY, false);
        }

        public final boolean isFiveStarFirst() {
            return AppSettings.getPrefs().getBooleanValue(RatingPrefs.FIVE_STAR_FIRST_KEY, false);
        }

        public final void setFiveStar(boolean value) {
            AppSettings.getPrefs().putBooleanValue(RatingPrefs.FIVE_STAR_KEY, value, false);
        }

        public final void setFiveStarTime(long value) {
            AppSettings.getPrefs().putLongValue(RatingPrefs.FIVE_STAR_TIME_KEY, value, false);
        }

        public final void setFiveStarFirst(boolean value) {
            AppSettings.getPrefs().putBooleanValue(RatingPrefs.FIVE_STAR_FIRST_KEY, value, false);
        }
    }
}
