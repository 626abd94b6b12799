/*
 * Dialog button listener that forwards every click, with its dialog and button index, to
 * DrawerFragment.onDenyClicked.
 */
package app.home;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    DrawerFragment.onDenyClicked(dialogInterface, i);
  }
}
