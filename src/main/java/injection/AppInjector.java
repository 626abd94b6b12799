package injection;

import com.altetix.weather.forecast.live.widget.App;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the singleton component, used by Hilt_App to inject the fields of App.
 */
@InstallIn(
        value = SingletonComponent.class
)
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
public interface AppInjector {
    void injectApp(App app);
}
