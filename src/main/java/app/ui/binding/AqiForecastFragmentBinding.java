/*
 * Wraps the views of the aqi_forecast_fragment layout so callers reach sixteen child views and the
 * RelativeLayout root through typed final fields instead of repeated id lookups. Either inflate
 * overload builds the view tree from the layout and hands it to bind. bind resolves each child by
 * id and passes all of them to the constructor in one call. Code that already holds an inflated
 * tree can call bind directly. The fields are assigned once, so a binding stays tied to the tree
 * it was built from; inflating again yields a new tree and a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

public final class AqiForecastFragmentBinding implements ViewBinding {
    /**
     * Same object that getRoot and getRootLayout return; every other field holds a view that bind
     * found beneath it.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final MaterialButton btnRefresh;
    @NonNull
    public final AppBarLayout idAppbarLayout;
    @NonNull
    public final ImageView imgWeatherIcon;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final LinearLayout lyIcon;
    /**
     * One of two separate lists in this layout. bind fills this field from R.id.recycler_view and
     * recyclerViewCurrent from R.id.recycler_view_current, so the ids, not the field order, decide
     * which list is which.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewCurrent;
    @NonNull
    public final RelativeLayout rlAqiContent;
    @NonNull
    public final FrameLayout stickyContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialTextView tvDes;
    @NonNull
    public final AppCompatTextView tvDesLong;
    @NonNull
    public final CustomLineTextView tvShowMore;
    @NonNull
    public final MaterialTextView tvToday;
    @NonNull
    public final MaterialTextView tvValue;
    @NonNull
    public final View viewThemeDark;

    /**
     * Stores the given views as they are, with no checks of its own. bind is the path that ensures
     * every argument was found, so a caller using this constructor directly must supply the views
     * itself.
     */
    public AqiForecastFragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnRefresh,
            @NonNull AppBarLayout idAppbarLayout,
            @NonNull ImageView imgWeatherIcon,
            @NonNull SpinKitView loadingView,
            @NonNull LinearLayout lyIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewCurrent,
            @NonNull RelativeLayout rlAqiContent,
            @NonNull FrameLayout stickyContainer,
            @NonNull Toolbar toolbar,
            @NonNull MaterialTextView tvDes,
            @NonNull AppCompatTextView tvDesLong,
            @NonNull CustomLineTextView tvShowMore,
            @NonNull MaterialTextView tvToday,
            @NonNull MaterialTextView tvValue,
            @NonNull View viewThemeDark
    ) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.idAppbarLayout = idAppbarLayout;
        this.imgWeatherIcon = imgWeatherIcon;
        this.loadingView = loadingView;
        this.lyIcon = lyIcon;
        this.recyclerView = recyclerView;
        this.recyclerViewCurrent = recyclerViewCurrent;
        this.rlAqiContent = rlAqiContent;
        this.stickyContainer = stickyContainer;
        this.toolbar = toolbar;
        this.tvDes = tvDes;
        this.tvDesLong = tvDesLong;
        this.tvShowMore = tvShowMore;
        this.tvToday = tvToday;
        this.tvValue = tvValue;
        this.viewThemeDark = viewThemeDark;
    }

    /**
     * Returns the root with its concrete RelativeLayout type, so callers can use layout-specific
     * methods without the cast that getRoot would need.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * ViewBinding contract method; returns the same object as getRootLayout, typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container generates layout parameters for the root and the
     * result stays detached; the caller adds getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AqiForecastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AqiForecastFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False is always passed for attaching, even when a parent is given. The parent still
        // supplies layout parameters for the root, and inflate returns the layout root rather than
        // the parent. Attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.aqi_forecast_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and a
        // NullPointerException is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the sixteen child views in a fixed order, with one nested null check per lookup,
     * and returns a binding only when every one is present.
     */
    @NonNull
    public static AqiForecastFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being made. If a check fails, control falls out of the
        // nesting with id still set to that view's id, and the error message at the end reports
        // it.
        int id;
        id = R.id.btn_refresh;
        // findChildViewById searches below rootView, so the root itself never counts as a match;
        // each found view is cast to the declared local type.
        MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
        if (btnRefresh != null) {
            id = R.id.id_appbar_layout;
            AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (idAppbarLayout != null) {
                id = R.id.img_weather_icon;
                ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
                if (imgWeatherIcon != null) {
                    id = R.id.loading_view;
                    SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.ly_icon;
                        LinearLayout lyIcon = ViewBindings.findChildViewById(rootView, id);
                        if (lyIcon != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.recycler_view_current;
                                RecyclerView recyclerViewCurrent = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerViewCurrent != null) {
                                    id = R.id.rl_aqi_content;
                                    RelativeLayout rlAqiContent = ViewBindings.findChildViewById(rootView, id);
                                    if (rlAqiContent != null) {
                                        id = R.id.sticky_container;
                                        FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (stickyContainer != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                id = R.id.tv_des;
                                                MaterialTextView tvDes = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDes != null) {
                                                    id = R.id.tv_des_long;
                                                    AppCompatTextView tvDesLong = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDesLong != null) {
                                                        id = R.id.tv_show_more;
                                                        CustomLineTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvShowMore != null) {
                                                            id = R.id.tv_today;
                                                            MaterialTextView tvToday = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvToday != null) {
                                                                id = R.id.tv_value;
                                                                MaterialTextView tvValue = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvValue != null) {
                                                                    id = R.id.view_theme_dark;
                                                                    View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewThemeDark != null) {
                                                                        // The root is cast only after all lookups succeed. A
                                                                        // layout whose top element is not a RelativeLayout
                                                                        // passes every check and then fails here with
                                                                        // ClassCastException.
                                                                        return new AqiForecastFragmentBinding((RelativeLayout) rootView,
                                                                                btnRefresh, idAppbarLayout, imgWeatherIcon, loadingView,
                                                                                lyIcon, recyclerView, recyclerViewCurrent, rlAqiContent,
                                                                                stickyContainer, toolbar, tvDes, tvDesLong, tvShowMore,
                                                                                tvToday, tvValue, viewThemeDark);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: btn_refresh and id_appbar_layout are
        // found but img_weather_icon is not. id still equals R.id.img_weather_icon,
        // getResourceName gives its full package:id/img_weather_icon form, and that name ends the
        // exception message; the later views are never searched.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
