/*
 * Pulls settings from Firebase Remote Config into the shared preference store and into a few
 * in-memory fields that other code reads. fetchConfig first seeds infoKey and a random air-data
 * label from built-in values, so readers have something before the network answers, then starts an
 * asynchronous fetch-and-activate. When that task succeeds, the listener reads each remote key
 * under the same string it later uses as the preference key, writes it through SpUtils, and
 * Base64-decodes the key and radar values into fields. Each group of reads has its own try block,
 * so one failing key skips only its group.
 */
package app.repository;

import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.altetix.weather.forecast.live.widget.WidgetStateKt;
import com.altetix.weather.forecast.live.widget.util.SpUtils;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.util.List;

import app.common.Analytics;
import app.di.AppModule;

import kotlin.random.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;

/**
 * One instance per injector, so the values fetchConfig writes into the public fields are the ones
 * every injecting class sees; each constant read in fetchConfig is both the Remote Config key and
 * the preference key, so renaming its value changes both.
 */
@Singleton
public final class RemoteConfigLoader {

    public static final String key_show_times_inter = "key_show_times_inter";
    public static final String key_show_times_native = "key_show_times_native";
    public static final String key_show_times_native2 = "key_show_times_native2";
    public static final String key_show_times_ad_request_time = "key_show_times_ad_request_time";

    /**
     * Remote keys whose values go to infoKey (Base64 text) and the widget label (a comma-separated
     * list) rather than to preferences.
     */
    public static final String sp_fire_data_air_key = "sp_fire_data_air_key";
    public static final String sp_fire_data_info_key = "sp_fire_data_info_key";

    /**
     * These ad keys, up to sp_fire_ad_i_restart, are written in one shared try block near the end
     * of fetchConfig, so an exception on one skips the keys written after it.
     */
    public static final String sp_fire_map_intistial = "sp_fire_map_intistial";
    public static final String sp_fire_result_intistial = "sp_fire_result_intistial";
    public static final String sp_fire_home_intistial = "sp_fire_home_intistial";
    public static final String sp_fire_no_load_admob_ad_in_seven = "sp_fire_no_load_admob_ad_in_seven";

    public static final String sp_fire_second_page_ad = "sp_fire_second_page_ad";

    public static final String sp_fire_intistial_ad = "sp_fire_intistial_ad";
    public static final String sp_fire_intistial_ad_limit_time = "sp_fire_intistial_ad_limit_time";

    /**
     * Written as one group: cancelable as a boolean, versioncode as a long, the other three as
     * strings; a failure partway leaves the earlier ones written.
     */
    public static final String sp_fire_newversion_title = "sp_fire_newversion_title";
    public static final String sp_fire_newversion_content = "sp_fire_newversion_content";
    public static final String sp_fire_newversion_versioncode = "sp_fire_newversion_versioncode";
    public static final String sp_fire_newversion_cancelable = "sp_fire_newversion_cancelable";
    public static final String sp_fire_newversion_packagename = "sp_fire_newversion_packagename";

    public static final String sp_fire_intitiald_time = "sp_fire_intitiald_time";
    public static final String sp_fire_intitiald_time_LOCAL = "sp_fire_intitiald_time_LOCAL";

    /**
     * Boolean flags that each get their own try block, so one failing read does not stop the
     * others.
     */
    public static final String my_sp_fire_in_one_screen = "my_sp_fire_in_one_screen";

    public static final String sp_fire_show_new_first = "sp_fire_show_new_first";
    public static final String sp_fire_intitial_show_new_first = "sp_fire_intitial_show_new_first";

    public static final String sp_fire_ad_home_banner = "sp_fire_ad_home_banner";
    public static final String sp_fire_ad_i_restart = "sp_fire_ad_i_restart";

    /**
     * The radar flag goes to preferences; the url, url_ss, path_ss and key entries are
     * Base64-decoded into the fields below instead of being stored.
     */
    public static final String key_fire_rainradar = "key_fire_rainradar";
    public static final String key_fire_rainradar_url = "key_fire_rainradar_url";
    public static final String key_fire_rainradar_url_ss = "key_fire_rainradar_url_ss";
    public static final String key_fire_rainradar_path_ss = "key_fire_rainradar_path_ss";
    public static final String key_fire_rainradar_key = "key_fire_rainradar_key";

