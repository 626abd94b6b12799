/*
 * Runtime-retained annotation with the same three int values as TriStateFlags, -1, 0 and 1,
 * repeated as static fields of TriStateOptionValues, whose shared instance the Companion field
 * exposes.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface TriStateOptions {
    int NEGATIVE = -1;
    int ZERO = 0;
    int POSITIVE = 1;
    @NotNull
    TriStateOptionValues Companion = TriStateOptionValues.INSTANCE;

    final class TriStateOptionValues {
        public static final int NEGATIVE = -1;
        public static final int ZERO = 0;
        public static final int POSITIVE = 1;
        public static final TriStateOptionValues INSTANCE = new TriStateOptionValues();

        public TriStateOptionValues() {
        }
    }
}
