package themes;

import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The Hilt entry point through which {@link DataInfoUpdateManager} injects WidgetThemeFragment. */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = WidgetThemeFragment.class
)
public interface WidgetThemeFragmentInjector {
    void injectWidgetThemeFragment(WidgetThemeFragment fragment);
}
