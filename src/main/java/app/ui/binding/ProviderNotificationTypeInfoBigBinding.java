/*
 * Gives typed, final references to the views of one inflated layout whose root is a LinearLayout:
 * eighteen children found by id plus the root. Both inflate overloads lead to bind, which searches
 * for each child in a fixed order and returns an instance only if every one exists. The first id
 * that cannot be found is named in a NullPointerException. No child field refers to the root
 * itself, and the object holds nothing beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class ProviderNotificationTypeInfoBigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivDrawableResIcon;

    @NonNull
    public final ImageView ivDrawableResIconNight;

    /**
     * Holds a TextView, not an ImageView: bind assigns it to a TextView variable, so the view
     * under this id must be a TextView or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView ivNightDes;

    @NonNull
    public final TextView mtvDate;

    @NonNull
    public final TextView mtvDay;

    @NonNull
    public final TextView mtvDayDesc;

    @NonNull
    public final TextView mtvDayPrecip;

    @NonNull
    public final TextView mtvDayWind;

    @NonNull
    public final TextView mtvLoc;

    @NonNull
    public final TextView mtvNight;

    @NonNull
    public final TextView mtvNightPrecip;

    @NonNull
    public final TextView mtvNightWind;

    @NonNull
    public final TextView mtvTempMax;

    @NonNull
    public final TextView mtvTempMin;

    @NonNull
    public final TextView mtvWeek;

    /**
     * Like the other fields, bind fetches this by id, here as a RelativeLayout, so a view of
     * another class under the id fails with ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final RelativeLayout viewDataInfoDate;

    @NonNull
    public final RelativeLayout viewDataInfoDay;

    @NonNull
    public final RelativeLayout viewDataInfoNight;

    /**
     * Assigns the nineteen references with no checks; the NonNull annotations do not act at
     * runtime, so only bind ensures that none is null.
     */
    public ProviderNotificationTypeInfoBigBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDrawableResIcon, @NonNull ImageView ivDrawableResIconNight,
            @NonNull TextView ivNightDes, @NonNull TextView mtvDate, @NonNull TextView mtvDay,
            @NonNull TextView mtvDayDesc, @NonNull TextView mtvDayPrecip,
            @NonNull TextView mtvDayWind, @NonNull TextView mtvLoc, @NonNull TextView mtvNight,
            @NonNull TextView mtvNightPrecip, @NonNull TextView mtvNightWind,
            @NonNull TextView mtvTempMax, @NonNull TextView mtvTempMin, @NonNull TextView mtvWeek,
            @NonNull RelativeLayout viewDataInfoDate, @NonNull RelativeLayout viewDataInfoDay,
            @NonNull RelativeLayout viewDataInfoNight) {
        this.rootView = rootView;
        this.ivDrawableResIcon = ivDrawableResIcon;
        this.ivDrawableResIconNight = ivDrawableResIconNight;
        this.ivNightDes = ivNightDes;
        this.mtvDate = mtvDate;
        this.mtvDay = mtvDay;
        this.mtvDayDesc = mtvDayDesc;
        this.mtvDayPrecip = mtvDayPrecip;
        this.mtvDayWind = mtvDayWind;
        this.mtvLoc = mtvLoc;
        this.mtvNight = mtvNight;
        this.mtvNightPrecip = mtvNightPrecip;
        this.mtvNightWind = mtvNightWind;
        this.mtvTempMax = mtvTempMax;
        this.mtvTempMin = mtvTempMin;
        this.mtvWeek = mtvWeek;
        this.viewDataInfoDate = viewDataInfoDate;
        this.viewDataInfoDay = viewDataInfoDay;
        this.viewDataInfoNight = viewDataInfoNight;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same LinearLayout as getRootLayout, widened to View for the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderNotificationTypeInfoBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the root
        // gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderNotificationTypeInfoBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root's layout params from
        // the parent without adding it there yet.
        View root = inflater.inflate(R.layout.provider_notification_type_info_big, parent, false);
        // A true attachToParent with a null parent would fail at addView, so callers pair true
        // with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child throws while the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ProviderNotificationTypeInfoBigBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // Each step sets id before its lookup, so when a miss breaks out of the block, id names
        // the view that was not found.
        missingId: {
            id = R.id.iv_drawable_res_icon;
            // findChildViewById searches below rootView and returns null when nothing matches,
            // which is the only way into the error path.
            ImageView ivDrawableResIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawableResIcon == null) {
                break missingId;
            }

            id = R.id.iv_drawable_res_icon_night;
            ImageView ivDrawableResIconNight = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawableResIconNight == null) {
                break missingId;
            }

            id = R.id.iv_night_des;
            TextView ivNightDes = ViewBindings.findChildViewById(rootView, id);
            if (ivNightDes == null) {
                break missingId;
            }

            id = R.id.mtv_date;
            TextView mtvDate = ViewBindings.findChildViewById(rootView, id);
            if (mtvDate == null) {
                break missingId;
            }

            id = R.id.mtv_day;
            TextView mtvDay = ViewBindings.findChildViewById(rootView, id);
            if (mtvDay == null) {
                break missingId;
            }

            id = R.id.mtv_day_desc;
            TextView mtvDayDesc = ViewBindings.findChildViewById(rootView, id);
            if (mtvDayDesc == null) {
                break missingId;
            }

            id = R.id.mtv_day_precip;
            TextView mtvDayPrecip = ViewBindings.findChildViewById(rootView, id);
            if (mtvDayPrecip == null) {
                break missingId;
            }

            id = R.id.mtv_day_wind;
            TextView mtvDayWind = ViewBindings.findChildViewById(rootView, id);
            if (mtvDayWind == null) {
                break missingId;
            }

            id = R.id.mtv_loc;
            TextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
            if (mtvLoc == null) {
                break missingId;
            }

            id = R.id.mtv_night;
            TextView mtvNight = ViewBindings.findChildViewById(rootView, id);
            if (mtvNight == null) {
                break missingId;
            }

            id = R.id.mtv_night_precip;
            TextView mtvNightPrecip = ViewBindings.findChildViewById(rootView, id);
            if (mtvNightPrecip == null) {
                break missingId;
            }

            id = R.id.mtv_night_wind;
            TextView mtvNightWind = ViewBindings.findChildViewById(rootView, id);
            if (mtvNightWind == null) {
                break missingId;
            }

            id = R.id.mtv_temp_max;
            TextView mtvTempMax = ViewBindings.findChildViewById(rootView, id);
            if (mtvTempMax == null) {
                break missingId;
            }

            id = R.id.mtv_temp_min;
            TextView mtvTempMin = ViewBindings.findChildViewById(rootView, id);
            if (mtvTempMin == null) {
                break missingId;
            }

            id = R.id.mtv_week;
            TextView mtvWeek = ViewBindings.findChildViewById(rootView, id);
            if (mtvWeek == null) {
                break missingId;
            }

            // The three RelativeLayout lookups come last, so they are reported only when every
            // TextView and ImageView before them was found.
            id = R.id.view_data_info_date;
            RelativeLayout viewDataInfoDate = ViewBindings.findChildViewById(rootView, id);
            if (viewDataInfoDate == null) {
                break missingId;
            }

            id = R.id.view_data_info_day;
            RelativeLayout viewDataInfoDay = ViewBindings.findChildViewById(rootView, id);
            if (viewDataInfoDay == null) {
                break missingId;
            }

            id = R.id.view_data_info_night;
            RelativeLayout viewDataInfoNight = ViewBindings.findChildViewById(rootView, id);
            if (viewDataInfoNight == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only here, after all eighteen lookups, so
            // a root of another type shows up as ClassCastException once every child exists.
            return new ProviderNotificationTypeInfoBigBinding((LinearLayout) rootView,
                    ivDrawableResIcon, ivDrawableResIconNight, ivNightDes, mtvDate, mtvDay,
                    mtvDayDesc, mtvDayPrecip, mtvDayWind, mtvLoc, mtvNight, mtvNightPrecip,
                    mtvNightWind, mtvTempMax, mtvTempMin, mtvWeek, viewDataInfoDate, viewDataInfoDay,
                    viewDataInfoNight);
        }
        // Example: if mtv_day and mtv_week are both absent, the search stops at mtv_day, whose
        // lookup comes first, and the message ends in id/mtv_day in getResourceName's
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
