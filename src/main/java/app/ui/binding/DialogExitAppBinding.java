/*
 * Wraps the layout_dialog_exit_app layout, whose FrameLayout root holds three MaterialTextView
 * children and an AppCompatCheckBox. A dialog gets the binding either from inflate, which always
 * finishes in bind, or by passing an existing view to bind. bind looks up the four children in a
 * fixed order and stops at the first one it cannot find. It then throws with that resource's name,
 * so the constructor runs only when every child exists.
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

/**
 * All fields are final and set once in the constructor, so a binding stays tied to one view tree
 * for its whole life.
 */
public final class DialogExitAppBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialTextView btnNo;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final MaterialTextView mtvOk;

    @NonNull
    public final MaterialTextView mtvTitle;

    public DialogExitAppBinding(@NonNull FrameLayout rootLayout, @NonNull MaterialTextView btnNo,
            @NonNull AppCompatCheckBox checkBox, @NonNull MaterialTextView mtvOk,
            @NonNull MaterialTextView mtvTitle) {
        this.rootLayout = rootLayout;
        this.btnNo = btnNo;
        this.checkBox = checkBox;
        this.mtvOk = mtvOk;
        this.mtvTitle = mtvTitle;
    }

    /**
     * Same object as getRoot, kept as FrameLayout for callers that need layout-specific methods.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment under this method's control: the root is added to parent
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_dialog_exit_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitAppBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, id holds its resource id.
        int id;
        missingId: {
            // Lookup order decides which id is reported. If btn_no and mtv_title are both missing,
            // only btn_no is named.
            id = R.id.btn_no;
            MaterialTextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.mtv_ok;
            MaterialTextView mtvOk = ViewBindings.findChildViewById(rootView, id);
            if (mtvOk == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a different root type fails with ClassCastException
            // instead of the missing-view message.
            return new DialogExitAppBinding((FrameLayout) rootView, btnNo, checkBox, mtvOk,
                    mtvTitle);
        }
        // getResourceName turns the numeric id left in id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
