/*
 * Forwards every click's view to VipFeatureHolder.onDialogClose; neither constructor keeps state.
 */
package ads.nativead;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public ViewClickListener() {}

    @Override
    public final void onClick(View view) {
        VipFeatureHolder.onDialogClose(view);
    }

    public ViewClickListener(int i) {}
}
