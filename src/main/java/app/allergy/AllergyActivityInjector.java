/*
 * Declares a Hilt entry point installed in the activity component; calling inject with a
 * DetailAllergyActivity supplies that activity's injected members from the activity-level graph.
 */
package app.allergy;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import com.altetix.weather.forecast.live.widget.ui.allergy.DetailAllergyActivity;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = DetailAllergyActivity.class
)
@GeneratedEntryPoint
public interface AllergyActivityInjector {
    void inject(DetailAllergyActivity fragment);
}
