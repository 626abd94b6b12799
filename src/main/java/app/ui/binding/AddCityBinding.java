/*
 * Binds a dialog-style layout whose root is a FrameLayout to typed references for its six child
 * views: a map button, a check box, three text views for content, confirm and title, and a "no"
 * text view. Either inflate entry point creates the layout and hands the new root to bind. bind
 * looks up every child by id in a fixed order and builds the holder only when all six are found.
 * Otherwise it throws and names the first id that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class AddCityBinding implements ViewBinding {

    /**
     * The root that inflate created or that bind was given; getRoot and getRootLayout both return
     * this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialTextView btnMap;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final MaterialTextView mtvDesContent;

    @NonNull
    public final MaterialTextView mtvOk;

    @NonNull
    public final MaterialTextView mtvTitle;

    @NonNull
    public final MaterialTextView tvNo;

    /**
     * Stores the given references as they are, without checking them; bind is the path that
     * guarantees each one is non-null.
     */
    public AddCityBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialTextView btnMap,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull MaterialTextView mtvDesContent,
            @NonNull MaterialTextView mtvOk,
            @NonNull MaterialTextView mtvTitle,
            @NonNull MaterialTextView tvNo) {
        this.rootView = rootView;
        this.btnMap = btnMap;
        this.checkBox = checkBox;
        this.mtvDesContent = mtvDesContent;
        this.mtvOk = mtvOk;
        this.mtvTitle = mtvTitle;
        this.tvNo = tvNo;
    }

    /**
     * Returns the same object as getRoot but typed as FrameLayout, so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent, so the layout_ attributes on the layout's root
     * element are not resolved against any container.
     */
    @NonNull
    public static AddCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so that its layout params still apply,
        // while inflate returns the new root rather than the parent; bind needs that root.
        View root = inflater.inflate(R.layout.layout_add_city, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so control reaches the
        // error path with id still holding the view that was missing.
        missingId: {
            id = R.id.btn_map;
            MaterialTextView btnMap = ViewBindings.findChildViewById(rootView, R.id.btn_map);
            if (btnMap == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.mtv_des_content;
            MaterialTextView mtvDesContent = ViewBindings.findChildViewById(rootView, R.id.mtv_des_content);
            if (mtvDesContent == null) {
                break missingId;
            }

            id = R.id.mtv_ok;
            MaterialTextView mtvOk = ViewBindings.findChildViewById(rootView, R.id.mtv_ok);
            if (mtvOk == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, R.id.mtv_title);
            if (mtvTitle == null) {
                break missingId;
            }

            id = R.id.tv_no;
            MaterialTextView tvNo = ViewBindings.findChildViewById(rootView, R.id.tv_no);
            if (tvNo == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this cast throws ClassCastException even when all
            // six children were found.
            return new AddCityBinding((FrameLayout) rootView, btnMap, checkBox, mtvDesContent,
                    mtvOk, mtvTitle, tvNo);
        }
        // getResourceName gives the full "package:id/name" form, e.g. "...:id/mtv_ok" when only
        // the confirm text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
