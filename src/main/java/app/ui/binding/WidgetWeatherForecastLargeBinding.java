/*
 * Exposes typed references to the large forecast widget layout. It has a city text, a description
 * text and one image, plus four repeated day slots, each made of a weekday label, an icon, and
 * maximum and minimum temperature texts. inflate loads widget_weather_forecast_large and delegates
 * to bind, which checks all nineteen child IDs in turn and throws on the first absent one before
 * building the holder. The root must be a LinearLayout and is stored in both root and viewRoot.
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

/**
 * View Binding cho layout widget_weather_forecast_large.
 */
public final class WidgetWeatherForecastLargeBinding implements ViewBinding {

    /**
     * Same LinearLayout instance as root, because bind passes the cast root view for both
     * parameters.
     */
    @NonNull
    public final LinearLayout viewRoot;

    @NonNull
    public final LinearLayout root;

    @NonNull public final ImageView resDrawable;
    @NonNull public final TextView city;
    @NonNull public final TextView description;

    /**
     * Slot one has no suffix, while slots two to four add 2, 3 and 4, matching the _2, _3 and _4
     * ID suffixes in bind. There is no array, so code filling the four days must address each
     * field by name.
     */
    @NonNull public final TextView week;
    @NonNull public final ImageView dayIcon;
    @NonNull public final TextView tempMax;
    @NonNull public final TextView tempMin;

    @NonNull public final TextView week2;
    @NonNull public final ImageView dayIcon2;
    @NonNull public final TextView tempMax2;
    @NonNull public final TextView tempMin2;

    @NonNull public final TextView week3;
    @NonNull public final ImageView dayIcon3;
    @NonNull public final TextView tempMax3;
    @NonNull public final TextView tempMin3;

    @NonNull public final TextView week4;
    @NonNull public final ImageView dayIcon4;
    @NonNull public final TextView tempMax4;
    @NonNull public final TextView tempMin4;

    /**
     * Parameters are grouped by kind (icons, then maxima, then minima, then weekdays), not by slot
     * as the fields are declared. bind must pass them in exactly this order, because swapping any
     * two TextViews or ImageViews still compiles.
     */
    public WidgetWeatherForecastLargeBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView city,
            @NonNull TextView description,
            @NonNull ImageView dayIcon,
            @NonNull ImageView dayIcon2,
            @NonNull ImageView dayIcon3,
            @NonNull ImageView dayIcon4,
            @NonNull ImageView resDrawable,
            @NonNull TextView tempMax,
            @NonNull TextView tempMax2,
            @NonNull TextView tempMax3,
            @NonNull TextView tempMax4,
            @NonNull TextView tempMin,
            @NonNull TextView tempMin2,
            @NonNull TextView tempMin3,
            @NonNull TextView tempMin4,
            @NonNull TextView week,
            @NonNull TextView week2,
            @NonNull TextView week3,
            @NonNull TextView week4,
            @NonNull LinearLayout viewRoot) {
        this.root = rootView;
        this.city = city;
        this.description = description;
        this.dayIcon = dayIcon;
        this.dayIcon2 = dayIcon2;
        this.dayIcon3 = dayIcon3;
        this.dayIcon4 = dayIcon4;
        this.resDrawable = resDrawable;
        this.tempMax = tempMax;
        this.tempMax2 = tempMax2;
        this.tempMax3 = tempMax3;
        this.tempMax4 = tempMax4;
        this.tempMin = tempMin;
        this.tempMin2 = tempMin2;
        this.tempMin3 = tempMin3;
        this.tempMin4 = tempMin4;
        this.week = week;
        this.week2 = week2;
        this.week3 = week3;
        this.week4 = week4;
        this.viewRoot = viewRoot;
    }

    /**
     * Typed root, sparing callers a cast on the View from getRoot.
     */
    @NonNull
    public LinearLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WidgetWeatherForecastLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes yield no params. Use the three-argument
        // form when a container exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetWeatherForecastLargeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the LinearLayout root itself for bind.
        // Attaching, if requested, is done below.
        View root = inflater.inflate(R.layout.widget_weather_forecast_large, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetWeatherForecastLargeBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each lookup so the message names the failing ID. For example, if
        // tv_day_temp_max_2 is absent, city through tempMax are found, the exception names that
        // ID, and tempMax3 onward are never searched. Note that description is read from R.id.des.
        id = R.id.city;
        TextView city = ViewBindings.findChildViewById(rootView, id);
        if (city == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.des;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The unsuffixed iv_day_icon fills slot one, and iv_day_icon_2 to _4 fill slots two to
        // four.
        id = R.id.iv_day_icon;
        ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
        if (dayIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.iv_day_icon_2;
        ImageView dayIcon2 = ViewBindings.findChildViewById(rootView, id);
        if (dayIcon2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.iv_day_icon_3;
        ImageView dayIcon3 = ViewBindings.findChildViewById(rootView, id);
        if (dayIcon3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.iv_day_icon_4;
        ImageView dayIcon4 = ViewBindings.findChildViewById(rootView, id);
        if (dayIcon4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // resDrawable is the single image not tied to a day slot, looked up between the day icons
        // and the temperature texts.
        id = R.id.iv_res_drawable;
        ImageView resDrawable = ViewBindings.findChildViewById(rootView, id);
        if (resDrawable == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Maximum temperatures follow the same pattern: tv_day_temp_max without a suffix is slot
        // one, and _2 to _4 are the rest.
        id = R.id.tv_day_temp_max;
        TextView tempMax = ViewBindings.findChildViewById(rootView, id);
        if (tempMax == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_temp_max_2;
        TextView tempMax2 = ViewBindings.findChildViewById(rootView, id);
        if (tempMax2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_temp_max_3;
        TextView tempMax3 = ViewBindings.findChildViewById(rootView, id);
        if (tempMax3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_temp_max_4;
        TextView tempMax4 = ViewBindings.findChildViewById(rootView, id);
        if (tempMax4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_temp_min;
        TextView tempMin = ViewBindings.findChildViewById(rootView, id);
        if (tempMin == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_temp_min_2;
        TextView tempMin2 = ViewBindings.findChildViewById(rootView, id);
        if (tempMin2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_temp_min_3;
        TextView tempMin3 = ViewBindings.findChildViewById(rootView, id);
        if (tempMin3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_temp_min_4;
        TextView tempMin4 = ViewBindings.findChildViewById(rootView, id);
        if (tempMin4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Weekday labels come last among the lookups, with tv_day_week for slot one and _2 to _4
        // for the others.
        id = R.id.tv_day_week;
        TextView week = ViewBindings.findChildViewById(rootView, id);
        if (week == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_week_2;
        TextView week2 = ViewBindings.findChildViewById(rootView, id);
        if (week2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_week_3;
        TextView week3 = ViewBindings.findChildViewById(rootView, id);
        if (week3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_day_week_4;
        TextView week4 = ViewBindings.findChildViewById(rootView, id);
        if (week4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Throws ClassCastException if the root is not a LinearLayout. This runs only after all
        // nineteen child lookups succeed.
        LinearLayout viewRoot = (LinearLayout) rootView;

        // The same rootView is passed first and last, which makes root and viewRoot identical.
        return new WidgetWeatherForecastLargeBinding(
                (LinearLayout) rootView,
                city,
                description,
                dayIcon,
                dayIcon2,
                dayIcon3,
                dayIcon4,
                resDrawable,
                tempMax,
                tempMax2,
                tempMax3,
                tempMax4,
                tempMin,
                tempMin2,
                tempMin3,
                tempMin4,
                week,
                week2,
                week3,
                week4,
                viewRoot
        );
    }
}
