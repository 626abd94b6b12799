/*
 * Wraps layout_item_widget_city, whose RelativeLayout root contains two MaterialTextView children.
 * The root serves as both rootLayout and lyLocation. inflate inflates detached, optionally adds
 * the root to a parent, then calls bind. bind looks up the two text views and throws, naming the
 * missing resource, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class WidgetCityItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Always the same object as rootLayout, because bind assigns the root view to both fields.
     */
    @NonNull
    public final RelativeLayout lyLocation;

    @NonNull
    public final MaterialTextView mtvAdmin;

    @NonNull
    public final MaterialTextView mtvLoc;

    public WidgetCityItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout lyLocation, @NonNull MaterialTextView mtvAdmin,
            @NonNull MaterialTextView mtvLoc) {
        this.rootLayout = rootLayout;
        this.lyLocation = lyLocation;
        this.mtvAdmin = mtvAdmin;
        this.mtvLoc = mtvLoc;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true, addView attaches the root and
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_item_widget_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCityItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, id holds its resource id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a non-RelativeLayout root throws
            // ClassCastException before the missing-view check is reached.
            RelativeLayout lyLocation = (RelativeLayout) rootView;

            // If mtv_admin and mtv_loc are both missing, only mtv_admin is reported, because it is
            // checked first.
            id = R.id.mtv_admin;
            MaterialTextView mtvAdmin = ViewBindings.findChildViewById(rootView, id);
            if (mtvAdmin == null) {
                break missingId;
            }

            id = R.id.mtv_loc;
            MaterialTextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
            if (mtvLoc == null) {
                break missingId;
            }

            return new WidgetCityItemBinding((RelativeLayout) rootView, lyLocation, mtvAdmin,
                    mtvLoc);
        }
        // Reached only by a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
