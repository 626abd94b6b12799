/*
 * Binds a relative-layout root to its three image views and four text views, so the holder's
 * fields can be filled without repeated ID lookups. inflate creates the layout and delegates to
 * bind, while bind alone can wrap a tree that already exists. Both routes share the same
 * check-then-construct sequence, and any absent child stops construction with an exception naming
 * that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class ProviderNotificationTypeFourBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLog;

    @NonNull
    public final ImageView ivResDrawable;

    @NonNull
    public final ImageView ivResDrawableBg;

    @NonNull
    public final TextView mtvDataDes;

    @NonNull
    public final TextView mtvLoc;

    @NonNull
    public final TextView mtvTemp;

    @NonNull
    public final TextView mtvTempMaxMin;

    /**
     * Stores the references as given without checking them; the non-null guarantee comes from
     * bind, which calls this only after all seven lookups returned views.
     */
    public ProviderNotificationTypeFourBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLog, @NonNull ImageView ivResDrawable,
            @NonNull ImageView ivResDrawableBg, @NonNull TextView mtvDataDes,
            @NonNull TextView mtvLoc, @NonNull TextView mtvTemp,
            @NonNull TextView mtvTempMaxMin) {
        this.rootView = rootView;
        this.ivLog = ivLog;
        this.ivResDrawable = ivResDrawable;
        this.ivResDrawableBg = ivResDrawableBg;
        this.mtvDataDes = mtvDataDes;
        this.mtvLoc = mtvLoc;
        this.mtvTemp = mtvTemp;
        this.mtvTempMaxMin = mtvTempMaxMin;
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
    public static ProviderNotificationTypeFourBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is returned without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderNotificationTypeFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.provider_notification_type_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderNotificationTypeFourBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go iv_log, iv_res_drawable, iv_res_drawable_bg, then the four mtv_ IDs; for
        // example, if iv_res_drawable_bg is absent, id equals R.id.iv_res_drawable_bg at the break
        // and the text views are never searched.
        missingId: {
            id = R.id.iv_log;
            ImageView ivLog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLog == null) {
                break missingId;
            }

            id = R.id.iv_res_drawable;
            ImageView ivResDrawable = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawable == null) {
                break missingId;
            }

            id = R.id.iv_res_drawable_bg;
            ImageView ivResDrawableBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawableBg == null) {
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

            id = R.id.mtv_temp;
            TextView mtvTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mtvTemp == null) {
                break missingId;
            }

            id = R.id.mtv_temp_max_min;
            TextView mtvTempMaxMin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mtvTempMaxMin == null) {
                break missingId;
            }

            // All seven children were found; the cast assumes the inflated top element is a
            // RelativeLayout.
            return new ProviderNotificationTypeFourBinding((RelativeLayout) rootView, ivLog,
                    ivResDrawable, ivResDrawableBg, mtvDataDes, mtvLoc, mtvTemp, mtvTempMaxMin);
        }
        // A missing child surfaces as a NullPointerException rather than a null return, so callers
        // never receive a partly filled holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
