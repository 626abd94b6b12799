/*
 * Exposes the date and title text views of a card layout as typed fields instead of repeated ID
 * lookups. Both inflate overloads build the layout and hand it to bind, which can also wrap an
 * existing view tree; bind checks each required child before it constructs the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.altetix.weather.forecast.live.widget.R;

public final class AqiHeaderSectionBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    public AqiHeaderSectionBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public MaterialCardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AqiHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AqiHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind needs; a true flag
        // is applied afterwards by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.aqi_header_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AqiHeaderSectionBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID looked up, so the first null lookup breaks out with it still set; a
        // missing title leaves id at R.id.tv_title for the error message.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a MaterialCardView, otherwise a
            // ClassCastException is thrown.
            return new AqiHeaderSectionBinding((MaterialCardView) rootView, tvDate, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
