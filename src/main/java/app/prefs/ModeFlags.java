/*
 * Runtime-retained annotation carrying two int modes, 0 for default and 1 for alternate; the same
 * values are repeated as static fields of ModeValues, reachable through the Companion field.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModeFlags {
    int MODE_DEFAULT = 0;
    int MODE_ALT = 1;
    @NotNull
    ModeValues Companion = ModeValues.INSTANCE;

    final class ModeValues {
        public static final int MODE_DEFAULT = 0;
        public static final int MODE_ALT = 1;
        public static final ModeValues INSTANCE = new ModeValues();

        public ModeValues() {
        }
    }
}
