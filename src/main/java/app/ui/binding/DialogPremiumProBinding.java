/*
 * Keeps direct references to the views of the dialog_premium_pro layout, so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which builds the layout and hands
 * its root to bind, or from bind alone on an existing view tree. bind looks up twenty-five child
 * ids in a fixed order and stops at the first one it cannot find, throwing with that view's
 * resource name. Only when every lookup succeeds does it build the binding. All references are
 * final, so a binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * type, while single views are reached through the public fields.
 */
public final class DialogPremiumProBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it was given to NestedScrollView, so a root of any other
     * type never produces a binding.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * First of twelve ImageView references. bind finds each one by searching below the root, so a
     * view nested at any depth under it counts as present.
     */
    @NonNull
    public final ImageView ivMvAd;

    @NonNull
    public final ImageView ivMvAdCheck;

    @NonNull
    public final ImageView ivMvClose;

    @NonNull
    public final ImageView ivMvDay;

    @NonNull
    public final ImageView ivMvDayCheck;

    @NonNull
    public final ImageView ivMvHour;

    @NonNull
    public final ImageView ivMvHourCheck;

    @NonNull
    public final ImageView ivMvPremiumAdOption;

    @NonNull
    public final ImageView ivMvPremiumOption;

    @NonNull
    public final ImageView ivMvRadar;

    @NonNull
    public final ImageView ivMvRadarCheck;

    @NonNull
    public final ImageView ivMvRemoveAdOption;

    /**
     * First of eight RelativeLayout references. When the binding comes from bind, none of them is
     * null, because a failed lookup throws before construction.
     */
    @NonNull
    public final RelativeLayout rlMvAd;

    @NonNull
    public final RelativeLayout rlMvDay;

    @NonNull
    public final RelativeLayout rlMvHour;

    @NonNull
    public final RelativeLayout rlMvPremiumAdOption;

    @NonNull
    public final RelativeLayout rlMvPremiumOption;

    @NonNull
    public final RelativeLayout rlMvRadar;

    @NonNull
    public final RelativeLayout rlMvRemoveAdOption;

    @NonNull
    public final RelativeLayout rlPurchase;

    @NonNull
    public final TextView tvMvPremiumAdOption;

    @NonNull
    public final TextView tvMvPremiumOption;

    @NonNull
    public final TextView tvMvRadar;

    @NonNull
    public final TextView tvMvRemoveAdOption;

    @NonNull
    public final TextView tvTitle;

    public DialogPremiumProBinding(@NonNull NestedScrollView rootView,
                                    @NonNull ImageView ivMvAd, @NonNull ImageView ivMvAdCheck,
                                    @NonNull ImageView ivMvClose, @NonNull ImageView ivMvDay,
                                    @NonNull ImageView ivMvDayCheck, @NonNull ImageView ivMvHour,
                                    @NonNull ImageView ivMvHourCheck,
                                    @NonNull ImageView ivMvPremiumAdOption,
                                    @NonNull ImageView ivMvPremiumOption,
                                    @NonNull ImageView ivMvRadar, @NonNull ImageView ivMvRadarCheck,
                                    @NonNull ImageView ivMvRemoveAdOption,
                                    @NonNull RelativeLayout rlMvAd, @NonNull RelativeLayout rlMvDay,
                                    @NonNull RelativeLayout rlMvHour,
                                    @NonNull RelativeLayout rlMvPremiumAdOption,
                                    @NonNull RelativeLayout rlMvPremiumOption,
                                    @NonNull RelativeLayout rlMvRadar,
                                    @NonNull RelativeLayout rlMvRemoveAdOption,
                                    @NonNull RelativeLayout rlPurchase,
                                    @NonNull TextView tvMvPremiumAdOption,
                                    @NonNull TextView tvMvPremiumOption, @NonNull TextView tvMvRadar,
                                    @NonNull TextView tvMvRemoveAdOption,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivMvAd = ivMvAd;
        this.ivMvAdCheck = ivMvAdCheck;
        this.ivMvClose = ivMvClose;
        this.ivMvDay = ivMvDay;
        this.ivMvDayCheck = ivMvDayCheck;
        this.ivMvHour = ivMvHour;
        this.ivMvHourCheck = ivMvHourCheck;
        this.ivMvPremiumAdOption = ivMvPremiumAdOption;
        this.ivMvPremiumOption = ivMvPremiumOption;
        this.ivMvRadar = ivMvRadar;
        this.ivMvRadarCheck = ivMvRadarCheck;
        this.ivMvRemoveAdOption = ivMvRemoveAdOption;
        this.rlMvAd = rlMvAd;
        this.rlMvDay = rlMvDay;
        this.rlMvHour = rlMvHour;
        this.rlMvPremiumAdOption = rlMvPremiumAdOption;
        this.rlMvPremiumOption = rlMvPremiumOption;
        this.rlMvRadar = rlMvRadar;
        this.rlMvRemoveAdOption = rlMvRemoveAdOption;
        this.rlPurchase = rlPurchase;
        this.tvMvPremiumAdOption = tvMvPremiumAdOption;
        this.tvMvPremiumOption = tvMvPremiumOption;
        this.tvMvRadar = tvMvRadar;
        this.tvMvRemoveAdOption = tvMvRemoveAdOption;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same object as getRoot, but typed as NestedScrollView, so callers can use scroll
     * methods without a cast.
     */
    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes have no container to turn them into layout
     * params, so they are not applied during inflation.
     */
    @NonNull
    public static DialogPremiumProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachment off, then adds the root by hand if asked. parent still
     * supplies layout params during inflation. When attachToParent is true, parent must be
     * non-null, since addView is called on it directly.
     */
    @NonNull
    public static DialogPremiumProBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_premium_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been attached to parent.
        return bind(root);
    }

    /**
     * Lookups run in field order, so when several views are missing only the first is reported.
     * For example, with iv_mv_close and tv_title both absent, the message names iv_mv_close.
     */
    @NonNull
    public static DialogPremiumProBinding bind(@NonNull View rootView) {
        // Leaving this block means a required view is missing; id then holds its id.
        int id;
        missingId: {
            // id is set before each lookup, so on a break it still names the view that just
            // failed.
            id = R.id.iv_mv_ad;
            // The lookup takes its type from this assignment, so a view at this id that is not an
            // ImageView throws ClassCastException here rather than reaching the missing-view
            // message.
            ImageView ivMvAd = ViewBindings.findChildViewById(rootView, id);
            if (ivMvAd == null) {
                break missingId;
            }

            id = R.id.iv_mv_ad_check;
            ImageView ivMvAdCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivMvAdCheck == null) {
                break missingId;
            }

            id = R.id.iv_mv_close;
            ImageView ivMvClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMvClose == null) {
                break missingId;
            }

            id = R.id.iv_mv_day;
            ImageView ivMvDay = ViewBindings.findChildViewById(rootView, id);
            if (ivMvDay == null) {
                break missingId;
            }

            id = R.id.iv_mv_day_check;
            ImageView ivMvDayCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivMvDayCheck == null) {
                break missingId;
            }

            id = R.id.iv_mv_hour;
            ImageView ivMvHour = ViewBindings.findChildViewById(rootView, id);
            if (ivMvHour == null) {
                break missingId;
            }

            id = R.id.iv_mv_hour_check;
            ImageView ivMvHourCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivMvHourCheck == null) {
                break missingId;
            }

            id = R.id.iv_mv_premium_ad_option;
            ImageView ivMvPremiumAdOption = ViewBindings.findChildViewById(rootView, id);
            if (ivMvPremiumAdOption == null) {
                break missingId;
            }

            id = R.id.iv_mv_premium_option;
            ImageView ivMvPremiumOption = ViewBindings.findChildViewById(rootView, id);
            if (ivMvPremiumOption == null) {
                break missingId;
            }

            id = R.id.iv_mv_radar;
            ImageView ivMvRadar = ViewBindings.findChildViewById(rootView, id);
            if (ivMvRadar == null) {
                break missingId;
            }

            id = R.id.iv_mv_radar_check;
            ImageView ivMvRadarCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivMvRadarCheck == null) {
                break missingId;
            }

            id = R.id.iv_mv_remove_ad_option;
            ImageView ivMvRemoveAdOption = ViewBindings.findChildViewById(rootView, id);
            if (ivMvRemoveAdOption == null) {
                break missingId;
            }

            // Containers are resolved only after all twelve images, so a failure from here on
            // means every image id was found.
            id = R.id.rl_mv_ad;
            RelativeLayout rlMvAd = ViewBindings.findChildViewById(rootView, id);
            if (rlMvAd == null) {
                break missingId;
            }

            id = R.id.rl_mv_day;
            RelativeLayout rlMvDay = ViewBindings.findChildViewById(rootView, id);
            if (rlMvDay == null) {
                break missingId;
            }

            id = R.id.rl_mv_hour;
            RelativeLayout rlMvHour = ViewBindings.findChildViewById(rootView, id);
            if (rlMvHour == null) {
                break missingId;
            }

            id = R.id.rl_mv_premium_ad_option;
            RelativeLayout rlMvPremiumAdOption = ViewBindings.findChildViewById(rootView, id);
            if (rlMvPremiumAdOption == null) {
                break missingId;
            }

            id = R.id.rl_mv_premium_option;
            RelativeLayout rlMvPremiumOption = ViewBindings.findChildViewById(rootView, id);
            if (rlMvPremiumOption == null) {
                break missingId;
            }

            id = R.id.rl_mv_radar;
            RelativeLayout rlMvRadar = ViewBindings.findChildViewById(rootView, id);
            if (rlMvRadar == null) {
                break missingId;
            }

            id = R.id.rl_mv_remove_ad_option;
            RelativeLayout rlMvRemoveAdOption = ViewBindings.findChildViewById(rootView, id);
            if (rlMvRemoveAdOption == null) {
                break missingId;
            }

            id = R.id.rl_purchase;
            RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchase == null) {
                break missingId;
            }

            id = R.id.tv_mv_premium_ad_option;
            TextView tvMvPremiumAdOption = ViewBindings.findChildViewById(rootView, id);
            if (tvMvPremiumAdOption == null) {
                break missingId;
            }

            id = R.id.tv_mv_premium_option;
            TextView tvMvPremiumOption = ViewBindings.findChildViewById(rootView, id);
            if (tvMvPremiumOption == null) {
                break missingId;
            }

            id = R.id.tv_mv_radar;
            TextView tvMvRadar = ViewBindings.findChildViewById(rootView, id);
            if (tvMvRadar == null) {
                break missingId;
            }

            id = R.id.tv_mv_remove_ad_option;
            TextView tvMvRemoveAdOption = ViewBindings.findChildViewById(rootView, id);
            if (tvMvRemoveAdOption == null) {
                break missingId;
            }

            // Last required lookup. Passing it means all twenty-five ids resolved.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to NestedScrollView comes only after every lookup passes. A tree whose ids
            // are all present but whose root has another type therefore fails here with
            // ClassCastException.
            return new DialogPremiumProBinding((NestedScrollView) rootView, ivMvAd, ivMvAdCheck,
                    ivMvClose, ivMvDay, ivMvDayCheck, ivMvHour, ivMvHourCheck, ivMvPremiumAdOption,
                    ivMvPremiumOption, ivMvRadar, ivMvRadarCheck, ivMvRemoveAdOption, rlMvAd, rlMvDay,
                    rlMvHour, rlMvPremiumAdOption, rlMvPremiumOption, rlMvRadar, rlMvRemoveAdOption,
                    rlPurchase, tvMvPremiumAdOption, tvMvPremiumOption, tvMvRadar, tvMvRemoveAdOption,
                    tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message, and throws Resources.NotFoundException itself
        // if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is signalled as a NullPointerException whose message carries the name of
        // the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
