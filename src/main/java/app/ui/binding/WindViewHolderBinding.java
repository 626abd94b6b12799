/*
 * Binds the wind block layout: a title row, pressure and title texts, a custom header text, three
 * wind texts, and three plain views for the wind paths and pillar. inflate creates it from
 * R.layout.layout_view_holder_wind and delegates to bind. bind resolves the ten children in a
 * fixed order and returns a binding only when all ten are present. Otherwise it throws a
 * NullPointerException with the resource name of the first id that failed.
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

public final class WindViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final MaterialTextView mtvPressure;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final CustomLineTextView tvHeaderMore;

  @NonNull
  public final MaterialTextView tvWind;

  @NonNull
  public final MaterialTextView tvWindDirection;

  @NonNull
  public final MaterialTextView tvWindLevel;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View viewWindPath1;

  @NonNull
  public final View viewWindPath2;

  @NonNull
  public final View windPillar1;

  /**
   * Stores all eleven views as given; their non-null guarantee comes only from bind.
   */
  public WindViewHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitleMore,
      @NonNull MaterialTextView mtvPressure, @NonNull MaterialTextView mtvTitle,
      @NonNull CustomLineTextView tvHeaderMore, @NonNull MaterialTextView tvWind,
      @NonNull MaterialTextView tvWindDirection, @NonNull MaterialTextView tvWindLevel,
      @NonNull View viewWindPath1, @NonNull View viewWindPath2, @NonNull View windPillar1) {
    this.rootView = rootView;
    this.llTitleMore = llTitleMore;
    this.mtvPressure = mtvPressure;
    this.mtvTitle = mtvTitle;
    this.tvHeaderMore = tvHeaderMore;
    this.tvWind = tvWind;
    this.tvWindDirection = tvWindDirection;
    this.tvWindLevel = tvWindLevel;
    this.viewWindPath1 = viewWindPath1;
    this.viewWindPath2 = viewWindPath2;
    this.windPillar1 = windPillar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the LinearLayout root; the parent, if
    // given, still sets the layout params.
    View root = inflater.inflate(R.layout.layout_view_holder_wind, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindViewHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each of the ten checks can break out of this block, and id then names the view that failed;
    // the return is reached only when none of them is null.
    missingId: {
      id = R.id.ll_title_more;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.mtv_pressure;
      MaterialTextView mtvPressure = ViewBindings.findChildViewById(rootView, id);
      if (mtvPressure == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_more;
      // If the view with id tv_header_more is not a CustomLineTextView, this assignment throws
      // ClassCastException.
      CustomLineTextView tvHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMore == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      MaterialTextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      MaterialTextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      MaterialTextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      id = R.id.view_wind_path1;
      // The path and pillar lookups accept any View subclass, so for these three only a missing id
      // can make bind fail.
      View viewWindPath1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWindPath1 == null) {
        break missingId;
      }

      id = R.id.view_wind_path2;
      View viewWindPath2 = ViewBindings.findChildViewById(rootView, id);
      if (viewWindPath2 == null) {
        break missingId;
      }

      id = R.id.wind_pillar1;
      View windPillar1 = ViewBindings.findChildViewById(rootView, id);
      if (windPillar1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WindViewHolderBinding((LinearLayout) rootView, llTitleMore, mtvPressure, mtvTitle,
          tvHeaderMore, tvWind, tvWindDirection, tvWindLevel, viewWindPath1, viewWindPath2,
          windPillar1);
    }
    // Example: a layout without wind_pillar1 passes the first nine checks and exits with id equal
    // to R.id.wind_pillar1, so that name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
