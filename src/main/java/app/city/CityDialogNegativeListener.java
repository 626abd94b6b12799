/*
 * Dialog button listener that passes each click, with its dialog and button index, straight to
 * CityListFragment.onNegativeClicked.
 */
package app.city;

import android.content.DialogInterface;

import com.altetix.weather.forecast.live.widget.ui.city.CityListFragment;

public final class CityDialogNegativeListener implements DialogInterface.OnClickListener {
    public CityDialogNegativeListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CityListFragment.onNegativeClicked(dialogInterface, which);
    }

    /**
     * The int argument is unused, so this behaves like the no-argument constructor.
     */
    public CityDialogNegativeListener(int i) {
    }
}
