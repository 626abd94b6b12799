/*
 * Backs an int property with one SharedPreferences entry under a fixed key. getValue reads the
 * stored int, falling back to the default, and putValue writes through an editor whose apply
 * updates memory at once and disk later. setValue is the delegate's write path and narrows its
 * argument before passing it to putValue. The owner and property arguments are only null-checked.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import kotlin.properties.ReadWriteProperty;

@SourceDebugExtension("SMAP\nPreferencesp.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Preferencesp.kt\ncom/samplestudio/weather/forecast/live/widget/ui/setting/IntPreference\n+ 2 SharedPreferences.kt\nandroidx/core/content/SharedPreferencesKt\n*L\n1#1,87:1\n39#2,12:88\n*S KotlinDebug\n*F\n+ 1 Preferencesp.kt\ncom/samplestudio/weather/forecast/live/widget/ui/setting/IntPreference\n*L\n37#1:88,12\n*E\n")
public final class IntPreference implements ReadWriteProperty {
    @NotNull
    public final SharedPreferences preferences;
    @NotNull
    public final String key;
    public final int defaultValue;

    public IntPreference(@NotNull SharedPreferences preferences, @NotNull String name, int defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        // Any Number is narrowed with intValue, which truncates, so a Double 2.7 is stored as 2.
        this.putValue(thisRef, property, ((Number) value).intValue());
    }

    @WorkerThread
    @NotNull
    public Integer getValue(@NotNull Object thisRef, @NotNull KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns the stored int, or defaultValue when the key is absent; a value of another type
        // under this key makes getInt throw ClassCastException.
        return this.preferences.getInt(this.key, this.defaultValue);
    }

    public void putValue(@NotNull Object thisRef, @NotNull KProperty<?> property, int value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(this.key, value);
        editor.apply();
    }
}
