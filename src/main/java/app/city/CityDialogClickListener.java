/*
 * Dialog button listener that forwards each click, with its dialog and button index, to
 * CityListFragment.onDontAllowClicked.
 */
package app.city;

import android.content.DialogInterface;

import com.altetix.weather.forecast.live.widget.ui.city.CityListFragment;

public final class CityDialogClickListener implements DialogInterface.OnClickListener {
    public CityDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CityListFragment.onDontAllowClicked(dialogInterface, which);
    }

    /**
     * Ignores its argument and builds the same stateless listener as the no-argument constructor.
     */
    public CityDialogClickListener(int i) {
    }
}
