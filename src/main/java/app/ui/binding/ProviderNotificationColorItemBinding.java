/*
 * Gives typed access to the provider_notification_type_color_item layout: a LinearLayout root
 * containing an ImageView and three TextView children. inflate creates the view tree and passes
 * its root to bind, and bind also accepts a view inflated elsewhere. bind searches for each child
 * in turn. It returns a binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first missing resource. Each binding keeps its view references
 * in final fields for the lifetime of that object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class ProviderNotificationColorItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imgWeeklyIcon;

    @NonNull
    public final TextView mtvPrecip;

    @NonNull
    public final TextView mtvWeekDay;

    @NonNull
    public final TextView tvWeekTemp;

    public ProviderNotificationColorItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView imgWeeklyIcon, @NonNull TextView mtvPrecip,
            @NonNull TextView mtvWeekDay, @NonNull TextView tvWeekTemp) {
        this.rootLayout = rootLayout;
        this.imgWeeklyIcon = imgWeeklyIcon;
        this.mtvPrecip = mtvPrecip;
        this.mtvWeekDay = mtvWeekDay;
        this.tvWeekTemp = tvWeekTemp;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout.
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
    public static ProviderNotificationColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderNotificationColorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; when attachToParent is true, the root is
        // added with addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.provider_notification_type_color_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderNotificationColorItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, id holds its resource id.
        int id;
        missingId: {
            // Checked first, so a layout missing both img_weekly_icon and tv_week_temp reports
            // only img_weekly_icon.
            id = R.id.img_weekly_icon;
            ImageView imgWeeklyIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWeeklyIcon == null) {
                break missingId;
            }

            id = R.id.mtv_precip;
            TextView mtvPrecip = ViewBindings.findChildViewById(rootView, id);
            if (mtvPrecip == null) {
                break missingId;
            }

            id = R.id.mtv_week_day;
            TextView mtvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (mtvWeekDay == null) {
                break missingId;
            }

            id = R.id.tv_week_temp;
            TextView tvWeekTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekTemp == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException
            // here, after all four lookups succeed.
            return new ProviderNotificationColorItemBinding((LinearLayout) rootView, imgWeeklyIcon,
                    mtvPrecip, mtvWeekDay, tvWeekTemp);
        }
        // id still holds the failed lookup's resource id, which getResourceName turns into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