    public static final String key_fire_new_air = "key_fire_new_air";
    public static final String key_fire_minute = "key_fire_minute";

    /**
     * The string values differ from the constant names; the value string is what is looked up
     * remotely and stored locally.
     */
    public static final String open = "my_key_sp_open_max";
    public static final String open_inter = "my_key_sp_fire_open_inter_max";
    public static final String open_native = "my_key_sp_fire_open_native_max";

    public static final class DefaultMarker {


    }

    public static final DefaultMarker MARKER = new DefaultMarker();

    /**
     * Null before fetchConfig runs, then the built-in decoded key, replaced by the remote one only
     * when it decodes to a non-empty string.
     */
    public String getInfoKey() {
        return infoKey;
    }



    /**
     * Assigned from the Firebase completion listener with no synchronization; readers should treat
     * it as possibly stale until that listener has run.
     */
    public String infoKey;

    /**
     * Null until a fetch succeeds and the remote value decodes; unlike infoKey there is no
     * built-in fallback.
     */
    public String getRainradarKey() {
        return rainradarKey;
    }




    public String getRainradarPathSs() {
        return rainradarPathSs;
    }

    /**
     * Holds the decoded remote URL after AppModule.onServer has processed it; stays null if
     * decoding throws.
     */
    public String rainradarUrl;

    public String getRainradarUrl() {
        return rainradarUrl;
    }


    public String getRainradarUrlSs() {
        return rainradarUrlSs;
    }


    public String rainradarUrlSs;
    public String rainradarPathSs;
    public String rainradarKey;

    /**
     * Does no work; nothing is loaded until fetchConfig is called.
     */
    @Inject
    public RemoteConfigLoader() {


    }

