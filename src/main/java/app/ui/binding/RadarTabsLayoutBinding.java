/*
 * Binds the radar tabs screen layout, whose root is a RelativeLayout. It holds thirteen child
 * views: an app bar and its toolbar, a container frame, a filter image, seven linear layouts and
 * two text views. Inflate builds the tree from the layout resource, and bind resolves every child
 * id in a fixed order before passing them all to the constructor. The binding only holds
 * references. If any child is absent or the root is not a RelativeLayout, bind throws instead of
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.altetix.weather.forecast.live.widget.R;

public final class RadarTabsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar appbarToolbar;

  @NonNull
  public final FrameLayout frameLayoutRadarTabsContainer;

  @NonNull
  public final ImageView ivFilterBtn;

  @NonNull
  public final LinearLayout llDewPoint;

  @NonNull
  public final LinearLayout llGust;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final LinearLayout llRadar;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llUvIndex;

  @NonNull
  public final LinearLayout llWindSpeed;

  @NonNull
  public final TextView tvTypeRadarTabsTypeOne;

  @NonNull
  public final TextView tvTypeRadarTabsTypeTwo;

  /**
   * The parameter appBarLayoutId is stored in the field appBarLayout and comes from the resource
   * id app_bar_layout_id. These three names differ but refer to the same view.
   */
  public RadarTabsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayoutId,
      @NonNull MaterialToolbar appbarToolbar, @NonNull FrameLayout frameLayoutRadarTabsContainer,
      @NonNull ImageView ivFilterBtn, @NonNull LinearLayout llDewPoint, @NonNull LinearLayout llGust,
      @NonNull LinearLayout llMenuLayout, @NonNull LinearLayout llRadar,
      @NonNull LinearLayout llTemperature, @NonNull LinearLayout llUvIndex,
      @NonNull LinearLayout llWindSpeed, @NonNull TextView tvTypeRadarTabsTypeOne,
      @NonNull TextView tvTypeRadarTabsTypeTwo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayoutId;
    this.appbarToolbar = appbarToolbar;
    this.frameLayoutRadarTabsContainer = frameLayoutRadarTabsContainer;
    this.ivFilterBtn = ivFilterBtn;
    this.llDewPoint = llDewPoint;
    this.llGust = llGust;
    this.llMenuLayout = llMenuLayout;
    this.llRadar = llRadar;
    this.llTemperature = llTemperature;
    this.llUvIndex = llUvIndex;
    this.llWindSpeed = llWindSpeed;
    this.tvTypeRadarTabsTypeOne = tvTypeRadarTabsTypeOne;
    this.tvTypeRadarTabsTypeTwo = tvTypeRadarTabsTypeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout parameters.
    // The explicit addView below then attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarTabsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so breaking out of this block always leaves id on the
    // view that was not found, and the error below can name it.
    missingId: {
      id = R.id.app_bar_layout_id;
      // findChildViewById searches the subtree under each direct child of the root. A view nested
      // at any depth is found, but the root itself is never matched.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar_toolbar;
      MaterialToolbar appbarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appbarToolbar == null) {
        break missingId;
      }

      id = R.id.frame_layout_radar_tabs_container;
      FrameLayout frameLayoutRadarTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRadarTabsContainer == null) {
        break missingId;
      }

      id = R.id.iv_filter_btn;
      ImageView ivFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBtn == null) {
        break missingId;
      }

      id = R.id.ll_dew_point;
      // Seven lookups in a row target LinearLayout. A view with one of these ids but a different
      // type would fail the implicit cast with ClassCastException rather than the missing-view
      // error.
      LinearLayout llDewPoint = ViewBindings.findChildViewById(rootView, id);
      if (llDewPoint == null) {
        break missingId;
      }

      id = R.id.ll_gust;
      LinearLayout llGust = ViewBindings.findChildViewById(rootView, id);
      if (llGust == null) {
        break missingId;
      }

      id = R.id.ll_menu_layout;
      LinearLayout llMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_radar;
      LinearLayout llRadar = ViewBindings.findChildViewById(rootView, id);
      if (llRadar == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.ll_uv_index;
      LinearLayout llUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (llUvIndex == null) {
        break missingId;
      }

      id = R.id.ll_wind_speed;
      LinearLayout llWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llWindSpeed == null) {
        break missingId;
      }

      id = R.id.tv_type_radar_tabs_type_one;
      TextView tvTypeRadarTabsTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRadarTabsTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_type_radar_tabs_type_two;
      TextView tvTypeRadarTabsTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRadarTabsTypeTwo == null) {
        break missingId;
      }

      // Seven arguments share the LinearLayout type and two share TextView, so a swapped pair
      // would compile yet wire the wrong views. The order must match the constructor exactly.
      return new RadarTabsLayoutBinding((RelativeLayout) rootView, appBarLayout, appbarToolbar,
          frameLayoutRadarTabsContainer, ivFilterBtn, llDewPoint, llGust, llMenuLayout, llRadar,
          llTemperature, llUvIndex, llWindSpeed, tvTypeRadarTabsTypeOne, tvTypeRadarTabsTypeTwo);
    }
    // For example, if ll_gust is missing, the lookups through ll_dew_point succeed and id stays at
    // R.id.ll_gust. The message then names that id, and none of the later six lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
