/*
 * Marker with no members, kept at runtime and included in generated API documentation.
 */
package z8;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.MustBeDocumented;

@MustBeDocumented
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DocumentedMarker {
}
