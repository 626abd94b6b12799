/*
 * Binds widget_layout_2x1_transparent, a RelativeLayout holding a refresh button, a weather icon,
 * a progress layout with its bar, and three temperature texts. inflate builds the view tree and
 * passes it to bind, which resolves seven children by id in order and stops at the first one
 * absent. The root is not searched for. It fills both rootView and widgetRoot, so those two fields
 * always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

/**
 * Klasa powiązania widoków dla pliku widget_layout_2x1_transparent.xml.
 */
public final class Widget2x1TransparentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView feelsLike;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tempMaxMin;

  /**
   * Holds the root RelativeLayout again, set in bind from the same view as rootView.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  public Widget2x1TransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView refreshButton, @NonNull ImageView icon,
      @NonNull FrameLayout progressLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView feelsLike, @NonNull TextView temp, @NonNull TextView tempMaxMin,
      @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.icon = icon;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.feelsLike = feelsLike;
    this.temp = temp;
    this.tempMaxMin = tempMaxMin;
    this.widgetRoot = widgetRoot;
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
  public static Widget2x1TransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2x1TransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the addView call below does the attaching.
    // So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_2x1_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2x1TransparentBinding bind(@NonNull View rootView) {
    // Wyjście z bloku oznacza brak wymaganego widoku o identyfikatorze id.
    int id;
    missingId: {
      // id moves forward with every lookup, so on a break it identifies the failing view. For
      // example, if btn_refresh, img_icon and ly_progress are found but progress_bar is not, the
      // message names progress_bar and the three text views are never looked up.
      id = R.id.btn_refresh;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is searched for under the root like every other child, not inside
      // progressLayout. It is found wherever it sits beneath the root.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_feels_like;
      TextView feelsLike = ViewBindings.findChildViewById(rootView, id);
      if (feelsLike == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min;
      TextView tempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tempMaxMin == null) {
        break missingId;
      }

      // This is only reached after all seven lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here instead of reporting a missing id.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      return new Widget2x1TransparentBinding((RelativeLayout) rootView, refreshButton, icon,
          progressLayout, progressBar, feelsLike, temp, tempMaxMin, widgetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
