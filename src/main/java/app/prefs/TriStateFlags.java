/*
 * Runtime-retained annotation listing three int values, -1, 0 and 1; TriStateValues repeats them
 * as static fields, and the Companion field points to its single shared instance.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface TriStateFlags {
    int NEGATIVE = -1;
    int ZERO = 0;
    int POSITIVE = 1;
    @NotNull
    TriStateValues Companion = TriStateValues.INSTANCE;

    final class TriStateValues {
        public static final int NEGATIVE = -1;
        public static final int ZERO = 0;
        public static final int POSITIVE = 1;
        public static final TriStateValues INSTANCE = new TriStateValues();

        public TriStateValues() {
        }
    }
}
