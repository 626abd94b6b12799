/*
 * Hilt entry point installed in the activity component. Its inject method fills the injected
 * fields of EveryDayDataInfoActivity, the originating element named here.
 */
package every;

import com.altetix.weather.forecast.live.widget.ui.every.EveryDayDataInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Member injection entry for EveryDayDataInfoActivity.
 */
@OriginatingElement(topLevelClass = EveryDayDataInfoActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EveryDayDataInfoActivityInjector {
    void inject(EveryDayDataInfoActivity activity);
}
