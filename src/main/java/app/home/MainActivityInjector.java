package app.home;

import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;

@b9.e_2(d9.a_2.class)
@s9.e_2
@q9.a_2(
        topLevelClass = MainActivity.class
)
public interface MainActivityInjector {
    /**
     * Takes the MainActivity instance whose dependencies are to be filled in.
     */
    void inject(MainActivity activity);
}
