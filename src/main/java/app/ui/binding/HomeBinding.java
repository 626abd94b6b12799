/*
 * Wraps a root frame layout and exposes its ViewPager, its PageIndicatorView and the LinearLayout
 * holding the indicator as typed fields. Views come either from inflate, which builds the layout
 * detached and then optionally adds it to a parent, or from bind on an existing tree. In both
 * cases bind checks the three children in a fixed order and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.altetix.weather.forecast.live.widget.R;
import com.rd.PageIndicatorView;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llPagerIndicatorView;

    @NonNull
    public final PageIndicatorView pagerIndicatorView;

    @NonNull
    public final ViewPager viewPager;

    public HomeBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llPagerIndicatorView,
            @NonNull PageIndicatorView pagerIndicatorView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llPagerIndicatorView = llPagerIndicatorView;
        this.pagerIndicatorView = pagerIndicatorView;
        this.viewPager = viewPager;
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
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root rather than the
        // parent, which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is ll_pager_indicator_view, pager_indicator_view, view_pager; if two are
        // missing, only the earlier one is reported, because the block exits at the first null.
        missingId: {
            id = R.id.ll_pager_indicator_view;
            LinearLayout llPagerIndicatorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPagerIndicatorView == null) {
                break missingId;
            }

            id = R.id.pager_indicator_view;
            PageIndicatorView pagerIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicatorView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new HomeBinding((FrameLayout) rootView, llPagerIndicatorView,
                    pagerIndicatorView, viewPager);
        }
        // Turns the failing integer ID into its resource name, so the NullPointerException message
        // names the absent view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
