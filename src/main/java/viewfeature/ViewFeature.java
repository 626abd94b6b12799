package viewfeature;

import com.altetix.weather.forecast.live.widget.service.every.EveryDayJobService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the service component, used to inject the fields of EveryDayJobService.
 */
@InstallIn(
        value = ServiceComponent.class
)
@OriginatingElement(topLevelClass = EveryDayJobService.class)
@GeneratedEntryPoint
public interface ViewFeature {
    void inject(EveryDayJobService service);
}
