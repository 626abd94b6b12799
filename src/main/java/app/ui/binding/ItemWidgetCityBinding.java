/*
 * Wraps the item_widget_city layout, whose RelativeLayout root also serves as the lyLocation
 * field, together with two text views found by id. The inflate overloads build the tree and pass
 * it to bind, which checks for both text views and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class ItemWidgetCityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Refers to the same object as rootView; bind passes the root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout lyLocation;
    @NonNull
    public final TextView tvAdmin;
    @NonNull
    public final TextView tvLocation;

    public ItemWidgetCityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout lyLocation,
            @NonNull TextView tvAdmin,
            @NonNull TextView tvLocation
    ) {
        this.rootView = rootView;
        this.lyLocation = lyLocation;
        this.tvAdmin = tvAdmin;
        this.tvLocation = tvLocation;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetCityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here and calling addView separately keeps the returned view the layout
        // root. A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_widget_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetCityBinding bind(@NonNull View rootView) {
        int id;
        // The root layout itself is the location container.
        RelativeLayout lyLocation = (RelativeLayout) rootView;
        id = R.id.tv_admin;
        TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
        if (tvAdmin != null) {
            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation != null) {
                return new ItemWidgetCityBinding(lyLocation, lyLocation, tvAdmin,
                        tvLocation);
            }
        }
        // id holds whichever of R.id.tv_admin or R.id.tv_location was checked last. If tv_admin is
        // absent, tv_location is never searched and the message names tv_admin.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
