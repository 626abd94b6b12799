/*
 * Sets the layout's background to whatever i.a_2.b returns for the fragment's context and resource
 * id, then returns the fragment's binding.
 */
package app.map;

import android.widget.LinearLayout;

import app.ui.binding.RadarTabsLayoutBinding;

public final class BackgroundBinder {
    public static RadarTabsLayoutBinding bind(MapTabsFragment mapTabsFragment, int drawableRes, LinearLayout linearLayout) {
        linearLayout.setBackground(i.a_2.b(mapTabsFragment.requireContext(), drawableRes));
        return mapTabsFragment.getBinding();
    }
}
