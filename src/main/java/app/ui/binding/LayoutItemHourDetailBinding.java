/*
 * Binds the hourly detail row layout. inflate builds it from its resource and calls bind, which
 * finds five child views by id and passes them, with the root cast to LinearLayout, to the
 * constructor. The constructor stores them under field names that differ from their ids, such as
 * valueText for tv_value. A missing id stops bind with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

/**
 * View binding for {@link R.layout#layout_item_hour_detail} to {@link LinearLayout}.
 */
public final class LayoutItemHourDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under iv_icon; titleText comes from mtv_title.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * unitText comes from tv_unit and valueText from tv_value.
     */
    @NonNull
    public final MaterialTextView unitText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * Typed as a plain View, so any view class placed under view_divider satisfies bind.
     */
    @NonNull
    public final View divider;

    /**
     * The argument order follows bind's lookup order. The three adjacent MaterialTextView
     * parameters would compile in any order, so swapping them would put the title, unit and value
     * text in the wrong fields.
     */
    public LayoutItemHourDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull MaterialTextView mtvTitle,
            @NonNull MaterialTextView tvUnit, @NonNull MaterialTextView tvValue,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.icon = ivIcon;
        this.titleText = mtvTitle;
        this.unitText = tvUnit;
        this.valueText = tvValue;
        this.divider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemHourDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemHourDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below, and a true flag
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.layout_item_hour_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemHourDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // Looks up iv_icon, mtv_title, tv_unit, tv_value and view_divider in that order. The first
        // null leaves its id in id and exits the block.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            MaterialTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            MaterialTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new LayoutItemHourDetailBinding((LinearLayout) rootView, ivIcon, mtvTitle,
                    tvUnit, tvValue, viewDivider);
        }
        // For example, with tv_unit and tv_value both absent, the message names only tv_unit, the
        // earlier lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
