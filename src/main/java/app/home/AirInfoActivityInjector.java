package app.home;

import com.altetix.weather.forecast.live.widget.ui.home.AirInfoActivity;

@b9.e_2(d9.a_2.class)
@s9.e_2
@q9.a_2(
        topLevelClass = AirInfoActivity.class
)
public interface AirInfoActivityInjector {
    /**
     * Takes the AirInfoActivity instance whose dependencies are to be filled in.
     */
    void inject(AirInfoActivity activity);
}
