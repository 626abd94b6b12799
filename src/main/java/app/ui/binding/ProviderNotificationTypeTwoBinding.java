/*
 * Keeps references to the views of the provider_notification_type_two layout under its FrameLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up eight required ids in
 * order, throwing with the name of the first one missing, and two optional ids whose absence is
 * accepted. The two optional fields hold null when the inflated layout lacks those views, so code
 * that fills them must check for null; the other fields can be used directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProviderNotificationTypeTwoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as TextView. The lookup in bind casts to that type, so the view at img_weather_logo
     * must be a TextView or a subclass.
     */
    @NonNull
    public final TextView imgWeatherLogo;

    @NonNull
    public final ImageView ivLog;

    @NonNull
    public final ImageView ivResDrawable;

    @NonNull
    public final ImageView ivResDrawableBg;

    /**
     * Optional: bind does not require this view and stores null when the layout has no view with
     * this id.
     */
    @Nullable
    public final TextView mtvDataInfoDes;

    @NonNull
    public final TextView mtvTemp;

    @NonNull
    public final TextView mtvTempMax;

    @NonNull
    public final TextView mtvTempMin;

    /**
     * Optional like mtvDataInfoDes; null when the tree holds no tv_weather_desc view.
     */
    @Nullable
    public final TextView tvWeatherDesc;

    @NonNull
    public final TextView tvWeatherLocation;

    /**
     * Accepts null for the two optional views and stores every argument unchecked.
     */
    public ProviderNotificationTypeTwoBinding(@NonNull FrameLayout rootView,
                                               @NonNull TextView imgWeatherLogo, @NonNull ImageView ivLog,
                                               @NonNull ImageView ivResDrawable,
                                               @NonNull ImageView ivResDrawableBg,
                                               @Nullable TextView mtvDataInfoDes, @NonNull TextView mtvTemp,
                                               @NonNull TextView mtvTempMax, @NonNull TextView mtvTempMin,
                                               @Nullable TextView tvWeatherDesc,
                                               @NonNull TextView tvWeatherLocation) {
        this.rootView = rootView;
        this.imgWeatherLogo = imgWeatherLogo;
        this.ivLog = ivLog;
        this.ivResDrawable = ivResDrawable;
        this.ivResDrawableBg = ivResDrawableBg;
        this.mtvDataInfoDes = mtvDataInfoDes;
        this.mtvTemp = mtvTemp;
        this.mtvTempMax = mtvTempMax;
        this.mtvTempMin = mtvTempMin;
        this.tvWeatherDesc = tvWeatherDesc;
        this.tvWeatherLocation = tvWeatherLocation;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderNotificationTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done after inflation by addView, so a true attachToParent needs a non-null
     * parent.
     */
    @NonNull
    public static ProviderNotificationTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.provider_notification_type_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderNotificationTypeTwoBinding bind(@NonNull View rootView) {
        // Leaving this block means a required view is missing; id then holds its id.
        int id;
        missingId: {
            id = R.id.img_weather_logo;
            TextView imgWeatherLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherLogo == null) {
                break missingId;
            }

            id = R.id.iv_log;
            ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
            if (ivLog == null) {
                break missingId;
            }

            id = R.id.iv_res_drawable;
            ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawable == null) {
                break missingId;
            }

            id = R.id.iv_res_drawable_bg;
            ImageView ivResDrawableBg = ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawableBg == null) {
                break missingId;
            }

            // The id is passed directly and the result is not checked. id keeps the previous
            // required id, so a missing view here never leads to the throw.
            TextView mtvDataInfoDes = ViewBindings.findChildViewById(rootView, R.id.mtv_data_info_des);

            id = R.id.mtv_temp;
            TextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
            if (mtvTemp == null) {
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

            // Optional lookup handled the same way as mtv_data_info_des. A missing view leaves
            // tvWeatherDesc null instead of breaking out.
            TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, R.id.tv_weather_desc);

            id = R.id.tv_weather_location;
            TextView tvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherLocation == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after every required lookup passes, so a root of
            // another type fails here with ClassCastException.
            return new ProviderNotificationTypeTwoBinding((FrameLayout) rootView, imgWeatherLogo,
                    ivLog, ivResDrawable, ivResDrawableBg, mtvDataInfoDes, mtvTemp, mtvTempMax,
                    mtvTempMin, tvWeatherDesc, tvWeatherLocation);
        }
        // Only the eight required ids can be named here, since the two optional lookups never set
        // id or break out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
