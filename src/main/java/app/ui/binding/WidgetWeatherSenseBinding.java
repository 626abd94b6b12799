/*
 * Binds the widget_weather_sense layout: a FrameLayout root with image views, a progress area,
 * four TextClock children, text views and a RelativeLayout. inflate inflates the layout without
 * attaching, optionally adds it to the parent, and passes the root to bind. bind resolves thirteen
 * children by id in a fixed sequence and stops at the first missing one, throwing with its
 * resource name. The root view itself fills two fields, rootLayout and viewWidgetRootSense, so the
 * constructor receives fifteen views although only thirteen come from lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WidgetWeatherSenseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView btnRefresh;

    @NonNull
    public final ImageView imgWeatherIconSense;

    /**
     * Found by id ly_progress; it is a separate FrameLayout from progressBar, and both are
     * required.
     */
    @NonNull
    public final FrameLayout lyProgress;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Must be a TextClock found under id tc_munite; a plain TextView with that id would not fit
     * the field's type.
     */
    @NonNull
    public final TextClock tcMunite;

    @NonNull
    public final TextClock tcTimeAp;

    @NonNull
    public final TextClock tcWeek;

    @NonNull
    public final TextView tvCitySense;

    /**
     * Declared as TextClock even though the name starts with tv, so the view with id tv_hour must
     * be a TextClock.
     */
    @NonNull
    public final TextClock tvHour;

    @NonNull
    public final TextView tvTempMaxMinSense;

    @NonNull
    public final TextView tvTempValueSense;

    /**
     * Always the root view itself, so it refers to the same object as rootLayout.
     */
    @NonNull
    public final FrameLayout viewWidgetRootSense;

    @NonNull
    public final TextView widgetSenseTemValue;

    /**
     * Found by id widget_time and typed as RelativeLayout; it is the last child checked.
     */
    @NonNull
    public final RelativeLayout widgetTime;

    public WidgetWeatherSenseBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView btnRefresh,
            @NonNull ImageView imgWeatherIconSense, @NonNull FrameLayout lyProgress,
            @NonNull ProgressBar progressBar, @NonNull TextClock tcMunite,
            @NonNull TextClock tcTimeAp, @NonNull TextClock tcWeek, @NonNull TextView tvCitySense,
            @NonNull TextClock tvHour, @NonNull TextView tvTempMaxMinSense,
            @NonNull TextView tvTempValueSense, @NonNull FrameLayout viewWidgetRootSense,
            @NonNull TextView widgetSenseTemValue, @NonNull RelativeLayout widgetTime) {
        this.rootLayout = rootLayout;
        this.btnRefresh = btnRefresh;
        this.imgWeatherIconSense = imgWeatherIconSense;
        this.lyProgress = lyProgress;
        this.progressBar = progressBar;
        this.tcMunite = tcMunite;
        this.tcTimeAp = tcTimeAp;
        this.tcWeek = tcWeek;
        this.tvCitySense = tvCitySense;
        this.tvHour = tvHour;
        this.tvTempMaxMinSense = tvTempMaxMinSense;
        this.tvTempValueSense = tvTempValueSense;
        this.viewWidgetRootSense = viewWidgetRootSense;
        this.widgetSenseTemValue = widgetSenseTemValue;
        this.widgetTime = widgetTime;
    }

    /**
     * Same object as getRoot, typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetWeatherSenseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetWeatherSenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps attachment here: addView runs only when attachToParent is true, and parent
        // must be non-null then.
        View root = inflater.inflate(R.layout.widget_weather_sense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetWeatherSenseBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, id holds its resource id.
        int id;
        missingId: {
            // The checks run in declaration order. With btn_refresh present and both tc_week and
            // widget_time missing, id stops at tc_week and that name is reported.
            id = R.id.btn_refresh;
            ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.img_weather_icon_sense;
            ImageView imgWeatherIconSense = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherIconSense == null) {
                break missingId;
            }

            id = R.id.ly_progress;
            FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
            if (lyProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Each TextClock lookup is typed, so the view found under each id must be a TextClock
            // for its field.
            id = R.id.tc_munite;
            TextClock tcMunite = ViewBindings.findChildViewById(rootView, id);
            if (tcMunite == null) {
                break missingId;
            }

            id = R.id.tc_time_ap;
            TextClock tcTimeAp = ViewBindings.findChildViewById(rootView, id);
            if (tcTimeAp == null) {
                break missingId;
            }

            id = R.id.tc_week;
            TextClock tcWeek = ViewBindings.findChildViewById(rootView, id);
            if (tcWeek == null) {
                break missingId;
            }

            id = R.id.tv_city_sense;
            TextView tvCitySense = ViewBindings.findChildViewById(rootView, id);
            if (tvCitySense == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextClock tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_temp_max_min_sense;
            TextView tvTempMaxMinSense = ViewBindings.findChildViewById(rootView, id);
            if (tvTempMaxMinSense == null) {
                break missingId;
            }

            id = R.id.tv_temp_value_sense;
            TextView tvTempValueSense = ViewBindings.findChildViewById(rootView, id);
            if (tvTempValueSense == null) {
                break missingId;
            }

            // The root cast comes after eleven successful lookups. A root that is not a
            // FrameLayout therefore fails here with ClassCastException only when all of those
            // children exist, and otherwise the missing-view exception fires first.
            FrameLayout viewWidgetRootSense = (FrameLayout) rootView;

            id = R.id.widget_sense_tem_value;
            TextView widgetSenseTemValue = ViewBindings.findChildViewById(rootView, id);
            if (widgetSenseTemValue == null) {
                break missingId;
            }

            // This is the last lookup; once it succeeds, every required child has been found.
            id = R.id.widget_time;
            RelativeLayout widgetTime = ViewBindings.findChildViewById(rootView, id);
            if (widgetTime == null) {
                break missingId;
            }

            // The root is passed twice, as rootLayout and as viewWidgetRootSense; argument order
            // must match the constructor's fifteen parameters, since several neighbouring
            // parameters share a type.
            return new WidgetWeatherSenseBinding((FrameLayout) rootView, btnRefresh,
                    imgWeatherIconSense, lyProgress, progressBar, tcMunite, tcTimeAp, tcWeek,
                    tvCitySense, tvHour, tvTempMaxMinSense, tvTempValueSense, viewWidgetRootSense,
                    widgetSenseTemValue, widgetTime);
        }
        // id names whichever lookup failed. A failure at widget_sense_tem_value happens after the
        // root cast, so its exception text names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
