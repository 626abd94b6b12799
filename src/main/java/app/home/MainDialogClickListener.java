/*
 * Dialog button listener that passes every click, with its dialog and button index, to
 * MainActivity.cancelDialog.
 */
package app.home;

import android.content.DialogInterface;

import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    MainActivity.cancelDialog(dialogInterface, i);
  }
}
