/*
 * Binds the views of the layout_view_holder_info layout, whose root must be a LinearLayout, to
 * typed final fields. The two inflate overloads inflate the layout and call bind. bind can also
 * wrap an existing tree. bind checks seven child IDs in order and constructs the binding only if
 * all of them resolve. Otherwise it throws an exception naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

/**
 * getRoot serves the ViewBinding contract, while getRootLayout returns the same view typed as
 * LinearLayout.
 */
public final class ViewHolderInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleMoreLayout;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView dewpointValue;

  /**
   * Typed as CustomLineTextView, so the view found under tv_header_more must be assignable to that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomLineTextView headerMore;

  @NonNull
  public final MaterialTextView humidityValue;

  @NonNull
  public final MaterialTextView uvValue;

  @NonNull
  public final MaterialTextView visibilityValue;

  /**
   * Receives the views in the exact order bind passes them. The fields drop the prefixes, for
   * example llTitleMore becomes titleMoreLayout and mtvTitle becomes title.
   */
  public ViewHolderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleMore, @NonNull MaterialTextView mtvTitle,
      @NonNull MaterialTextView tvDewpointValue, @NonNull CustomLineTextView tvHeaderMore,
      @NonNull MaterialTextView tvHumidityValue, @NonNull MaterialTextView tvUvValue,
      @NonNull MaterialTextView tvVisibilityValue) {
    this.rootView = rootView;
    this.titleMoreLayout = llTitleMore;
    this.title = mtvTitle;
    this.dewpointValue = tvDewpointValue;
    this.headerMore = tvHeaderMore;
    this.humidityValue = tvHumidityValue;
    this.uvValue = tvUvValue;
    this.visibilityValue = tvVisibilityValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the new root rather than the parent, and the
   * root is then added by hand. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ViewHolderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_holder_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it holds the ID that was not found.
    int id;
    missingId: {
      // Stops at the first absent view. If ll_title_more and mtv_title resolve but
      // tv_dewpoint_value does not, the message names tv_dewpoint_value, and the remaining four
      // IDs are skipped.
      id = R.id.ll_title_more;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_dewpoint_value;
      MaterialTextView tvDewpointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDewpointValue == null) {
        break missingId;
      }

      id = R.id.tv_header_more;
      CustomLineTextView tvHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMore == null) {
        break missingId;
      }

      id = R.id.tv_humidity_value;
      MaterialTextView tvHumidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityValue == null) {
        break missingId;
      }

      id = R.id.tv_uv_value;
      MaterialTextView tvUvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUvValue == null) {
        break missingId;
      }

      id = R.id.tv_visibility_value;
      MaterialTextView tvVisibilityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityValue == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException if the root has another type.
      return new ViewHolderInfoBinding((LinearLayout) rootView, llTitleMore, mtvTitle,
          tvDewpointValue, tvHeaderMore, tvHumidityValue, tvUvValue, tvVisibilityValue);
    }
    // Looks up the resource name of the failed ID so the message is readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
