package app.allergy;

import com.altetix.weather.forecast.live.widget.ui.allergy.DetailAllergyActivity;

import d9.a_2;

@b9.e_2(a_2.class)
@q9.a_2(
        topLevelClass = DetailAllergyActivity.class
)
@s9.e_2
public interface AllergyActivityInjector {
    /**
     * Fills the fields of DetailAllergyActivity through the component named in the annotation.
     */
    void inject(DetailAllergyActivity fragment);
}
