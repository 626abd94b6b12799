package prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks where a notification style reads the temperature unit; it carries no value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TempUnit {
}
