/*
 * Turns the layout_widget_tip layout into typed references to an OK text and a title under a
 * LinearLayout root. The inflate overloads inflate without attaching, optionally add the root to a
 * parent, and pass it to bind; bind finds both texts by id and throws naming the first one absent.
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

public final class LayoutWidgetTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView okText;

  @NonNull
  public final MaterialTextView title;

  public LayoutWidgetTipBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView mtvOk,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.okText = mtvOk;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attaching off gives the root that parent's layout params;
    // parent must be non-null if attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.layout_widget_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mtv_ok;
      MaterialTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutWidgetTipBinding((LinearLayout) rootView, okText, title);
    }
    // The view is named in package:type/entry form; mtv_ok is checked before tv_title, so it is
    // the one named when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
