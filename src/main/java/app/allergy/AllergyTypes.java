/*
 * Holds the four allergy keys as string constants, both as fields of this runtime-retained
 * annotation and as static fields of the nested AllergyTypeValues, which CONSTANTS exposes as a
 * single instance. DayForecastAdapter switches on these same literals when it reads the allergy
 * stored in AppSettings.
 */
package app.allergy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(
        RetentionPolicy.RUNTIME
)
public @interface AllergyTypes {
    final class AllergyTypeValues {
        public static final AllergyTypeValues INSTANCE = new AllergyTypeValues();

        @NotNull
        public static final String GRASS = "navigation_allergy_grass";

        @NotNull
        public static final String MOLD = "navigation_allergy_mold";

        @NotNull
        public static final String TREE = "navigation_allergy_tree";

        @NotNull
        public static final String RAGWEED = "navigation_allergy_ragweed";

        public AllergyTypeValues() {
        }
    }

    /**
     * Each value here must match its twin in AllergyTypeValues and the case labels in
     * DayForecastAdapter, or the selected pollen type shows nothing.
     */
    @NotNull
    String GRASS = "navigation_allergy_grass";
    @NotNull
    String MOLD = "navigation_allergy_mold";
    @NotNull
    String TREE = "navigation_allergy_tree";
    @NotNull
    String RAGWEED = "navigation_allergy_ragweed";
    @NotNull
    AllergyTypes.AllergyTypeValues CONSTANTS = AllergyTypeValues.INSTANCE;
}
