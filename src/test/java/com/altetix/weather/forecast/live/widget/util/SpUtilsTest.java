/*
 * Exercises SpUtils, a cache of preference wrappers keyed by file name. getOrCreate maps a blank
 * name, or the name spUtils, to the default instance, while other names get their own. Each test
 * starts with an emptied instances cache. The typed getters return what the matching putters
 * stored, and missing keys yield the given default. removeKey and clearAll drop entries. The
 * $default calls go through Kotlin's generated helpers, where bit i of the mask makes parameter i
 * after the receiver take its declared default.
 */
package com.altetix.weather.forecast.live.widget.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SpUtils: one instance per file name, typed values, defaults and removal. */
@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        Utils.Companion.init(app);
        SpUtils.instances.clear();
    }

    @Test
    public void blankNamesShareTheDefaultFile() {
        SpUtils byDefault = SpUtils.factory.getDefault();
        // A name of only whitespace counts as blank and resolves to the default instance.
        assertSame(byDefault, SpUtils.factory.getOrCreate(" \t", 0));
        // The default file is named spUtils, so asking for that name returns the same instance.
        assertSame(byDefault, SpUtils.factory.getOrCreate("spUtils", 0));
        assertNotSame(byDefault, SpUtils.factory.getOrCreate("other", 0));

        byDefault.putIntValue("count", 3, true);
        // Reading back through the platform API shows the default instance writes the private file
        // named spUtils.
        assertEquals(3, app.getSharedPreferences("spUtils", Context.MODE_PRIVATE).getInt("count", 0));
    }

    @Test
    public void typedValuesComeBackAsStored() {
        SpUtils prefs = SpUtils.factory.getOrCreate("typed", 0);
        prefs.putIntValue("i", 7, true);
        // 1L << 40 lies beyond int range, so a long cut to int on the way would come back
        // different.
        prefs.putLongValue("l", 1L << 40, false);
        prefs.putFloatValue("f", 2.5f, false);
        prefs.putBooleanValue("b", true, false);
        prefs.putStringValue("s", "text", false);
        prefs.putStringSetValue("set", new HashSet<>(Collections.singletonList("a")), false);

        assertEquals(7, prefs.getIntValue("i", 0));
        assertEquals(1L << 40, prefs.getLongValue("l", 0L));
        assertEquals(2.5f, prefs.getFloatValue("f", 0f), 0f);
        assertTrue(prefs.getBooleanValue("b", false));
        assertEquals("text", prefs.getStringValue("s", null));
        assertEquals(Collections.singleton("a"), prefs.getStringSetValue("set", null));
        // Each of the six keys is counted once in the map of all values.
        assertEquals(6, prefs.getAllValues().size());
    }

    @Test
    public void defaultsApplyToMissingKeys() {
        SpUtils prefs = SpUtils.factory.getOrCreate("defaults", 0);
        assertEquals(-1, prefs.getIntValue("missing", -1));
        assertNull(prefs.getStringValue("missing", null));
        // Mask 2 sets bit 1, the second parameter, so the null passed is ignored; the empty result
        // shows the declared default is an empty set.
        Set<?> set = SpUtils.getStringSetValue$default(prefs, "missing", null, 2, null);
        assertTrue(set.isEmpty());
        // Mask 2 again replaces the true passed with the declared default, which the false result
        // shows is false.
        assertFalse(SpUtils.getBooleanValue$default(prefs, "missing", true, 2, null));
    }

    @Test
    public void removeAndClearDropValues() {
        SpUtils prefs = SpUtils.factory.getOrCreate("remove", 0);
        // Mask 4 sets bit 2, so the boolean argument takes its declared default instead of the
        // true passed.
        SpUtils.putIntValue$default(prefs, "a", 1, true, 4, null);
        prefs.putIntValue("b", 2, true);

        // Mask 2 gives the boolean its declared default; only key a must go.
        SpUtils.removeKey$default(prefs, "a", true, 2, null);
        assertFalse(prefs.containsKey("a"));
        assertTrue(prefs.containsKey("b"));

        // clearAll removes b as well, leaving the map of all values empty.
        prefs.clearAll(true);
        assertTrue(prefs.getAllValues().isEmpty());
    }
}
