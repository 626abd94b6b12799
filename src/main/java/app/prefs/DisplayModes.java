/*
 * Lists four int display modes, unset (-1), off (0), on (1) and auto (2), as annotation constants.
 * DisplayDefaults repeats them as static fields, and DEFAULT points at its shared instance.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayModes {
    int UNSET = -1;
    int OFF = 0;
    int ON = 1;
    int AUTO = 2;

    @NotNull
    DisplayDefaults DEFAULT = DisplayDefaults.INSTANCE;

    final class DisplayDefaults {
        public DisplayDefaults() {
        }

        public static final int UNSET = DisplayModes.UNSET;
        public static final int OFF = DisplayModes.OFF;
        public static final int ON = DisplayModes.ON;
        public static final int AUTO = DisplayModes.AUTO;

        public static final DisplayDefaults INSTANCE = new DisplayDefaults();
    }
}
