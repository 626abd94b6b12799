package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks ints that hold the visibility unit setting: 0 km, 1 miles, 2 metres.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface VisibilityUnit {
}
