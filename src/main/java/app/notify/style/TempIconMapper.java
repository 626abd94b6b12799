package app.notify.style;

import com.altetix.weather.forecast.live.widget.R;

/**
 * The status-bar icon of a notification style for the shown temperature. The tree has no
 * per-degree icons, so every temperature gets the app's status icon.
 */
public final class TempIconMapper {
    public static int getSmallIcon(int temperature) {
        return R.drawable.ic_stat_name;
    }
}
