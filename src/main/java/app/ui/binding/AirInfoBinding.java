/*
 * Binds the air-info screen layout: a FrameLayout root holding an app bar, a toolbar with back
 * icon and title, and a content frame. inflate creates the view tree and hands it to bind. bind
 * resolves five children by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AirInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter names follow the layout ids while the fields use other names; for example
   * flBaseActivity is stored as contentFrame and toolbarView as toolbar.
   */
  public AirInfoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayoutId,
      @NonNull FrameLayout flBaseActivity, @NonNull ImageView ivBack,
      @NonNull MaterialTextView mtvTitle, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayoutId;
    this.contentFrame = flBaseActivity;
    this.backIcon = ivBack;
    this.title = mtvTitle;
    this.toolbar = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the root is added
    // exactly once, by the addView call below.
    View root = inflater.inflate(R.layout.layout_air_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirInfoBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup share one error path, and id is updated before each
    // lookup so the failing one is known.
    missingId: {
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.fl_base_activity;
      FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (flBaseActivity == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout or this cast throws.
      return new AirInfoBinding((FrameLayout) rootView, appBarLayoutId, flBaseActivity, ivBack,
          mtvTitle, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
