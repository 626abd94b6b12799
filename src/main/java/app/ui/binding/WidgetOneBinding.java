/*
 * Provides typed references to the views of a widget layout under a RelativeLayout root. Both
 * inflate overloads produce a tree and pass it through bind, which resolves seven ids in order and
 * throws naming the first one not found. widgetRoot is not looked up: bind fills it with the root
 * itself, so it and rootView refer to the same view.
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

public final class WidgetOneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView ivResDrawableIcon;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final TextView mtvTemp;

  @NonNull
  public final TextView mtvTempMaxMin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFeelsLike;

  /**
   * bind sets this from the root itself, so this field and rootView name one view and changes
   * through either affect both.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  public WidgetOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView ivResDrawableIcon, @NonNull FrameLayout lyProgress,
      @NonNull TextView mtvTemp, @NonNull TextView mtvTempMaxMin, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFeelsLike, @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivResDrawableIcon = ivResDrawableIcon;
    this.lyProgress = lyProgress;
    this.mtvTemp = mtvTemp;
    this.mtvTempMaxMin = mtvTempMaxMin;
    this.progressBar = progressBar;
    this.tvFeelsLike = tvFeelsLike;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; callers add getRoot() to a container themselves if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the addView below rather than the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before the null check, so a null result breaks here with id naming
    // that view. For example, a layout without progress_bar passes the first five checks and
    // reports progress_bar.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable_icon;
      ImageView ivResDrawableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawableIcon == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      TextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTemp == null) {
        break missingId;
      }

      id = R.id.mtv_temp_max_min;
      TextView mtvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_feels_like;
      TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelsLike == null) {
        break missingId;
      }

      // The root view fills this field with no lookup; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      return new WidgetOneBinding((RelativeLayout) rootView, btnRefresh, ivResDrawableIcon,
          lyProgress, mtvTemp, mtvTempMaxMin, progressBar, tvFeelsLike, widgetRoot);
    }
    // Runs only after a break, turning the saved id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
