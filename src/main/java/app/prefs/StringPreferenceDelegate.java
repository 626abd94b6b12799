/*
 * Backs a String property with one SharedPreferences entry whose key is name. Reading returns the
 * stored string, or defaultValue when the entry is absent; writing puts the value through an
 * editor and saves it with apply. The owner and property are only null-checked, so delegates with
 * the same name share one entry.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringPreferenceDelegate implements ReadWriteProperty<Object, String> {
   @NotNull
   public final SharedPreferences preferences;
   @NotNull
   public final String name;
   @Nullable
   public final String defaultValue;

   public StringPreferenceDelegate(@NotNull SharedPreferences preferences, @NotNull String name, @Nullable String defaultValue) {
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(name, "name");
      this.preferences = preferences;
      this.name = name;
      this.defaultValue = defaultValue;
   }

   @Override
   public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, @Nullable String value) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");
      Intrinsics.checkNotNullParameter(property, "property");
      SharedPreferences.Editor editor = this.preferences.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      // SharedPreferences treats putString with null as removing the key, after which getValue
      // falls back to defaultValue.
      editor.putString(this.name, value);
      // apply updates the in-memory values at once and writes to disk in the background, so a read
      // right after sees the new value.
      editor.apply();
   }

   @Override
   @Keep
   @Nullable
   public String getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
      Intrinsics.checkNotNullParameter(thisRef, "thisRef");
      Intrinsics.checkNotNullParameter(property, "property");
      return this.preferences.getString(this.name, this.defaultValue);
   }
}
