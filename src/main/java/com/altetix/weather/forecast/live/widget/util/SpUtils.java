/*
 * Wraps SharedPreferences files behind typed get and put methods and caches one SpUtils per file
 * name in a static map. SpUtilsFactory.getOrCreate is the entry point: it maps a blank name to
 * spUtils, looks the name up under a class-wide lock, and creates the wrapper on first use. Each
 * put, remove and clear takes a force flag that chooses a synchronous commit or an asynchronous
 * apply. The static $default helpers fill in omitted arguments from a bit mask before calling the
 * instance method.
 */
package com.altetix.weather.forecast.live.widget.util;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpUtils {
    @NotNull
    public static final SpUtilsFactory factory = new SpUtilsFactory(0);
    /**
     * Keyed by the resolved file name; nothing in this class removes entries, so a cached wrapper
     * is reused for every later lookup of that name.
     */
    @NotNull
    public static final HashMap<String, SpUtils> instances = new HashMap<>();
    /**
     * Bound once in a constructor to the file opened with the name and mode given there.
     */
    @NotNull
    public SharedPreferences prefs;

    /**
     * Delegates to the name-and-mode constructor; the marker argument is ignored.
     */
    public SpUtils(String spName, int mode, DefaultConstructorMarker marker) {
        this(spName, mode);
    }

    /**
     * Bit 4 of mask marks the third argument, force, as omitted, so it becomes false; for example,
     * mask 4 with force true still writes through apply. The marker argument is not read.
     */
    public static void putStringValue$default(SpUtils utils, String key, String value, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        utils.putStringValue(key, value, force);
    }

    public static void putStringSetValue$default(SpUtils utils, String key, Set value, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        utils.putStringSetValue(key, value, force);
    }

    public static void putBooleanValue$default(SpUtils utils, String key, boolean value, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        utils.putBooleanValue(key, value, force);
    }

    /**
     * Here force is the second argument, so bit 2 of mask is the one that defaults it to false.
     */
    public static void removeKey$default(SpUtils utils, String key, boolean force, int mask, Object marker) {
        if ((mask & 2) != 0) {
            force = false;
        }

        utils.removeKey(key, force);
    }

    public static final HashMap<String, SpUtils> getInstances() {
        return instances;
    }

    /**
     * force is the only argument after the wrapper, so bit 1 of mask defaults it.
     */
    public static void clearAll$default(SpUtils utils, boolean force, int mask, Object marker) {
        if ((mask & 1) != 0) {
            force = false;
        }

        utils.clearAll(force);
    }

    public static boolean getBooleanValue$default(SpUtils utils, String key, boolean defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = false;
        }

        return utils.getBooleanValue(key, defaultValue);
    }

    /**
     * Bit 2 marks the default value as omitted and replaces it with -1.0, so a missing key reads
     * -1.0 rather than 0.
     */
    public static float getFloatValue$default(SpUtils utils, String key, float defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = -1.0F;
        }

        return utils.getFloatValue(key, defaultValue);
    }

    /**
     * As with the other numeric getters, an omitted default becomes -1: getIntValue$default(utils,
     * key, 0, 2, null) on a missing key returns -1, not 0.
     */
    public static int getIntValue$default(SpUtils utils, String key, int defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = -1;
        }

        return utils.getIntValue(key, defaultValue);
    }

    public static long getLongValue$default(SpUtils utils, String key, long defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = -1L;
        }

        return utils.getLongValue(key, defaultValue);
    }

    public static String getStringValue$default(SpUtils utils, String key, String defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = "";
        }

        return utils.getStringValue(key, defaultValue);
    }

    /**
     * An omitted default becomes an empty set, so a missing key yields an empty set instead of
     * null.
     */
    public static Set getStringSetValue$default(SpUtils utils, String key, Set defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = EmptySet.INSTANCE;
        }

        return utils.getStringSetValue(key, defaultValue);
    }

    public static void putFloatValue$default(SpUtils utils, String key, float value, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        utils.putFloatValue(key, value, force);
    }

    public static void putIntValue$default(SpUtils utils, String key, int value, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        utils.putIntValue(key, value, force);
    }

    public static void putLongValue$default(SpUtils utils, String key, long value, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        utils.putLongValue(key, value, force);
    }

    public final void removeKey(@NonNull @NotNull String key, boolean force) {
        if (force) {
            // commit writes to disk before returning and its boolean result is dropped; apply
            // updates memory at once and writes in the background.
            this.prefs.edit().remove(key).commit();
        } else {
            this.prefs.edit().remove(key).apply();
        }

    }

    public final void clearAll(boolean force) {
        if (force) {
            this.prefs.edit().clear().commit();
        } else {
            this.prefs.edit().clear().apply();
        }

    }

    public final boolean containsKey(@NonNull @NotNull String key) {
        return this.prefs.contains(key);
    }

    @NotNull
    public final Map<String, ?> getAllValues() {
        // The map comes straight from SharedPreferences.getAll, with no copy made here.
        Map<String, ?> allValues = this.prefs.getAll();
        return allValues;
    }

    public final boolean getBooleanValue(@NonNull @NotNull String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public final float getFloatValue(@NonNull @NotNull String key, float defaultValue) {
        return this.prefs.getFloat(key, defaultValue);
    }

    public final int getIntValue(@NonNull @NotNull String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public final long getLongValue(@NonNull @NotNull String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    @Nullable
    public final String getStringValue(@NonNull @NotNull String key, @Nullable String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    @Nullable
    public final Set<String> getStringSetValue(@NonNull @NotNull String key, @Nullable Set<String> defaultValue) {
        return this.prefs.getStringSet(key, defaultValue);
    }

    public final void putFloatValue(@NonNull @NotNull String key, float value, boolean force) {
        if (force) {
            this.prefs.edit().putFloat(key, value).commit();
        } else {
            this.prefs.edit().putFloat(key, value).apply();
        }

    }

    public final void putIntValue(@NonNull @NotNull String key, int value, boolean force) {
        if (force) {
            this.prefs.edit().putInt(key, value).commit();
        } else {
            this.prefs.edit().putInt(key, value).apply();
        }

    }

    public final void putLongValue(@NonNull @NotNull String key, long value, boolean force) {
        if (force) {
            this.prefs.edit().putLong(key, value).commit();
        } else {
            this.prefs.edit().putLong(key, value).apply();
        }

    }

    public final void putStringValue(@NonNull @NotNull String key, @Nullable String value, boolean force) {
        if (force) {
            this.prefs.edit().putString(key, value).commit();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }

    }

    public final void putStringSetValue(@NonNull @NotNull String key, @NotNull Set<String> value, boolean force) {
        if (force) {
            this.prefs.edit().putStringSet(key, value).commit();
        } else {
            this.prefs.edit().putStringSet(key, value).apply();
        }

    }

    public final void putBooleanValue(@NonNull @NotNull String key, boolean value, boolean force) {
        if (force) {
            this.prefs.edit().putBoolean(key, value).commit();
        } else {
            this.prefs.edit().putBoolean(key, value).apply();
        }

    }

    public SpUtils(String spName) {
        // Mode 0 is Context.MODE_PRIVATE; this constructor does not register the wrapper in
        // instances, so only getOrCreate gives cached sharing.
        SharedPreferences sharedPreferences = Utils.instance.getContext().getSharedPreferences(spName, 0);
        this.prefs = sharedPreferences;
    }

    public SpUtils(String spName, int mode) {
        SharedPreferences sharedPreferences = Utils.instance.getContext().getSharedPreferences(spName, mode);
        this.prefs = sharedPreferences;
    }

    public static final class SpUtilsFactory {
        public SpUtilsFactory() {
        }

        /**
         * Bit 2 marks mode as omitted, which defaults it to 0, private mode.
         */
        public static SpUtils getOrCreate$default(SpUtilsFactory factory, String spName, int mode, int mask, Object marker) {
            if ((mask & 2) != 0) {
                mode = 0;
            }

            return factory.getOrCreate(spName, mode);
        }

        @NotNull
        public final SpUtils getDefault() {
            // Passes a blank name, so it resolves to the spUtils file in private mode.
            return this.getOrCreate("", 0);
        }

        @NotNull
        public final SpUtils getByMode(int mode) {
            // Uses the same spUtils file as getDefault; the mode takes effect only if this call is
            // the one that creates the cached wrapper.
            return this.getOrCreate("", mode);
        }

        @NotNull
        public final SpUtils getOrCreate(@NotNull String spName, int defaultMode) {
            String name = spName;
            // Blank names share the default preferences file
            if (this.isBlankString(spName)) {
                name = "spUtils";
            }

            // Both lookups run under the lock, so no read overlaps a put. Repeating the lookup
            // stops two threads that both miss from creating two instances for one name.
            SpUtils instance;
            synchronized (SpUtils.class) {
                instance = SpUtils.getInstances().get(name);
                if (instance == null) {
                    HashMap<String, SpUtils> instances = SpUtils.instances;
                    instance = instances.get(name);
                    if (instance == null) {
                        // The mode applies only on creation: a later call for the same name with a
                        // different mode gets back the wrapper opened with the first mode.
                        instance = new SpUtils(name, defaultMode);
                        instances.put(name, instance);
                    }
                }
            }
            return instance;
        }

        /**
         * Returns true for null, for a string with no characters, or when every character is
         * whitespace, such as three spaces; the first non-whitespace character returns false at
         * once.
         */
        public final boolean isBlankString(String spName) {
            if (spName == null) {
                return true;
            }
            int length = spName.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(spName.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        public SpUtilsFactory(DefaultConstructorMarker marker) {
        }

        /**
         * The int argument is ignored; it only gives the static factory field a distinct
         * constructor to call.
         */
        public SpUtilsFactory(int marker) {
        }
    }
}
