/*
 * Holds direct references to the views of one inflated day row, so callers can read and set them
 * without repeated id lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds nine child views by id and hands them, with the root, to
 * the constructor. bind also serves a tree inflated elsewhere, and any absent id stops it with an
 * exception, so every field of a returned binding refers to a found view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomTempLineView;

/**
 * View binding for {@link R.layout#item_day_holder_line_item} to {@link LinearLayout}.
 */

public final class ItemDayHolderLineBinding implements ViewBinding {
    /**
     * This is the same view that bind received, cast to LinearLayout. A root of any other type
     * fails with ClassCastException once all lookups have succeeded.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivDayIcon;

    @NonNull
    public final ImageView ivNightIcon;

    /**
     * Typed CustomTempLineView and found under the progressBar id; it is not a platform
     * ProgressBar.
     */
    @NonNull
    public final CustomTempLineView progressBar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final AppCompatTextView tvDayIconDesc;

    @NonNull
    public final AppCompatTextView tvNightIconDesc;

    @NonNull
    public final TextView tvTempMaxProgress;

    @NonNull
    public final TextView tvTempMinProgress;

    @NonNull
    public final TextView tvWeek;

    /**
     * Stores the given views as they are, with no lookup or check here, so a caller other than
     * bind must pass views already matched to this layout.
     */
    public ItemDayHolderLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDayIcon,
            @NonNull ImageView ivNightIcon, @NonNull CustomTempLineView progressBar,
            @NonNull TextView tvDate, @NonNull AppCompatTextView tvDayIconDesc,
            @NonNull AppCompatTextView tvNightIconDesc, @NonNull TextView tvTempMaxProgress,
            @NonNull TextView tvTempMinProgress, @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.ivDayIcon = ivDayIcon;
        this.ivNightIcon = ivNightIcon;
        this.progressBar = progressBar;
        this.tvDate = tvDate;
        this.tvDayIconDesc = tvDayIconDesc;
        this.tvNightIconDesc = tvNightIconDesc;
        this.tvTempMaxProgress = tvTempMaxProgress;
        this.tvTempMinProgress = tvTempMinProgress;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayHolderLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without layout parameters from any
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayHolderLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout parameters
        // and the returned root is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_day_holder_line_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayHolderLineBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // A missing view breaks out of this block while id still holds that view's id. Reaching
        // the return below means all nine lookups succeeded.
        missingId: {
            id = R.id.iv_day_icon;
            ImageView ivDayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDayIcon == null) {
                break missingId;
            }

            id = R.id.iv_night_icon;
            ImageView ivNightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNightIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CustomTempLineView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_day_icon_desc;
            AppCompatTextView tvDayIconDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDayIconDesc == null) {
                break missingId;
            }

            id = R.id.tv_night_icon_desc;
            AppCompatTextView tvNightIconDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNightIconDesc == null) {
                break missingId;
            }

            id = R.id.tv_temp_max_progress;
            TextView tvTempMaxProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTempMaxProgress == null) {
                break missingId;
            }

            id = R.id.tv_temp_min_progress;
            TextView tvTempMinProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTempMinProgress == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            return new ItemDayHolderLineBinding((LinearLayout) rootView, ivDayIcon, ivNightIcon,
                    progressBar, tvDate, tvDayIconDesc, tvNightIconDesc, tvTempMaxProgress,
                    tvTempMinProgress, tvWeek);
        }
        // getResourceName turns the numeric id into its full resource name for the message. If
        // tv_date and tv_week are both absent, id holds tv_date, because it is looked up first, so
        // only tv_date is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
