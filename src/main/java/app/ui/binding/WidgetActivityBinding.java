/*
 * Binds layout_widget_activity, a RelativeLayout root holding an AppBarLayout, a FrameLayout and a
 * MaterialToolbar. Callers build it with inflate or bind; inflate always ends by calling bind on
 * the new root. bind finds the three children in order, and only when all exist does it construct
 * the binding. A missing child makes bind throw with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.altetix.weather.forecast.live.widget.R;

public final class WidgetActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Taken from the child with id fl_base_activity.
     */
    @NonNull
    public final FrameLayout flBaseActivity;

    /**
     * Taken from the child with id toolbar_view, which must be a MaterialToolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    public WidgetActivityBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flBaseActivity,
            @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.flBaseActivity = flBaseActivity;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout.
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
    public static WidgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView attaches the root when attachToParent is
        // true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_widget_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, id holds its resource id.
        int id;
        missingId: {
            // Lookups run in declaration order. If app_bar_layout_id and toolbar_view are both
            // absent, the error names app_bar_layout_id.
            id = R.id.app_bar_layout_id;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.fl_base_activity;
            FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
            if (flBaseActivity == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException instead of
            // the missing-view exception.
            return new WidgetActivityBinding((RelativeLayout) rootView, appBarLayout,
                    flBaseActivity, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
