/*
 * Holds four allergen key strings as constants of a runtime-retained annotation type. The nested
 * Keys class copies each one into a static field, and DEFAULT exposes its shared INSTANCE, so the
 * same strings can also be reached through an object.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllergyKeys {
    @NotNull
    String GRASS = "navigation_allergy_grass";
    @NotNull
    String MOLD = "navigation_allergy_mold";
    @NotNull
    String TREE = "navigation_allergy_tree";
    @NotNull
    String RAGWEED = "navigation_allergy_ragweed";

    @NotNull
    Keys DEFAULT = Keys.INSTANCE;

    final class Keys {
        public Keys() {

        }

        @NotNull
        public static final String GRASS = AllergyKeys.GRASS;

        @NotNull
        public static final String MOLD = AllergyKeys.MOLD;

        @NotNull
        public static final String TREE = AllergyKeys.TREE;

        @NotNull
        public static final String RAGWEED = AllergyKeys.RAGWEED;

        public static final Keys INSTANCE = new Keys();
    }
}
