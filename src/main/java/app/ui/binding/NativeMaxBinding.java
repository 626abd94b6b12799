/*
 * Gives typed access to the layout_native_max tree: a RelativeLayout root plus seven children
 * named with a viewA prefix. They are a button, two AppCompat text views, a plain TextView, an
 * image view, a frame layout and a linear layout. inflate creates the tree and delegates to bind,
 * which finds each child by id in a fixed sequence and builds the binding only if all seven exist.
 * Otherwise bind throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class NativeMaxBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final Button viewAAction;
    @NonNull
    public final AppCompatTextView viewAContent;
    @NonNull
    public final ImageView viewAIconImage;
    @NonNull
    public final FrameLayout viewAMainImage;
    @NonNull
    public final LinearLayout viewAOptionsContentText;
    /**
     * Typed TextView. bind casts the view found under R.id.view_a_privacy_information_icon_image
     * to this type, so that layout element must be a TextView or a subclass, or a
     * ClassCastException follows.
     */
    @NonNull
    public final TextView viewAPrivacyInformationIconImage;
    @NonNull
    public final AppCompatTextView viewATitle;

    public NativeMaxBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button viewAAction,
            @NonNull AppCompatTextView viewAContent,
            @NonNull ImageView viewAIconImage,
            @NonNull FrameLayout viewAMainImage,
            @NonNull LinearLayout viewAOptionsContentText,
            @NonNull TextView viewAPrivacyInformationIconImage,
            @NonNull AppCompatTextView viewATitle
    ) {
        this.rootView = rootView;
        this.viewAAction = viewAAction;
        this.viewAContent = viewAContent;
        this.viewAIconImage = viewAIconImage;
        this.viewAMainImage = viewAMainImage;
        this.viewAOptionsContentText = viewAOptionsContentText;
        this.viewAPrivacyInformationIconImage = viewAPrivacyInformationIconImage;
        this.viewATitle = viewATitle;
    }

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
     * Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
     * container later.
     */
    @NonNull
    public static NativeMaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeMaxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate never attaches the root itself; addView below does so only on request, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_native_max, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeMaxBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so the failure path can name it.
        int id;
        id = R.id.view_a_action;
        Button viewAAction = ViewBindings.findChildViewById(rootView, id);
        if (viewAAction != null) {
            id = R.id.view_a_content;
            AppCompatTextView viewAContent = ViewBindings.findChildViewById(rootView, id);
            if (viewAContent != null) {
                id = R.id.view_a_icon_image;
                ImageView viewAIconImage = ViewBindings.findChildViewById(rootView, id);
                if (viewAIconImage != null) {
                    id = R.id.view_a_main_image;
                    FrameLayout viewAMainImage = ViewBindings.findChildViewById(rootView, id);
                    if (viewAMainImage != null) {
                        id = R.id.view_a_options_content_text;
                        LinearLayout viewAOptionsContentText = ViewBindings.findChildViewById(rootView, id);
                        if (viewAOptionsContentText != null) {
                            id = R.id.view_a_privacy_information_icon_image;
                            TextView viewAPrivacyInformationIconImage = ViewBindings.findChildViewById(rootView, id);
                            if (viewAPrivacyInformationIconImage != null) {
                                id = R.id.view_a_title;
                                AppCompatTextView viewATitle = ViewBindings.findChildViewById(rootView, id);
                                if (viewATitle != null) {
                                    // All seven lookups succeeded to get here. The root cast comes
                                    // last, so a wrong root type shows up as ClassCastException
                                    // instead of the missing-view message.
                                    return new NativeMaxBinding((RelativeLayout) rootView, viewAAction,
                                            viewAContent, viewAIconImage, viewAMainImage, viewAOptionsContentText,
                                            viewAPrivacyInformationIconImage, viewATitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, view_a_action through view_a_main_image are present but
        // view_a_options_content_text is missing. id is left at that id and the exception text
        // ends with its resource name; the privacy and title views are never searched.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
