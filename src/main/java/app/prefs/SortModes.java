/*
 * Declares four int sort modes, unset (-1), off (0), on (1) and auto (2), as annotation constants.
 * SortDefaults repeats them as static fields, and DEFAULT holds its shared instance.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface SortModes {
    int UNSET = -1;
    int OFF = 0;
    int ON = 1;
    int AUTO = 2;

    @NotNull
    SortDefaults DEFAULT = SortDefaults.INSTANCE;

    final class SortDefaults {
        public SortDefaults() {
        }

        public static final int UNSET = SortModes.UNSET;
        public static final int OFF = SortModes.OFF;
        public static final int ON = SortModes.ON;
        public static final int AUTO = SortModes.AUTO;

        public static final SortDefaults INSTANCE = new SortDefaults();
    }
}
