/*
 * Binds the hour-list screen layout, whose root is a RelativeLayout, to typed references for
 * thirteen views. These include an app bar with a toolbar, refresh and upgrade buttons, a menu
 * icon and container, a loading spinner, two tab labels, a CustomHourListView header and two
 * RecyclerViews, one of them wrapped in a FrameLayout. Both inflate overloads inflate the layout
 * and then call bind. bind resolves every id in declaration order and stops at the first one that
 * is missing. Callers either get a fully populated holder or a NullPointerException naming that
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomHourListView;

public final class HourListFragmentBinding implements ViewBinding {

    /**
     * The inflated root; the cast in bind requires it to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayoutId;

    @NonNull
    public final MaterialButton btnRefresh;

    @NonNull
    public final MaterialButton btnUpgradeToVip;

    @NonNull
    public final FrameLayout frameViewRecyclerLine;

    /**
     * Bound only by id and type here; any setup of this custom view is left to the caller.
     */
    @NonNull
    public final CustomHourListView headerDataTop;

    @NonNull
    public final ImageView ivMenButton;

    @NonNull
    public final ConstraintLayout llMenuLayout;

    /**
     * A SpinKitView from the spinkit library, bound as a required child like every other field.
     */
    @NonNull
    public final SpinKitView skvLoadingView;

    @NonNull
    public final Toolbar toolbarView;

    @NonNull
    public final TextView tvTypeRadarTabsTypeOne;

    @NonNull
    public final TextView tvTypeRadarTabsTypeTwo;

    @NonNull
    public final RecyclerView viewRecyclerHourList;

    /**
     * Looked up separately from frameViewRecyclerLine; bind checks that each id exists somewhere
     * under the root, not that this list sits inside that frame.
     */
    @NonNull
    public final RecyclerView viewRecyclerLine;

    /**
     * Assigns each argument to its field as given; passing null here bypasses the non-null
     * guarantee that bind provides.
     */
    public HourListFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayoutId,
            @NonNull MaterialButton btnRefresh,
            @NonNull MaterialButton btnUpgradeToVip,
            @NonNull FrameLayout frameViewRecyclerLine,
            @NonNull CustomHourListView headerDataTop,
            @NonNull ImageView ivMenButton,
            @NonNull ConstraintLayout llMenuLayout,
            @NonNull SpinKitView skvLoadingView,
            @NonNull Toolbar toolbarView,
            @NonNull TextView tvTypeRadarTabsTypeOne,
            @NonNull TextView tvTypeRadarTabsTypeTwo,
            @NonNull RecyclerView viewRecyclerHourList,
            @NonNull RecyclerView viewRecyclerLine) {
        this.rootView = rootView;
        this.appBarLayoutId = appBarLayoutId;
        this.btnRefresh = btnRefresh;
        this.btnUpgradeToVip = btnUpgradeToVip;
        this.frameViewRecyclerLine = frameViewRecyclerLine;
        this.headerDataTop = headerDataTop;
        this.ivMenButton = ivMenButton;
        this.llMenuLayout = llMenuLayout;
        this.skvLoadingView = skvLoadingView;
        this.toolbarView = toolbarView;
        this.tvTypeRadarTabsTypeOne = tvTypeRadarTabsTypeOne;
        this.tvTypeRadarTabsTypeTwo = tvTypeRadarTabsTypeTwo;
        this.viewRecyclerHourList = viewRecyclerHourList;
        this.viewRecyclerLine = viewRecyclerLine;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout for callers that need layout-specific
     * methods.
     */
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
     * Inflates with no parent and no attachment; the caller adds the returned root to a container
     * later, if at all.
     */
    @NonNull
    public static HourListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that LayoutInflater returns the inflated root rather than
        // parent; parent still supplies layout params for the root element.
        View root = inflater.inflate(R.layout.layout_hour_list_fragment, parent, false);
        // Attaching is done here by hand, after inflation; with attachToParent true and a null
        // parent this throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HourListFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The thirteen lookups run in declaration order, and the first null breaks out of this
        // labeled block to the error path; views after it are never searched.
        missingId: {
            // id is assigned before each lookup so that, whichever check fails, it already holds
            // the id that was being sought.
            id = R.id.app_bar_layout_id;
            AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout_id);
            if (appBarLayoutId == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, R.id.btn_refresh);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btn_upgrade_to_vip;
            MaterialButton btnUpgradeToVip = ViewBindings.findChildViewById(rootView, R.id.btn_upgrade_to_vip);
            if (btnUpgradeToVip == null) {
                break missingId;
            }

            id = R.id.frame_view_recycler_line;
            FrameLayout frameViewRecyclerLine = ViewBindings.findChildViewById(rootView,
                    R.id.frame_view_recycler_line);
            if (frameViewRecyclerLine == null) {
                break missingId;
            }

            id = R.id.header_data_top;
            CustomHourListView headerDataTop = ViewBindings.findChildViewById(rootView, R.id.header_data_top);
            if (headerDataTop == null) {
                break missingId;
            }

            id = R.id.iv_men_button;
            ImageView ivMenButton = ViewBindings.findChildViewById(rootView, R.id.iv_men_button);
            if (ivMenButton == null) {
                break missingId;
            }

            id = R.id.ll_menu_layout;
            ConstraintLayout llMenuLayout = ViewBindings.findChildViewById(rootView, R.id.ll_menu_layout);
            if (llMenuLayout == null) {
                break missingId;
            }

            id = R.id.skv_loading_view;
            SpinKitView skvLoadingView = ViewBindings.findChildViewById(rootView, R.id.skv_loading_view);
            if (skvLoadingView == null) {
                break missingId;
            }

            // Example: if toolbar_view is absent but every earlier id is present, the block breaks
            // here with id equal to R.id.toolbar_view.
            id = R.id.toolbar_view;
            Toolbar toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar_view);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.tv_type_radar_tabs_type_one;
            TextView tvTypeRadarTabsTypeOne = ViewBindings.findChildViewById(rootView,
                    R.id.tv_type_radar_tabs_type_one);
            if (tvTypeRadarTabsTypeOne == null) {
                break missingId;
            }

            id = R.id.tv_type_radar_tabs_type_two;
            TextView tvTypeRadarTabsTypeTwo = ViewBindings.findChildViewById(rootView,
                    R.id.tv_type_radar_tabs_type_two);
            if (tvTypeRadarTabsTypeTwo == null) {
                break missingId;
            }

            id = R.id.view_recycler_hour_list;
            RecyclerView viewRecyclerHourList = ViewBindings.findChildViewById(rootView,
                    R.id.view_recycler_hour_list);
            if (viewRecyclerHourList == null) {
                break missingId;
            }

            // Last required lookup; only when it succeeds does control reach the constructor
            // below.
            id = R.id.view_recycler_line;
            RecyclerView viewRecyclerLine = ViewBindings.findChildViewById(rootView, R.id.view_recycler_line);
            if (viewRecyclerLine == null) {
                break missingId;
            }

            // Requires the root itself to be a RelativeLayout; any other root type fails here with
            // ClassCastException rather than with the missing-view message.
            return new HourListFragmentBinding((RelativeLayout) rootView, appBarLayoutId,
                    btnRefresh, btnUpgradeToVip, frameViewRecyclerLine, headerDataTop, ivMenButton,
                    llMenuLayout, skvLoadingView, toolbarView, tvTypeRadarTabsTypeOne,
                    tvTypeRadarTabsTypeTwo, viewRecyclerHourList, viewRecyclerLine);
        }
        // Continuing the example, this resolves to "<package>:id/toolbar_view", and the exception
        // message is "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
