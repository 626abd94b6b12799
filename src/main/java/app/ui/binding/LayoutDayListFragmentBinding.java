/*
 * Collects typed references to the fourteen child views of the day list screen plus its
 * RelativeLayout root. inflate loads layout_day_list_fragment and delegates to bind, which
 * resolves every ID in turn, throws on the first missing one, and passes the results to the
 * constructor for storage in final fields. The children include an app bar with a toolbar, two
 * buttons, two tab texts, two RecyclerViews, a SpinKitView loading indicator, and two temperature
 * chart views from the app's own view classes.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.TempMaxChartView;
import com.altetix.weather.forecast.live.widget.views.TempMinChartView;

/**
 * View Binding cho layout layout_day_list_fragment.
 */
public final class LayoutDayListFragmentBinding implements ViewBinding {

    /**
     * Only this field refers to the layout root. tempMaxMinLine is a different RelativeLayout,
     * found by its own ID.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull public final AppBarLayout appBar;
    @NonNull public final MaterialButton refreshButton;
    @NonNull public final MaterialButton upgradeButton;
    @NonNull public final ImageView menButton;
    @NonNull public final ConstraintLayout menuLayout;
    /**
     * Two separate RecyclerViews: dailyRecycler comes from recycler_view_daily and dayListRecycler
     * from view_recycler_day_list, so code that fills one must not be pointed at the other.
     */
    @NonNull public final RecyclerView dailyRecycler;
    @NonNull public final RelativeLayout tempMaxMinLine;
    @NonNull public final SpinKitView loadingView;
    @NonNull public final Toolbar toolbar;
    /**
     * tabOne and tabTwo come from the IDs ending in type_one and type_two respectively.
     */
    @NonNull public final TextView tabOne;
    @NonNull public final TextView tabTwo;
    @NonNull public final TempMaxChartView tempMaxChart;
    @NonNull public final TempMinChartView tempMinChart;
    @NonNull public final RecyclerView dayListRecycler;

    /**
     * Takes fifteen arguments in field order. Several share a type (two MaterialButtons, two
     * TextViews, two RecyclerViews), so a reordering compiles silently and binds swapped views.
     */
    public LayoutDayListFragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull MaterialButton refreshButton,
            @NonNull MaterialButton upgradeButton,
            @NonNull ImageView menButton,
            @NonNull ConstraintLayout menuLayout,
            @NonNull RecyclerView dailyRecycler,
            @NonNull RelativeLayout tempMaxMinLine,
            @NonNull SpinKitView loadingView,
            @NonNull Toolbar toolbar,
            @NonNull TextView tabOne,
            @NonNull TextView tabTwo,
            @NonNull TempMaxChartView tempMaxChart,
            @NonNull TempMinChartView tempMinChart,
            @NonNull RecyclerView dayListRecycler
    ) {
        this.root = rootView;
        this.appBar = appBar;
        this.refreshButton = refreshButton;
        this.upgradeButton = upgradeButton;
        this.menButton = menButton;
        this.menuLayout = menuLayout;
        this.dailyRecycler = dailyRecycler;
        this.tempMaxMinLine = tempMaxMinLine;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tempMaxChart = tempMaxChart;
        this.tempMinChart = tempMinChart;
        this.dayListRecycler = dayListRecycler;
    }

    /**
     * Returns the root typed as RelativeLayout rather than the plain View from getRoot.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDayListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so root layout_ attributes produce no params. Prefer the
        // three-argument form when a container is available.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayListFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A false attach flag keeps the returned view as the layout root, which bind casts to
        // RelativeLayout; the parent is used only to build layout params.
        View root = inflater.inflate(R.layout.layout_day_list_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayListFragmentBinding bind(@NonNull View rootView) {
        int id;

        // IDs are checked in declaration order. The first null stops bind with a
        // NullPointerException whose message uses getResourceName to name that ID, and no later
        // view is checked.
        id = R.id.app_bar_layout_id;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.btn_refresh;
        MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
        if (refreshButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.btn_upgrade_to_vip;
        MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
        if (upgradeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.iv_men_button;
        ImageView menButton = ViewBindings.findChildViewById(rootView, id);
        if (menButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.ll_menu_layout;
        ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
        if (menuLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.recycler_view_daily;
        RecyclerView dailyRecycler = ViewBindings.findChildViewById(rootView, id);
        if (dailyRecycler == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.rl_temp_max_and_min_line;
        RelativeLayout tempMaxMinLine = ViewBindings.findChildViewById(rootView, id);
        if (tempMaxMinLine == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.skv_loading_view;
        SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.toolbar_view;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_type_radar_tabs_type_one;
        TextView tabOne = ViewBindings.findChildViewById(rootView, id);
        if (tabOne == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_type_radar_tabs_type_two;
        TextView tabTwo = ViewBindings.findChildViewById(rootView, id);
        if (tabTwo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The generic lookup takes its target type from the variable. A view with this ID but of
        // another class fails with ClassCastException at the assignment rather than being treated
        // as missing.
        id = R.id.view_daily_chart_temp_max;
        TempMaxChartView tempMaxChart = ViewBindings.findChildViewById(rootView, id);
        if (tempMaxChart == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.view_daily_chart_temp_min;
        TempMinChartView tempMinChart = ViewBindings.findChildViewById(rootView, id);
        if (tempMinChart == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.view_recycler_day_list;
        RecyclerView dayListRecycler = ViewBindings.findChildViewById(rootView, id);
        if (dayListRecycler == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root cast happens only here, after all fourteen lookups succeed, and throws
        // ClassCastException if the root is not a RelativeLayout.
        return new LayoutDayListFragmentBinding(
                (RelativeLayout) rootView,
                appBar,
                refreshButton,
                upgradeButton,
                menButton,
                menuLayout,
                dailyRecycler,
                tempMaxMinLine,
                loadingView,
                toolbar,
                tabOne,
                tabTwo,
                tempMaxChart,
                tempMinChart,
                dayListRecycler
        );
    }
}
