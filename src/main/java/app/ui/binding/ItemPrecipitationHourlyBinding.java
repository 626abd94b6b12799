/*
 * Binds the item_precipitation_holder_item_hourly layout. Its LinearLayout root holds a
 * RelativeLayout, a custom PrecipVerticalLineView and three TextView children. Both inflate
 * methods inflate without attaching, optionally add the root to the parent, then hand the root to
 * bind. bind resolves the five children one after another into typed local variables. A missing
 * child breaks out of the labelled block, so the constructor runs only when all five were found,
 * and otherwise an exception names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.PrecipVerticalLineView;

public final class ItemPrecipitationHourlyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout llDateTime;

    /**
     * Filled from the child whose id is progressBar, so that child must be a
     * PrecipVerticalLineView, or the typed lookup will not fit the field.
     */
    @NonNull
    public final PrecipVerticalLineView precipLine;

    /**
     * Filled from the child with id tv_a; the field name and the resource id differ, so searching
     * the layout for the field name will not find it.
     */
    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvTime;

    public ItemPrecipitationHourlyBinding(@NonNull LinearLayout rootLayout,
            @NonNull RelativeLayout llDateTime, @NonNull PrecipVerticalLineView precipLine,
            @NonNull TextView tvLabel, @NonNull TextView tvPercent, @NonNull TextView tvTime) {
        this.rootLayout = rootLayout;
        this.llDateTime = llDateTime;
        this.precipLine = precipLine;
        this.tvLabel = tvLabel;
        this.tvPercent = tvPercent;
        this.tvTime = tvTime;
    }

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
    public static ItemPrecipitationHourlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrecipitationHourlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; attachment happens only through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_precipitation_holder_item_hourly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrecipitationHourlyBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, id holds its resource id.
        int id;
        missingId: {
            id = R.id.ll_date_time;
            RelativeLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
            if (llDateTime == null) {
                break missingId;
            }

            // A required child as well: if this id is missing, the exception names progressBar,
            // even though the field is precipLine.
            id = R.id.progressBar;
            PrecipVerticalLineView precipLine = ViewBindings.findChildViewById(rootView, id);
            if (precipLine == null) {
                break missingId;
            }

            id = R.id.tv_a;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // rather than the missing-view exception.
            return new ItemPrecipitationHourlyBinding((LinearLayout) rootView, llDateTime,
                    precipLine, tvLabel, tvPercent, tvTime);
        }
        // Only reached by a break. With ll_date_time present and both tv_a and tv_time missing, id
        // stops at tv_a and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
