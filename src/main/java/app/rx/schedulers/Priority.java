/*
 * Immutable wrapper around an int priority, with named constants for zero through seven and a
 * Companion whose getters each return one of those constants. The constructor stores any int it is
 * given, so values outside zero to seven are accepted. Nothing here orders or compares priorities.
 */
package app.rx.schedulers;

import org.jetbrains.annotations.NotNull;

public final class Priority {

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;

    public final int getValue() {
        return value;
    }

    public final int value;

    @NotNull
    public static final Priority.Companion companion = new Priority.Companion();

    public Priority(int value) {
        this.value = value;
    }

    public static final class Companion {
        public final int getSeven() {
            return Priority.SEVEN;
        }

        public final int getTwo() {
            return Priority.TWO;
        }

        public final int getThree() {
            return Priority.THREE;
        }

        public final int getFive() {
            return Priority.FIVE;
        }

        public final int getSix() {
            return Priority.SIX;
        }

        public final int getFour() {
            return Priority.FOUR;
        }

        public final int getZero() {
            return Priority.ZERO;
        }

        public final int getOne() {
            return Priority.ONE;
        }
    }
}
