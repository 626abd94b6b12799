/*
 * Passes three ints to R0 on the given statement, in argument order.
 */
package app.common;

import k4.i_2;

public final class StatementBinder {
    public static void bindInts(i_2 stmt, int first, int second, int third) {
        stmt.R0(first);
        stmt.R0(second);
        stmt.R0(third);
    }
}
