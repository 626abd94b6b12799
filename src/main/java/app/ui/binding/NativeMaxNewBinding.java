/*
 * Gives typed access to eight child views of a constraint layout: two frame containers, four text
 * views, a button and an image view. The layout can be inflated through either inflate overload,
 * or an existing tree can be passed to bind. bind performs all the lookups, while the constructor
 * only stores the references, so a holder built directly with the constructor is not checked. Each
 * field is final and non-null once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class NativeMaxNewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adOptionsView;

    @NonNull
    public final TextView advertiserTextView;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final Button ctaButton;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final FrameLayout mediaViewContainer;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView titleTextView;

    public NativeMaxNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adOptionsView, @NonNull TextView advertiserTextView,
            @NonNull TextView bodyTextView, @NonNull Button ctaButton,
            @NonNull ImageView iconImageView, @NonNull FrameLayout mediaViewContainer,
            @NonNull TextView textView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.adOptionsView = adOptionsView;
        this.advertiserTextView = advertiserTextView;
        this.bodyTextView = bodyTextView;
        this.ctaButton = ctaButton;
        this.iconImageView = iconImageView;
        this.mediaViewContainer = mediaViewContainer;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeMaxNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout attributes into layout
        // params, and the returned view has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeMaxNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout root; when attachToParent
        // is true the root is added afterwards, and a null parent then throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_native_max_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeMaxNewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so on a null result the break leaves id naming
        // exactly the absent view; the eight lookups run in field order.
        missingId: {
            id = R.id.ad_options_view;
            FrameLayout adOptionsView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adOptionsView == null) {
                break missingId;
            }

            id = R.id.advertiser_textView;
            TextView advertiserTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (advertiserTextView == null) {
                break missingId;
            }

            id = R.id.body_text_view;
            TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.cta_button;
            Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.media_view_container;
            FrameLayout mediaViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaViewContainer == null) {
                break missingId;
            }

            // This ID is plain textView, unlike the snake_case IDs around it; both the lookup and
            // the field use it as written.
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root cast requires the top element to
            // be a ConstraintLayout or a subclass, else a ClassCastException is thrown.
            return new NativeMaxNewBinding((ConstraintLayout) rootView, adOptionsView,
                    advertiserTextView, bodyTextView, ctaButton, iconImageView, mediaViewContainer,
                    textView, titleTextView);
        }
        // Only reached through a break, so id holds the first missing view's ID; getResourceName
        // turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
