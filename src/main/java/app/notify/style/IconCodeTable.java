package app.notify.style;

import java.util.Map;

/**
 * Fills the icon-code table of WeatherIconMapper two entries at a time.
 */
public final class IconCodeTable {

    /**
     * Maps firstKey to firstCategory and secondKey to secondCategory.
     */
    public static void putEntries(int firstCategory, Map<String, Integer> table, String firstKey, int secondCategory, String secondKey) {
        table.put(firstKey, firstCategory);
        table.put(secondKey, secondCategory);
    }
}
