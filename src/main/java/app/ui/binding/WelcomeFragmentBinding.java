/*
 * Maps the layout_fragment_welcome tree, whose root is a ConstraintLayout, onto ten typed child
 * fields. They are a nested ConstraintLayout, three image views, a button, three text views, a
 * RelativeLayout and a plain View. inflate builds the tree without attaching it and then calls
 * bind. bind resolves the ten ids one after another and constructs the binding only after the last
 * succeeds. A missing id stops the chain with a NullPointerException carrying that id's resource
 * name; a root of another type raises ClassCastException once all lookups pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class WelcomeFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Nested ConstraintLayout found by id; a separate object from rootView even though both share
     * the type.
     */
    @NonNull
    public final ConstraintLayout clCenterContent;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivLogoCloud;
    @NonNull
    public final AppCompatImageView ivSun;
    @NonNull
    public final MaterialButton mbtOk;
    @NonNull
    public final MaterialTextView mtvAppTitle;
    @NonNull
    public final MaterialTextView mtvDesContent;
    @NonNull
    public final MaterialTextView mtvPermissionPv;
    @NonNull
    public final RelativeLayout rlPermissionDes;
    /**
     * Declared as plain View, so any widget type under R.id.view_center satisfies the cast in
     * bind.
     */
    @NonNull
    public final View viewCenter;

    /**
     * Copies references only and checks nothing. bind supplies views that all come from one root.
     */
    public WelcomeFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCenterContent,
            @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivLogoCloud,
            @NonNull AppCompatImageView ivSun,
            @NonNull MaterialButton mbtOk,
            @NonNull MaterialTextView mtvAppTitle,
            @NonNull MaterialTextView mtvDesContent,
            @NonNull MaterialTextView mtvPermissionPv,
            @NonNull RelativeLayout rlPermissionDes,
            @NonNull View viewCenter
    ) {
        this.rootView = rootView;
        this.clCenterContent = clCenterContent;
        this.ivBg = ivBg;
        this.ivLogoCloud = ivLogoCloud;
        this.ivSun = ivSun;
        this.mbtOk = mbtOk;
        this.mtvAppTitle = mtvAppTitle;
        this.mtvDesContent = mtvDesContent;
        this.mtvPermissionPv = mtvPermissionPv;
        this.rlPermissionDes = rlPermissionDes;
        this.viewCenter = viewCenter;
    }

    /**
     * Concrete-typed accessor; use it when ConstraintLayout-specific calls are needed on the root.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so no container generates layout parameters for the root, and the
     * result stays detached.
     */
    @NonNull
    public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false here regardless of attachToParent, so the returned view is always
        // the ConstraintLayout root. When attaching is requested, addView does it, and that needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeFragmentBinding bind(@NonNull View rootView) {
        // Records which id is being resolved, so the failure path after the nesting reports the
        // first one that came back null.
        int id;
        id = R.id.cl_center_content;
        ConstraintLayout clCenterContent = ViewBindings.findChildViewById(rootView, id);
        if (clCenterContent != null) {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = R.id.iv_logo_cloud;
                AppCompatImageView ivLogoCloud = ViewBindings.findChildViewById(rootView, id);
                if (ivLogoCloud != null) {
                    id = R.id.iv_sun;
                    AppCompatImageView ivSun = ViewBindings.findChildViewById(rootView, id);
                    if (ivSun != null) {
                        id = R.id.mbt_ok;
                        MaterialButton mbtOk = ViewBindings.findChildViewById(rootView, id);
                        if (mbtOk != null) {
                            id = R.id.mtv_app_title;
                            MaterialTextView mtvAppTitle = ViewBindings.findChildViewById(rootView, id);
                            if (mtvAppTitle != null) {
                                id = R.id.mtv_des_content;
                                MaterialTextView mtvDesContent = ViewBindings.findChildViewById(rootView, id);
                                if (mtvDesContent != null) {
                                    id = R.id.mtv_permission_pv;
                                    MaterialTextView mtvPermissionPv = ViewBindings.findChildViewById(rootView, id);
                                    if (mtvPermissionPv != null) {
                                        id = R.id.rl_permission_des;
                                        RelativeLayout rlPermissionDes = ViewBindings.findChildViewById(rootView, id);
                                        if (rlPermissionDes != null) {
                                            id = R.id.view_center;
                                            View viewCenter = ViewBindings.findChildViewById(rootView, id);
                                            if (viewCenter != null) {
                                                // All ten lookups passed; the cast of rootView is
                                                // evaluated here, after them.
                                                return new WelcomeFragmentBinding((ConstraintLayout) rootView,
                                                        clCenterContent, ivBg, ivLogoCloud, ivSun, mbtOk, mtvAppTitle,
                                                        mtvDesContent, mtvPermissionPv, rlPermissionDes, viewCenter);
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
        // Example: cl_center_content, iv_bg, iv_logo_cloud and iv_sun resolve but mbt_ok does not.
        // The chain stops with id equal to R.id.mbt_ok, the later five ids are never searched, and
        // the message ends with mbt_ok's full resource name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
