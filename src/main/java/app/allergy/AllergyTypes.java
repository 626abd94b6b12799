package app.allergy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import wf.l_2;

/**
 * These are the stored values of the selected allergy setting. DayForecastAdapter switches on
 * these exact strings, so any change must be mirrored in its cases.
 */
@Retention(
        RetentionPolicy.RUNTIME
)
public @interface AllergyTypes {
    final class AllergyTypeValues {
        public static final AllergyTypeValues INSTANCE = new AllergyTypeValues();

        @l_2
        public static final String GRASS = "navigation_allergy_grass";

        @l_2
        public static final String MOLD = "navigation_allergy_mold";

        @l_2
        public static final String TREE = "navigation_allergy_tree";

        @l_2
        public static final String RAGWEED = "navigation_allergy_ragweed";

        public AllergyTypeValues() {
        }
    }

    @l_2
    String GRASS = "navigation_allergy_grass";
    @l_2
    String MOLD = "navigation_allergy_mold";
    @l_2
    String TREE = "navigation_allergy_tree";
    @l_2
    String RAGWEED = "navigation_allergy_ragweed";
    @l_2
    AllergyTypes.AllergyTypeValues CONSTANTS = AllergyTypeValues.INSTANCE;
}
