package splash;

import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component, used to inject the fields of WidgetThemeFragment.
 */
@InstallIn(
        value = FragmentComponent.class
)
@OriginatingElement(topLevelClass = WidgetThemeFragment.class)
@GeneratedEntryPoint
public interface SplashInjector {
    void inject(WidgetThemeFragment fragment);
}
