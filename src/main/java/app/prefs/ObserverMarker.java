package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a settings hook of AppSettings; it carries no value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObserverMarker {
}
