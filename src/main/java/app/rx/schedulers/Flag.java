/*
 * Immutable wrapper around one int, with named constants for the values one through seven. The
 * constructor stores any int without checking it against those constants, and Companion has no
 * members.
 */
package app.rx.schedulers;

import org.jetbrains.annotations.NotNull;

public final class Flag {

    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int FIVE = 5;

    public final int getValue() {
        return value;
    }

    public final int value;

    @NotNull
    public static final Flag.Companion companion = new Flag.Companion();

    public Flag(int value) {
        this.value = value;
    }

    public static final class Companion {
    }
}
