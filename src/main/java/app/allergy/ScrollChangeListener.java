/*
 * Forwards every nested-scroll change unchanged to the static
 * DetailAllergyFragment.onNestedScrollChange, holding no state of its own.
 */
package app.allergy;

import androidx.core.widget.NestedScrollView;

public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DetailAllergyFragment.onNestedScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
