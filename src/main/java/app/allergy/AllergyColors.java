/*
 * Sets a TextView's color from a color resource id, resolving the id through the resources of the
 * given item view's context.
 */
package app.allergy;

import android.view.View;
import android.widget.TextView;

public final class AllergyColors {
    public static void setTextColorRes(final View itemView, final int colorResId, final TextView textView) {
        textView.setTextColor(itemView.getContext().getResources().getColor(colorResId));
    }
}