    /**
     * Returns at once while the fetch runs in the background. A minimum fetch interval of 900
     * seconds (15 minutes) lets Firebase reuse recently fetched values instead of contacting the
     * server, and activate makes them visible to the getters used below.
     */
    public void fetchConfig() {

        // Seed infoKey from the built-in value so it is never null once fetchConfig has started.
        byte[] square = Base64.decode("ZWtoQTVQeFBDbTNLZ05JbUdjWHRqVUpxUmQ0UnQzQ2I=", Base64.DEFAULT);
        infoKey = new String(square, Charsets.UTF_8);


        // Splitting on commas without trimming gives three entries, with the second and third
        // keeping a leading space, for example " YOUR_AIR_DATA_KEY_2".
        List<String> airDataInfoConfig = StringsKt.split("YOUR_AIR_DATA_KEY_1, YOUR_AIR_DATA_KEY_2, YOUR_AIR_DATA_KEY_3", new String[]{","}, false, 0);
        // Picks one entry uniformly at random, so repeated calls can leave different labels.
        WidgetStateKt.setCurrentLabel(kotlin.collections.CollectionsKt.random(airDataInfoConfig, Random.Default));
        WidgetStateKt.paused = true;

        // Catches only exceptions raised while building the task chain; errors inside the listener
        // are caught there.
        try {
            // onSuccessTask runs activate only after a successful fetch; a failed fetch skips
            // activate and reaches the listener as an unsuccessful task.
            FirebaseRemoteConfig.getInstance().fetch(900).onSuccessTask(unused -> FirebaseRemoteConfig.getInstance().activate()).addOnCompleteListener(task -> {


                        // Success here means fetch and activate both completed; activate's Boolean
                        // result is ignored, so all values are rewritten even when nothing new was
                        // applied.
                        if (task.isSuccessful()) {
                            try {

                                // Numbered Order events mark progress through the groups and each
                                // E event appends the exception message to its name, so the last
                                // Order event seen shows where processing stopped.
                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder01", null, null, 6, null);
                                try {
                                    // getBoolean returns false for a key defined neither remotely
                                    // nor in defaults, so a missing key overwrites any stored
                                    // value with false.
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), open, FirebaseRemoteConfig.getInstance().getBoolean(open), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig01E" + throwable.getMessage(), null, null, 6, null);
                                }
                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder02", null, null, 6, null);
                                try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), open_inter, FirebaseRemoteConfig.getInstance().getBoolean(open_inter), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig02E" + throwable.getMessage(), null, null, 6, null);
                                }try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), open_native, FirebaseRemoteConfig.getInstance().getBoolean(open_native), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig02E" + throwable.getMessage(), null, null, 6, null);
                                }

                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder03", null, null, 6, null);
                                try {
                                    // An empty remote string decodes to an empty array and gives
                                    // an empty infoKey, which the fallback below replaces;
                                    // malformed Base64 throws IllegalArgumentException and keeps
                                    // the seeded key.
                                    byte[] decoded = Base64.decode(FirebaseRemoteConfig.getInstance().getString(sp_fire_data_info_key), Base64.DEFAULT);
                                    infoKey = new String(decoded, Charsets.UTF_8);

                                    String airDataKey = FirebaseRemoteConfig.getInstance().getString(sp_fire_data_air_key);

                                    // If decoding infoKey threw, this line is skipped as well and
                                    // the seeded label stays; an empty remote list splits into one
                                    // empty entry, which random then returns.
                                    WidgetStateKt.setCurrentLabel(CollectionsKt.random(kotlin.text.StringsKt.split(airDataKey, new String[]{","}, false, 0), Random.Default));
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig03E" + throwable.getMessage(), null, null, 6, null);
                                }

                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder04", null, null, 6, null);
                                try {
                                    // fall back to the built-in keys when the remote values are empty
                                    if (TextUtils.isEmpty(infoKey)) {
                                        byte[] decoded = Base64.decode("ZWtoQTVQeFBDbTNLZ05JbUdjWHRqVUpxUmQ0UnQzQ2I=", Base64.DEFAULT);
                                        infoKey = new String(decoded, Charsets.UTF_8);
                                    }
                                    // Catches the empty-entry case above: splitting "" yields
                                    // [""], so the label is set to "" and is replaced here by a
                                    // fresh pick from the built-in list.
                                    if (TextUtils.isEmpty(WidgetStateKt.getCurrentLabel())) {
                                        WidgetStateKt.setCurrentLabel(CollectionsKt.random(airDataInfoConfig, Random.Default));
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig04E" + throwable.getMessage(), null, null, 6, null);
                                }

                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder05", null, null, 6, null);
                                try {
                                    //主动弹升级窗口部分
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_newversion_cancelable, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_newversion_cancelable), false, 4, null);
                                    // getLong returns 0 for a missing key, so an unset version
                                    // code is stored as 0.
                                    SpUtils.putLongValue$default(SpUtils.factory.getDefault(), sp_fire_newversion_versioncode, FirebaseRemoteConfig.getInstance().getLong(sp_fire_newversion_versioncode), false, 4, null);
                                    // Missing string keys come back as empty strings, not null, so
                                    // an empty string is stored.
                                    SpUtils.putStringValue$default(SpUtils.factory.getDefault(), sp_fire_newversion_title, FirebaseRemoteConfig.getInstance().getString(sp_fire_newversion_title), false, 4, null);
                                    SpUtils.putStringValue$default(SpUtils.factory.getDefault(), sp_fire_newversion_content, FirebaseRemoteConfig.getInstance().getString(sp_fire_newversion_content), false, 4, null);
                                    SpUtils.putStringValue$default(SpUtils.factory.getDefault(), sp_fire_newversion_packagename, FirebaseRemoteConfig.getInstance().getString(sp_fire_newversion_packagename), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig07E" + throwable.getMessage(), null, null, 6, null);
                                }

                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder08", null, null, 6, null);

                                try {
                                    // This and the next three flags are each guarded separately
                                    // but all report the same 08E event name, so the message text
                                    // is what tells them apart.
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), my_sp_fire_in_one_screen, FirebaseRemoteConfig.getInstance().getBoolean(my_sp_fire_in_one_screen), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig08E" + throwable.getMessage(), null, null, 6, null);
                                }

