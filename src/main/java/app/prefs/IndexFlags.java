/*
 * Names four consecutive int indexes, FIRST (0) to FOURTH (3), as annotation constants.
 * IndexOptions mirrors them as static fields, and DEFAULT refers to its single INSTANCE, so both
 * access paths give equal values.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface IndexFlags {
    int FIRST = 0;
    int SECOND = 1;
    int THIRD = 2;
    int FOURTH = 3;

    @NotNull
    IndexOptions DEFAULT = IndexOptions.INSTANCE;

    final class IndexOptions {
        public IndexOptions() {

        }

        public static final int FIRST = IndexFlags.FIRST;

        public static final int SECOND = IndexFlags.SECOND;

        public static final int THIRD = IndexFlags.THIRD;

        public static final int FOURTH = IndexFlags.FOURTH;
        public static final IndexOptions INSTANCE = new IndexOptions();
    }
}
