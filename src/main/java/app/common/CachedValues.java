/*
 * Holds one int and one long in static fields, so INSTANCE and any other instance read and write
 * the same two values; both start at zero.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

// 全局共享的缓存值
public final class CachedValues {
    public static int cachedInt = 0;
    public static long cachedLong = 0L;

    @NotNull
    public static final CachedValues INSTANCE = new CachedValues();

    public final int getCachedInt() {
        return cachedInt;
    }

    public final long getCachedLong() {
        return cachedLong;
    }

    public final void setCachedInt(int cachedInt) {
        this.cachedInt = cachedInt;
    }

    public final void setCachedLong(long cachedLong) {
        this.cachedLong = cachedLong;
    }

    public CachedValues() {
    }
}