                                try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), key_fire_rainradar, FirebaseRemoteConfig.getInstance().getBoolean(key_fire_rainradar), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig08E" + throwable.getMessage(), null, null, 6, null);
                                }

                                try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), key_fire_new_air, FirebaseRemoteConfig.getInstance().getBoolean(key_fire_new_air), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig08E" + throwable.getMessage(), null, null, 6, null);
                                }

                                try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), key_fire_minute, FirebaseRemoteConfig.getInstance().getBoolean(key_fire_minute), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig08E" + throwable.getMessage(), null, null, 6, null);
                                }

                                try {
                                    // Unlike the preference writes, a failure here only prints the
                                    // stack trace and sends no analytics event, and the field
                                    // keeps whatever value it had.
                                    byte[] decoded = Base64.decode(FirebaseRemoteConfig.getInstance().getString(key_fire_rainradar_url), Base64.DEFAULT);
                                    // The decoded text is passed through AppModule.onServer and
                                    // its result stored; an empty remote value still goes through
                                    // as an empty string.
                                    rainradarUrl = AppModule.onServer(new String(decoded, Charsets.UTF_8));
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }

                                try {
                                    byte[] decoded = Base64.decode(FirebaseRemoteConfig.getInstance().getString(key_fire_rainradar_url_ss), Base64.DEFAULT);
                                    rainradarUrlSs = AppModule.onServer(new String(decoded, Charsets.UTF_8));
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }

                                try {
                                    byte[] decoded = Base64.decode(FirebaseRemoteConfig.getInstance().getString(key_fire_rainradar_path_ss), Base64.DEFAULT);
                                    // Path and key are stored exactly as decoded, without the
                                    // onServer step used for the two URLs.
                                    rainradarPathSs = new String(decoded, Charsets.UTF_8);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }

                                try {
                                    byte[] decoded = Base64.decode(FirebaseRemoteConfig.getInstance().getString(key_fire_rainradar_key), Base64.DEFAULT);
                                    rainradarKey = new String(decoded, Charsets.UTF_8);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }


                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder09", null, null, 6, null);
                                try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_show_new_first, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_show_new_first), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig09E" + throwable.getMessage(), null, null, 6, null);
                                }

                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder10", null, null, 6, null);
                                try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_intitial_show_new_first, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_intitial_show_new_first), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig10E" + throwable.getMessage(), null, null, 6, null);
                                }

                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder11", null, null, 6, null);
                                try {
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_ad_home_banner, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_ad_home_banner), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig11E" + throwable.getMessage(), null, null, 6, null);
                                }

                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder07", null, null, 6, null);
                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder12", null, null, 6, null);
                                try {
                                    // From here to the end of this block the writes share one try,
                                    // so an exception stops every later key in the group; the
                                    // Order13 to Order17 events show how far it got.
                                    SpUtils.putStringValue$default(SpUtils.factory.getDefault(), sp_fire_map_intistial, FirebaseRemoteConfig.getInstance().getString(sp_fire_map_intistial), false, 4, null);
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder13", null, null, 6, null);

                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_result_intistial, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_result_intistial), false, 4, null);
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder14", null, null, 6, null);

                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_home_intistial, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_home_intistial), false, 4, null);
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder15", null, null, 6, null);
                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_no_load_admob_ad_in_seven, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_no_load_admob_ad_in_seven), false, 4, null);
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder16", null, null, 6, null);

                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_second_page_ad, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_second_page_ad), false, 4, null);
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigOrder17", null, null, 6, null);

                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_intistial_ad, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_intistial_ad), false, 4, null);

                                    // Only this long read has its own guard, so a failure here
                                    // still lets sp_fire_ad_i_restart be written.
                                    try {
                                        SpUtils.putLongValue$default(SpUtils.factory.getDefault(), sp_fire_intistial_ad_limit_time, FirebaseRemoteConfig.getInstance().getLong(sp_fire_intistial_ad_limit_time), false, 4, null);
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }

                                    SpUtils.putBooleanValue$default(SpUtils.factory.getDefault(), sp_fire_ad_i_restart, FirebaseRemoteConfig.getInstance().getBoolean(sp_fire_ad_i_restart), false, 4, null);
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig12E" + throwable.getMessage(), null, null, 6, null);
                                }
                            } catch (Throwable throwable) {
                                // Last catch for anything that escapes the per-group handlers,
                                // such as an analytics call inside one of the catch blocks
                                // throwing.
                                throwable.printStackTrace();
                                Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfig13E" + throwable.getMessage(), null, null, 6, null);
                            }

                        } else {
                            // Fetch or activate failed; nothing is written, and the seeded infoKey
                            // and label stay in effect.
                            Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigNoSuc", null, null, 6, null);
                        }
                    }
            );
        } catch (
                Throwable throwable
        ) {
            // Reached only if the task could not be started; the listener never runs in this case,
            // so only the seeded values exist.
            throwable.printStackTrace();
            Analytics.logEventWithParam$default(Analytics.INSTANCE, "RemoteConfigFetchThrow", null, null, 6, null);
        }


    }

}
