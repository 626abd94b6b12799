/*
 * Binds the activity_search_location_map layout, giving typed access to a RelativeLayout root and
 * nine children: an app bar, a button, a FrameLayout, two image views and four AppCompatTextViews.
 * inflate creates the hierarchy and always passes it to bind, and bind can also wrap a root that
 * was created elsewhere. bind looks up all nine ids one after another and only constructs the
 * object once every lookup succeeds. If any child is absent, the remaining lookups are skipped and
 * an exception naming the missing id is thrown, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.altetix.weather.forecast.live.widget.R;

public final class SearchLocationMapActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutId;

  @NonNull
  public final MaterialButton btnAddThisPlace;

  @NonNull
  public final FrameLayout flToSearchFragment;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final AppCompatTextView tvMapLocationChangeName;

  @NonNull
  public final AppCompatTextView tvMapLocationName;

  @NonNull
  public final AppCompatTextView tvMapLocationShowName;

  @NonNull
  public final AppCompatTextView tvShowName;

  public SearchLocationMapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutId, @NonNull MaterialButton btnAddThisPlace,
      @NonNull FrameLayout flToSearchFragment, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivPoint, @NonNull AppCompatTextView tvMapLocationChangeName,
      @NonNull AppCompatTextView tvMapLocationName,
      @NonNull AppCompatTextView tvMapLocationShowName, @NonNull AppCompatTextView tvShowName) {
    this.rootView = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.btnAddThisPlace = btnAddThisPlace;
    this.flToSearchFragment = flToSearchFragment;
    this.ivClose = ivClose;
    this.ivPoint = ivPoint;
    this.tvMapLocationChangeName = tvMapLocationChangeName;
    this.tvMapLocationName = tvMapLocationName;
    this.tvMapLocationShowName = tvMapLocationShowName;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the parent's layout params without
    // adding the root; the optional add below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups, so when one fails and breaks out, id
    // still holds that lookup's value and identifies the first missing child in declaration order.
    missingId: {
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.btn_add_this_place;
      MaterialButton btnAddThisPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnAddThisPlace == null) {
        break missingId;
      }

      // fl_to_search_fragment is required like every other child, so a layout lacking this
      // FrameLayout cannot be bound even though nothing else depends on it here.
      id = R.id.fl_to_search_fragment;
      FrameLayout flToSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (flToSearchFragment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_map_location_change_name;
      AppCompatTextView tvMapLocationChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocationChangeName == null) {
        break missingId;
      }

      id = R.id.tv_map_location_name;
      AppCompatTextView tvMapLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocationName == null) {
        break missingId;
      }

      id = R.id.tv_map_location_show_name;
      AppCompatTextView tvMapLocationShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocationShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      AppCompatTextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      // Reached only after all nine children were found; the cast needs the layout root to be a
      // RelativeLayout or it throws ClassCastException.
      return new SearchLocationMapActivityBinding((RelativeLayout) rootView, appBarLayoutId,
          btnAddThisPlace, flToSearchFragment, ivClose, ivPoint, tvMapLocationChangeName,
          tvMapLocationName, tvMapLocationShowName, tvShowName);
    }
    // getResourceName converts the failed id into its resource name so the message points to the
    // specific view, for example tv_show_name when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
