/*
 * Collects a relative-layout root and its children into fifteen typed fields: thirteen children
 * found by ID and viewRoot, which is the root itself. The children are five image views, four text
 * views, a progress bar, and relative, frame and linear containers. bind looks up the thirteen
 * children in field order and fills viewRoot from the root without a lookup. inflate builds the
 * layout detached, optionally adds it to a parent, then calls bind, so both entry points apply the
 * same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class WidgetNineBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnRefresh;

    @NonNull
    public final ImageView imgChart;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final ImageView ivResDrawableBg;

    @NonNull
    public final ImageView ivResDrawableIcon;

    @NonNull
    public final RelativeLayout lyHeader;

    @NonNull
    public final FrameLayout lyProgress;

    @NonNull
    public final TextView mtvDataDes;

    @NonNull
    public final TextView mtvLoc;

    @NonNull
    public final TextView mtvMaxMinTemp;

    @NonNull
    public final TextView mtvTemp;

    @NonNull
    public final LinearLayout notificationLinear;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same object as rootView, set from the cast root in bind; changes made through either field
     * affect the same view.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    /**
     * Parameters follow field order; bind passes the root twice, first as rootView and last as
     * viewRoot.
     */
    public WidgetNineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
            @NonNull ImageView imgChart, @NonNull ImageView imgLine,
            @NonNull ImageView ivResDrawableBg, @NonNull ImageView ivResDrawableIcon,
            @NonNull RelativeLayout lyHeader, @NonNull FrameLayout lyProgress,
            @NonNull TextView mtvDataDes, @NonNull TextView mtvLoc,
            @NonNull TextView mtvMaxMinTemp, @NonNull TextView mtvTemp,
            @NonNull LinearLayout notificationLinear, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout viewRoot) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.imgChart = imgChart;
        this.imgLine = imgLine;
        this.ivResDrawableBg = ivResDrawableBg;
        this.ivResDrawableIcon = ivResDrawableIcon;
        this.lyHeader = lyHeader;
        this.lyProgress = lyProgress;
        this.mtvDataDes = mtvDataDes;
        this.mtvLoc = mtvLoc;
        this.mtvMaxMinTemp = mtvMaxMinTemp;
        this.mtvTemp = mtvTemp;
        this.notificationLinear = notificationLinear;
        this.progressBar = progressBar;
        this.viewRoot = viewRoot;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetNineBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless overload; the returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetNineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root, which bind expects; with
        // attachToParent true and a null parent, the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_widget_nine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetNineBinding bind(@NonNull View rootView) {
        int id;
        // Thirteen lookups run in field order, and the first absent child breaks out with id still
        // holding its ID; for instance, if only progress_bar is missing, the twelve earlier views
        // were found and the error names progress_bar.
        missingId: {
            id = R.id.btn_refresh;
            ImageView btnRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.img_chart;
            ImageView imgChart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgChart == null) {
                break missingId;
            }

            id = R.id.img_line;
            ImageView imgLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            // iv_res_drawable_bg, mtv_data_des, mtv_loc and mtv_temp share their ID names with the
            // notification-type-four binding, but each lookup here searches only beneath this
            // root.
            id = R.id.iv_res_drawable_bg;
            ImageView ivResDrawableBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawableBg == null) {
                break missingId;
            }

            id = R.id.iv_res_drawable_icon;
            ImageView ivResDrawableIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawableIcon == null) {
                break missingId;
            }

            id = R.id.ly_header;
            RelativeLayout lyHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyHeader == null) {
                break missingId;
            }

            id = R.id.ly_progress;
            FrameLayout lyProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyProgress == null) {
                break missingId;
            }

            id = R.id.mtv_data_des;
            TextView mtvDataDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mtvDataDes == null) {
                break missingId;
            }

            id = R.id.mtv_loc;
            TextView mtvLoc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mtvLoc == null) {
                break missingId;
            }

            id = R.id.mtv_max_min_temp;
            TextView mtvMaxMinTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mtvMaxMinTemp == null) {
                break missingId;
            }

            id = R.id.mtv_temp;
            TextView mtvTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mtvTemp == null) {
                break missingId;
            }

            id = R.id.notification_linear;
            LinearLayout notificationLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notificationLinear == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // No lookup for viewRoot: the root fills this field, so it can never cause a
            // missing-view error, and the cast throws a ClassCastException if the top element is
            // not a RelativeLayout.
            RelativeLayout viewRoot = (RelativeLayout) rootView;

            // The root is cast a second time here for rootView; both casts yield the same
            // reference.
            return new WidgetNineBinding((RelativeLayout) rootView, btnRefresh, imgChart, imgLine,
                    ivResDrawableBg, ivResDrawableIcon, lyHeader, lyProgress, mtvDataDes, mtvLoc,
                    mtvMaxMinTemp, mtvTemp, notificationLinear, progressBar, viewRoot);
        }
        // Resolves the integer ID of the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
