/*
 * Holds typed references to the views of the allergy_info_item layout: a LinearLayout root, a
 * divider view and two AppCompatTextView children. Both inflate methods end in bind, and callers
 * with an already inflated view can call bind directly. bind finds every child before it builds
 * the object, so a returned binding has all of its fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class AllergyInfoItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View idViewLine;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvValue;

    public AllergyInfoItemBinding(@NonNull LinearLayout rootLayout, @NonNull View idViewLine,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
        this.rootLayout = rootLayout;
        this.idViewLine = idViewLine;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AllergyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllergyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true, addView
        // attaches it afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.allergy_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllergyInfoItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, id holds its resource id.
        int id;
        missingId: {
            id = R.id.id_view_line;
            View idViewLine = ViewBindings.findChildViewById(rootView, id);
            if (idViewLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, even after all children were found.
            return new AllergyInfoItemBinding((LinearLayout) rootView, idViewLine, tvTitle,
                    tvValue);
        }
        // Reached only through a break. If both tv_title and tv_value are absent, the lookup stops
        // at tv_title and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
