/*
 * Binds the city manager screen layout. The inflate overloads build the tree from its resource and
 * call bind, which resolves fifteen child views by id in a fixed order. bind then passes them,
 * with the root cast to RelativeLayout, to the constructor. The field names differ from the layout
 * ids, and the constructor maps each id-named argument to its field; for example, the view under
 * aiv_delete becomes deleteIcon. Any unresolved id ends bind with an exception naming it, so no
 * binding is returned with a view missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * View binding for {@link R.layout#layout_city_manager_fragment} to {@link RelativeLayout}.
 */
public final class LayoutCityManagerFragmentBinding implements ViewBinding {
    /**
     * This is the exact view bind received, and getRoot returns it unchanged.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under the aiv_delete id. The field name does not follow the id, so search the layout
     * by the id, not by this name.
     */
    @NonNull
    public final AppCompatImageView deleteIcon;

    /**
     * Found under app_bar_layout_id, which bind looks up second.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Found under btn_edit.
     */
    @NonNull
    public final AppCompatImageView editButton;

    /**
     * Found under cl_loc_none, while locOneLayout comes from cl_loc_one. bind requires both, so
     * the layout must contain both containers even if only one is visible at a time.
     */
    @NonNull
    public final ConstraintLayout locNoneLayout;

    @NonNull
    public final ConstraintLayout locOneLayout;

    /**
     * Together with locationMarkIcon and weatherIcon, this maps from iv_default_city_one,
     * iv_location_mk_one and iv_weather_icon_one respectively.
     */
    @NonNull
    public final AppCompatImageView defaultCityIcon;

    @NonNull
    public final AppCompatImageView locationMarkIcon;

    @NonNull
    public final AppCompatImageView weatherIcon;

    /**
     * Found under pb_locate_loading.
     */
    @NonNull
    public final ProgressBar locateProgress;

    /**
     * Its id is speedDial, in camel case unlike the other ids here, and bind looks it up by
     * exactly that name.
     */
    @NonNull
    public final SpeedDialView speedDial;

    @NonNull
    public final Toolbar toolbar;

    /**
     * locationNameText and tempText come from tv_location_name_one and tv_temp_one.
     */
    @NonNull
    public final MaterialTextView locationNameText;

    @NonNull
    public final MaterialTextView tempText;

    /**
     * recyclerView and swipeRefresh come from view_recycler and view_swipe_refresh, the last two
     * lookups in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The parameters follow bind's lookup order, while the fields are renamed. The four
     * AppCompatImageView parameters and the two ConstraintLayout ones would still compile if
     * swapped but would bind the wrong views, so keep this order in step with bind.
     */
    public LayoutCityManagerFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView aivDelete, @NonNull AppBarLayout appBarLayoutId,
            @NonNull AppCompatImageView btnEdit, @NonNull ConstraintLayout clLocNone,
            @NonNull ConstraintLayout clLocOne, @NonNull AppCompatImageView ivDefaultCityOne,
            @NonNull AppCompatImageView ivLocationMkOne, @NonNull AppCompatImageView ivWeatherIconOne,
            @NonNull ProgressBar pbLocateLoading, @NonNull SpeedDialView speedDial,
            @NonNull Toolbar toolbarView, @NonNull MaterialTextView tvLocationNameOne,
            @NonNull MaterialTextView tvTempOne, @NonNull RecyclerView viewRecycler,
            @NonNull SwipeRefreshLayout viewSwipeRefresh) {
        this.rootView = rootView;
        this.deleteIcon = aivDelete;
        this.appBarLayout = appBarLayoutId;
        this.editButton = btnEdit;
        this.locNoneLayout = clLocNone;
        this.locOneLayout = clLocOne;
        this.defaultCityIcon = ivDefaultCityOne;
        this.locationMarkIcon = ivLocationMkOne;
        this.weatherIcon = ivWeatherIconOne;
        this.locateProgress = pbLocateLoading;
        this.speedDial = speedDial;
        this.toolbar = toolbarView;
        this.locationNameText = tvLocationNameOne;
        this.tempText = tvTempOne;
        this.recyclerView = viewRecycler;
        this.swipeRefresh = viewSwipeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCityManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCityManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false and attaches separately, so the returned root is the layout's
        // RelativeLayout and not the parent; the parent only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.layout_city_manager_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCityManagerFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // Runs the fifteen lookups in order. The first one that returns null leaves its id in id
        // and jumps past the return.
        missingId: {
            id = R.id.aiv_delete;
            AppCompatImageView aivDelete = ViewBindings.findChildViewById(rootView, id);
            if (aivDelete == null) {
                break missingId;
            }

            id = R.id.app_bar_layout_id;
            AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutId == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.cl_loc_none;
            ConstraintLayout clLocNone = ViewBindings.findChildViewById(rootView, id);
            if (clLocNone == null) {
                break missingId;
            }

            id = R.id.cl_loc_one;
            ConstraintLayout clLocOne = ViewBindings.findChildViewById(rootView, id);
            if (clLocOne == null) {
                break missingId;
            }

            id = R.id.iv_default_city_one;
            AppCompatImageView ivDefaultCityOne = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultCityOne == null) {
                break missingId;
            }

            id = R.id.iv_location_mk_one;
            AppCompatImageView ivLocationMkOne = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationMkOne == null) {
                break missingId;
            }

            id = R.id.iv_weather_icon_one;
            AppCompatImageView ivWeatherIconOne = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIconOne == null) {
                break missingId;
            }

            id = R.id.pb_locate_loading;
            ProgressBar pbLocateLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLocateLoading == null) {
                break missingId;
            }

            id = R.id.speedDial;
            SpeedDialView speedDial = ViewBindings.findChildViewById(rootView, id);
            if (speedDial == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            id = R.id.tv_location_name_one;
            MaterialTextView tvLocationNameOne = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationNameOne == null) {
                break missingId;
            }

            id = R.id.tv_temp_one;
            MaterialTextView tvTempOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTempOne == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            id = R.id.view_swipe_refresh;
            SwipeRefreshLayout viewSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (viewSwipeRefresh == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a missing child is reported
            // before a root of the wrong type could raise ClassCastException.
            return new LayoutCityManagerFragmentBinding((RelativeLayout) rootView, aivDelete,
                    appBarLayoutId, btnEdit, clLocNone, clLocOne, ivDefaultCityOne, ivLocationMkOne,
                    ivWeatherIconOne, pbLocateLoading, speedDial, toolbarView, tvLocationNameOne,
                    tvTempOne, viewRecycler, viewSwipeRefresh);
        }
        // For example, if toolbar_view is absent but all earlier views exist, the message ends
        // with that id's full name in the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
