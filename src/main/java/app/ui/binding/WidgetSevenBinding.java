/*
 * Gives typed, final references to the views of one inflated layout whose root is a FrameLayout.
 * Both inflate overloads lead to bind, which looks up twelve children by id in a fixed order. It
 * returns an instance only when all are present and otherwise throws, naming the first missing id.
 * The root fills both rootView and viewWidgetRoot. The object keeps no state besides these
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WidgetSevenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnRefresh;

    @NonNull
    public final LinearLayout gridDailyWeather;

    @NonNull
    public final ImageView imgBlur;

    @NonNull
    public final ImageView imgWeatherBg;

    @NonNull
    public final ImageView ivResDrawableIcon;

    @NonNull
    public final FrameLayout lyProgress;

    @NonNull
    public final TextView mtvCity;

    @NonNull
    public final TextView mtvTempMaxMin;

    @NonNull
    public final TextView mtvTempValue;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvWeatherDesc;

    /**
     * Not looked up by id: bind casts the root to fill it, so it is the same object as rootView.
     */
    @NonNull
    public final FrameLayout viewWidgetRoot;

    /**
     * A TextClock, which formats and refreshes its own text from the system clock.
     */
    @NonNull
    public final TextClock widgetDate;

    /**
     * Stores the references without validation; since NonNull is not enforced at runtime, non-null
     * values are guaranteed only when the instance comes from bind.
     */
    public WidgetSevenBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRefresh,
            @NonNull LinearLayout gridDailyWeather, @NonNull ImageView imgBlur,
            @NonNull ImageView imgWeatherBg, @NonNull ImageView ivResDrawableIcon,
            @NonNull FrameLayout lyProgress, @NonNull TextView mtvCity,
            @NonNull TextView mtvTempMaxMin, @NonNull TextView mtvTempValue,
            @NonNull ProgressBar progressBar, @NonNull TextView tvWeatherDesc,
            @NonNull FrameLayout viewWidgetRoot, @NonNull TextClock widgetDate) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.gridDailyWeather = gridDailyWeather;
        this.imgBlur = imgBlur;
        this.imgWeatherBg = imgWeatherBg;
        this.ivResDrawableIcon = ivResDrawableIcon;
        this.lyProgress = lyProgress;
        this.mtvCity = mtvCity;
        this.mtvTempMaxMin = mtvTempMaxMin;
        this.mtvTempValue = mtvTempValue;
        this.progressBar = progressBar;
        this.tvWeatherDesc = tvWeatherDesc;
        this.viewWidgetRoot = viewWidgetRoot;
        this.widgetDate = widgetDate;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same FrameLayout as getRootLayout, typed as View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSevenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSevenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is a separate step below.
        View root = inflater.inflate(R.layout.layout_widget_seven, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static WidgetSevenBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // Any null lookup breaks straight to the throw after this block; the return is reached
        // only when all twelve lookups succeed.
        missingId: {
            id = R.id.btn_refresh;
            // The result is cast at this assignment, so a view of another class under this id
            // throws ClassCastException instead of the missing-view error.
            ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.grid_daily_weather;
            LinearLayout gridDailyWeather = ViewBindings.findChildViewById(rootView, id);
            if (gridDailyWeather == null) {
                break missingId;
            }

            id = R.id.img_blur;
            ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
            if (imgBlur == null) {
                break missingId;
            }

            id = R.id.img_weather_bg;
            ImageView imgWeatherBg = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherBg == null) {
                break missingId;
            }

            id = R.id.iv_res_drawable_icon;
            ImageView ivResDrawableIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawableIcon == null) {
                break missingId;
            }

            id = R.id.ly_progress;
            FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
            if (lyProgress == null) {
                break missingId;
            }

            id = R.id.mtv_city;
            TextView mtvCity = ViewBindings.findChildViewById(rootView, id);
            if (mtvCity == null) {
                break missingId;
            }

            id = R.id.mtv_temp_max_min;
            TextView mtvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
            if (mtvTempMaxMin == null) {
                break missingId;
            }

            id = R.id.mtv_temp_value;
            TextView mtvTempValue = ViewBindings.findChildViewById(rootView, id);
            if (mtvTempValue == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_weather_desc;
            TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherDesc == null) {
                break missingId;
            }

            // A cast between lookups that leaves id unchanged. It runs after eleven lookups
            // succeed, and a root that is not a FrameLayout throws ClassCastException before
            // widget_date is checked.
            FrameLayout viewWidgetRoot = (FrameLayout) rootView;

            id = R.id.widget_date;
            TextClock widgetDate = ViewBindings.findChildViewById(rootView, id);
            if (widgetDate == null) {
                break missingId;
            }

            return new WidgetSevenBinding((FrameLayout) rootView, btnRefresh, gridDailyWeather,
                    imgBlur, imgWeatherBg, ivResDrawableIcon, lyProgress, mtvCity, mtvTempMaxMin,
                    mtvTempValue, progressBar, tvWeatherDesc, viewWidgetRoot, widgetDate);
        }
        // Only the first miss is reported. Example: with img_blur and widget_date both missing, id
        // is R.id.img_blur when the block exits, so the message ends in id/img_blur.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
