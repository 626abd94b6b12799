/*
 * Forwards each checked-state change of a compound button, with the view and its new state, to
 * LocationDialogFragment.onCheckChanged.
 */
package app.city;

import android.widget.CompoundButton;

/**
 * 将复选框的选中状态变化转发给 LocationDialogFragment。
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        LocationDialogFragment.onCheckChanged(view, isChecked);
    }
}
