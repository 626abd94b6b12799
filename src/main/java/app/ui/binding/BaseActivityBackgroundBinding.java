/*
 * Gives typed, final references to the views of one inflated layout whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and builds an instance only when all ten are found. If any is missing, bind
 * throws and names the first id that failed. The root view fills both rootView and
 * constraintLayout, and the class keeps no other state, so callers just read the public fields
 * after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.altetix.weather.forecast.live.widget.R;

public final class BaseActivityBackgroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayoutId;

    @NonNull
    public final ImageView bgPreview;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final MaterialButton btnLocation;

    /**
     * Not a separate child: bind fills this with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final AppCompatSeekBar seekBarAlpha;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvAlphaPercent;

    @NonNull
    public final TextView tvAlphaTitle;

    /**
     * Stores the references without checks; the NonNull annotations are not enforced at runtime,
     * so the non-null guarantee comes from bind refusing to build an instance when a view is
     * missing.
     */
    public BaseActivityBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayoutId, @NonNull ImageView bgPreview,
            @NonNull ImageView btnDone, @NonNull MaterialButton btnLocation,
            @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideLine,
            @NonNull ImageView imgPreview, @NonNull AppCompatSeekBar seekBarAlpha,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvAlphaPercent,
            @NonNull TextView tvAlphaTitle) {
        this.rootView = rootView;
        this.appBarLayoutId = appBarLayoutId;
        this.bgPreview = bgPreview;
        this.btnDone = btnDone;
        this.btnLocation = btnLocation;
        this.constraintLayout = constraintLayout;
        this.guideLine = guideLine;
        this.imgPreview = imgPreview;
        this.seekBarAlpha = seekBarAlpha;
        this.toolbar = toolbar;
        this.tvAlphaPercent = tvAlphaPercent;
        this.tvAlphaTitle = tvAlphaTitle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same object as getRootLayout, widened to View as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new view without a parent and applies no parent-based layout params, because
        // no parent is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout root's layout params are resolved against it;
        // attaching is left to the step below. With a null parent those params are not applied.
        View root = inflater.inflate(R.layout.base_activity_background_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child throws only after the view has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static BaseActivityBackgroundBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the error.
        int id;
        // Any failed lookup breaks out of this block to the throw below; the return at its end is
        // reached only when all ten lookups succeed.
        missingId: {
            id = R.id.app_bar_layout_id;
            // The generic return type is cast at this assignment, so a view of another class under
            // this id throws ClassCastException instead of the missing-view error.
            AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayoutId == null) {
                break missingId;
            }

            id = R.id.bg_preview;
            ImageView bgPreview = ViewBindings.findChildViewById(rootView, id);
            if (bgPreview == null) {
                break missingId;
            }

            id = R.id.btn_done;
            ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btn_location;
            MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnLocation == null) {
                break missingId;
            }

            // A cast with no lookup and no change to id. It runs only after the first four lookups
            // succeed, and it throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.img_preview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.seek_bar_alpha;
            AppCompatSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
            if (seekBarAlpha == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_alpha_percent;
            TextView tvAlphaPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvAlphaPercent == null) {
                break missingId;
            }

            id = R.id.tv_alpha_title;
            TextView tvAlphaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlphaTitle == null) {
                break missingId;
            }

            return new BaseActivityBackgroundBinding((ConstraintLayout) rootView, appBarLayoutId,
                    bgPreview, btnDone, btnLocation, constraintLayout, guideLine, imgPreview,
                    seekBarAlpha, toolbar, tvAlphaPercent, tvAlphaTitle);
        }
        // Lookups stop at the first miss. Example: with both btn_done and toolbar absent, id still
        // holds R.id.btn_done, and getResourceName gives the package:type/entry form, so the
        // message ends in id/btn_done.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
