/*
 * Holds typed references to an item layout's icon image, a date-time linear container and three
 * text views, with a relative layout as root. inflate creates the layout with the inflater,
 * optionally attaches it, and passes it to bind; bind looks up the five children in order and
 * builds the holder, or throws an exception naming the first absent child.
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

public final class WindDetailHolderItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTypeIcon;

    @NonNull
    public final LinearLayout llDateTime;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvWeek;

    public WindDetailHolderItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivTypeIcon, @NonNull LinearLayout llDateTime,
            @NonNull TextView tvDate, @NonNull TextView tvPercent, @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.ivTypeIcon = ivTypeIcon;
        this.llDateTime = llDateTime;
        this.tvDate = tvDate;
        this.tvPercent = tvPercent;
        this.tvWeek = tvWeek;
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
    public static WindDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToRoot false lets the inflater create layout params
        // for the root from that parent while still returning the root view itself.
        View root = inflater.inflate(R.layout.item_winddetail_holder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindDetailHolderItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so it still names the failing view after a break; for
        // example, with tv_percent missing, id is R.id.tv_percent and tv_week is never searched.
        missingId: {
            id = R.id.iv_type_icon;
            ImageView ivTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTypeIcon == null) {
                break missingId;
            }

            id = R.id.ll_date_time;
            LinearLayout llDateTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDateTime == null) {
                break missingId;
            }

            // tv_date is also a child ID in the AQI header binding; this search is limited to the
            // subtree under this item's root.
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // The root cast needs the inflated top element to be a RelativeLayout; the children
            // found above are passed in field order.
            return new WindDetailHolderItemBinding((RelativeLayout) rootView, ivTypeIcon,
                    llDateTime, tvDate, tvPercent, tvWeek);
        }
        // Reached only through a break; getResourceName throws Resources.NotFoundException if the
        // ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
