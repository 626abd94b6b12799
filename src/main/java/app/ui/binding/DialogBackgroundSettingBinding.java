/*
 * Turns the dialog_background_setting layout into typed references to its cancel and OK text
 * views, a summary text and a title, under a LinearLayout root. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, then hand it to bind, which can also
 * be called directly on a view inflated elsewhere. bind fetches the four children in a fixed order
 * and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class DialogBackgroundSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public DialogBackgroundSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancle, @NonNull TextView btnOk,
      @NonNull TextView dialogBackgroundLocationSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = btnCancle;
    this.okButton = btnOk;
    this.summary = dialogBackgroundLocationSummary;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_background_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id btn_cancle is looked up exactly as it stands in the layout, while the field holding
      // the view is named cancelButton.
      id = R.id.btn_cancle;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dialog_background_location_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBackgroundSettingBinding((LinearLayout) rootView, cancelButton, okButton,
          summary, title);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/tv_title" when the title is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
