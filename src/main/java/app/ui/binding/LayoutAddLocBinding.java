/*
 * Keeps references to the views of the layout_add_loc layout under its RelativeLayout root: an
 * AppBarLayout, a Toolbar, two AppCompatImageViews and a FrameLayout. inflate builds the layout
 * and passes its root to bind. bind resolves five child ids in order and throws at the first one
 * missing. The flBaseActivity field is filled from the root itself rather than by lookup, so
 * through bind it is always the same object as rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAddLocBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayoutId;

    /**
     * Not a child view: bind assigns the root here, so this is rootView under a second name.
     */
    @NonNull
    public final RelativeLayout flBaseActivity;

    @NonNull
    public final FrameLayout flToSearchFragment;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivRightMenu;

    @NonNull
    public final Toolbar toolbar;

    public LayoutAddLocBinding(@NonNull RelativeLayout rootView,
                                @NonNull AppBarLayout appBarLayoutId,
                                @NonNull RelativeLayout flBaseActivity,
                                @NonNull FrameLayout flToSearchFragment,
                                @NonNull AppCompatImageView ivBack,
                                @NonNull AppCompatImageView ivRightMenu, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayoutId = appBarLayoutId;
        this.flBaseActivity = flBaseActivity;
        this.flToSearchFragment = flToSearchFragment;
        this.ivBack = ivBack;
        this.ivRightMenu = ivRightMenu;
        this.toolbar = toolbar;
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
    public static LayoutAddLocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The root is attached below when
     * attachToParent is true, and that case requires a non-null parent.
     */
    @NonNull
    public static LayoutAddLocBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_loc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root. Both the flBaseActivity assignment and the final constructor
     * call cast to it.
     */
    @NonNull
    public static LayoutAddLocBinding bind(@NonNull View rootView) {
        // Leaving this block means a required view is missing; id then holds its id.
        int id;
        missingId: {
            id = R.id.app_bar_layout_id;
            AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutId == null) {
                break missingId;
            }

            // This cast runs after the app bar lookup but before the rest. If app_bar_layout_id is
            // present and the root is not a RelativeLayout, ClassCastException is thrown here even
            // when later ids are missing. id is not reassigned, because this view is never
            // searched for.
            RelativeLayout flBaseActivity = (RelativeLayout) rootView;

            id = R.id.fl_to_search_fragment;
            FrameLayout flToSearchFragment = ViewBindings.findChildViewById(rootView, id);
            if (flToSearchFragment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right_menu;
            AppCompatImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivRightMenu == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new LayoutAddLocBinding((RelativeLayout) rootView, appBarLayoutId, flBaseActivity,
                    flToSearchFragment, ivBack, ivRightMenu, toolbar);
        }
        // Only the five looked-up ids can appear in this message. The root, used as
        // flBaseActivity, is never looked up, so it cannot be reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
