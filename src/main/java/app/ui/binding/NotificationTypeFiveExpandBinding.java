/*
 * Binds the provider_notification_type_five_expand layout to eight typed fields beneath a
 * RelativeLayout root: two image views, two layouts and four text views. The two inflate overloads
 * produce the view tree and pass it to bind. bind looks up each child in field order and stops at
 * the first absent one. A complete lookup yields a holder with final fields, whose getRoot and
 * getRootLayout both expose the same root.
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

public final class NotificationTypeFiveExpandBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLog;
    @NonNull
    public final ImageView ivResDrawableBg;
    /**
     * A RelativeLayout found by id below the root and separate from rootView; the child lookup
     * cannot return the root itself.
     */
    @NonNull
    public final RelativeLayout lyRe;
    @NonNull
    public final TextView mtvDataDes;
    @NonNull
    public final TextView mtvLoc;
    @NonNull
    public final TextView mtvTemp;
    @NonNull
    public final TextView mtvTempMaxMin;
    /**
     * Typed LinearLayout; bind casts the view under R.id.notification_linear to it, so any other
     * type there fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout notificationLinear;

    /**
     * Assigns the nine views directly; only bind ensures they are non-null and come from one tree.
     */
    public NotificationTypeFiveExpandBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivLog,
            @NonNull ImageView ivResDrawableBg,
            @NonNull RelativeLayout lyRe,
            @NonNull TextView mtvDataDes,
            @NonNull TextView mtvLoc,
            @NonNull TextView mtvTemp,
            @NonNull TextView mtvTempMaxMin,
            @NonNull LinearLayout notificationLinear
    ) {
        this.rootView = rootView;
        this.ivLog = ivLog;
        this.ivResDrawableBg = ivResDrawableBg;
        this.lyRe = lyRe;
        this.mtvDataDes = mtvDataDes;
        this.mtvLoc = mtvLoc;
        this.mtvTemp = mtvTemp;
        this.mtvTempMaxMin = mtvTempMaxMin;
        this.notificationLinear = notificationLinear;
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

    /**
     * Same as the three-argument form with a null parent and attachToParent false, which leaves
     * the root detached.
     */
    @NonNull
    public static NotificationTypeFiveExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationTypeFiveExpandBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false keeps the return value the layout root even when a
        // parent is supplied. The parent then only contributes layout parameters until the
        // optional addView below, which needs it to be non-null.
        View root = inflater.inflate(R.layout.provider_notification_type_five_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTypeFiveExpandBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_log;
        ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
        if (ivLog != null) {
            id = R.id.iv_res_drawable_bg;
            ImageView ivResDrawableBg = ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawableBg != null) {
                id = R.id.ly_re;
                RelativeLayout lyRe = ViewBindings.findChildViewById(rootView, id);
                if (lyRe != null) {
                    id = R.id.mtv_data_des;
                    TextView mtvDataDes = ViewBindings.findChildViewById(rootView, id);
                    if (mtvDataDes != null) {
                        id = R.id.mtv_loc;
                        TextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
                        if (mtvLoc != null) {
                            id = R.id.mtv_temp;
                            TextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
                            if (mtvTemp != null) {
                                id = R.id.mtv_temp_max_min;
                                TextView mtvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
                                if (mtvTempMaxMin != null) {
                                    id = R.id.notification_linear;
                                    LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
                                    if (notificationLinear != null) {
                                        return new NotificationTypeFiveExpandBinding(
                                                (RelativeLayout) rootView,
                                                ivLog,
                                                ivResDrawableBg,
                                                lyRe,
                                                mtvDataDes,
                                                mtvLoc,
                                                mtvTemp,
                                                mtvTempMaxMin,
                                                notificationLinear
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: iv_log, iv_res_drawable_bg and ly_re are present but mtv_data_des is missing.
        // id remains R.id.mtv_data_des and the thrown message ends with that id's full resource
        // name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
