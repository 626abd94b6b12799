/*
 * Backs a boolean property with one SharedPreferences entry. Reads return the value stored under
 * the fixed key, or the default when the key is absent, and writes go through an editor that is
 * applied asynchronously. setValue is the delegate's write path and passes its unboxed argument to
 * putValue, so both write paths store the value the same way. The owner and property arguments are
 * checked for null but have no effect on which entry is used.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import kotlin.properties.ReadWriteProperty;

@SourceDebugExtension("SMAP\nPreferencesp.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Preferencesp.kt\ncom/samplestudio/weather/forecast/live/widget/ui/setting/BooleanPreference\n+ 2 SharedPreferences.kt\nandroidx/core/content/SharedPreferencesKt\n*L\n1#1,87:1\n39#2,12:88\n*S KotlinDebug\n*F\n+ 1 Preferencesp.kt\ncom/samplestudio/weather/forecast/live/widget/ui/setting/BooleanPreference\n*L\n53#1:88,12\n*E\n")
public final class BooleanPreference implements ReadWriteProperty {
    @NotNull
    public final SharedPreferences preferences;
    @NotNull
    public final String key;
    /**
     * Returned by getValue whenever the key has never been written or has been removed.
     */
    public final boolean defaultValue;

    public BooleanPreference(@NotNull SharedPreferences preferences, @NotNull String name, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        // The value arrives as Object and is cast to Boolean, then unboxed for the primitive
        // parameter.
        this.putValue(thisRef, property, (Boolean) value);
    }

    @WorkerThread
    @NotNull
    public Boolean getValue(@NotNull Object thisRef, @NotNull KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.preferences.getBoolean(this.key, this.defaultValue);
    }

    public void putValue(@NotNull Object thisRef, @NotNull KProperty<?> property, boolean value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(this.key, value);
        // apply updates the in-memory map at once, so a following getValue sees the new value,
        // while the disk write happens later in the background.
        editor.apply();
    }
}
