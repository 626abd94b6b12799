/*
 * Holds the twenty-four views of dialog_settings_layout: a NestedScrollView root plus
 * RelativeLayouts, MaterialTextViews and CustomLineTextViews. The one-argument inflate delegates
 * to the three-argument one, which inflates the layout unattached, attaches it only on request and
 * passes the root to bind. bind resolves twenty-three children in a fixed order and aborts on the
 * first one absent. Only then does it cast the root and build the binding, so every field is set
 * once and comes from a successful lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

public final class SettingsDialogBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to this type, so that view must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  /**
   * Each RelativeLayout field is filled from the id of the same name in snake case, for example
   * drawer_precip_unit for this one. If a field is renamed, the view that gets bound does not
   * change.
   */
  @NonNull
  public final RelativeLayout drawerPrecipUnit;

  @NonNull
  public final RelativeLayout drawerPressureUnit;

  @NonNull
  public final RelativeLayout drawerTempUnit;

  @NonNull
  public final RelativeLayout drawerVisibilityUnit;

  @NonNull
  public final RelativeLayout lyDateUnit;

  @NonNull
  public final RelativeLayout lyLocationBackground;

  @NonNull
  public final RelativeLayout lyTimeUnit;

  @NonNull
  public final RelativeLayout lyWindUnit;

  /**
   * mtvOk is a MaterialTextView, while mtvTempUnit, despite the same prefix, is a
   * CustomLineTextView. Each field type must match the class declared for that id in the layout.
   */
  @NonNull
  public final MaterialTextView mtvOk;

  @NonNull
  public final CustomLineTextView mtvTempUnit;

  /**
   * tvDateunit and tvTimeunit keep a lowercase unit because they mirror the ids tv_dateunit and
   * tv_timeunit.
   */
  @NonNull
  public final CustomLineTextView tvDateunit;

  @NonNull
  public final CustomLineTextView tvPrecipUnit;

  @NonNull
  public final CustomLineTextView tvPressureUnit;

  @NonNull
  public final CustomLineTextView tvTimeunit;

  /**
   * The seven tvTitle fields are all MaterialTextView, while the value texts are
   * CustomLineTextView. Changing a view's class in the layout means changing its field, its
   * constructor parameter and its local in bind together.
   */
  @NonNull
  public final MaterialTextView tvTitleDateUnit;

  @NonNull
  public final MaterialTextView tvTitlePrecipUnit;

  @NonNull
  public final MaterialTextView tvTitlePressureUnit;

  @NonNull
  public final MaterialTextView tvTitleTempUnit;

  @NonNull
  public final MaterialTextView tvTitleTimeUnit;

  @NonNull
  public final MaterialTextView tvTitleVisibilityUnit;

  @NonNull
  public final MaterialTextView tvTitleWindUnit;

  @NonNull
  public final CustomLineTextView tvVisibilityUnit;

  @NonNull
  public final CustomLineTextView tvWindUnit;

  /**
   * Stores the views exactly as given, without checking them. bind is the path that ensures each
   * argument was found, so direct callers take on that duty themselves.
   */
  public SettingsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout drawerPrecipUnit, @NonNull RelativeLayout drawerPressureUnit,
      @NonNull RelativeLayout drawerTempUnit, @NonNull RelativeLayout drawerVisibilityUnit,
      @NonNull RelativeLayout lyDateUnit, @NonNull RelativeLayout lyLocationBackground,
      @NonNull RelativeLayout lyTimeUnit, @NonNull RelativeLayout lyWindUnit,
      @NonNull MaterialTextView mtvOk, @NonNull CustomLineTextView mtvTempUnit,
      @NonNull CustomLineTextView tvDateunit, @NonNull CustomLineTextView tvPrecipUnit,
      @NonNull CustomLineTextView tvPressureUnit, @NonNull CustomLineTextView tvTimeunit,
      @NonNull MaterialTextView tvTitleDateUnit, @NonNull MaterialTextView tvTitlePrecipUnit,
      @NonNull MaterialTextView tvTitlePressureUnit, @NonNull MaterialTextView tvTitleTempUnit,
      @NonNull MaterialTextView tvTitleTimeUnit, @NonNull MaterialTextView tvTitleVisibilityUnit,
      @NonNull MaterialTextView tvTitleWindUnit, @NonNull CustomLineTextView tvVisibilityUnit,
      @NonNull CustomLineTextView tvWindUnit) {
    this.rootScroll = rootView;
    this.drawerPrecipUnit = drawerPrecipUnit;
    this.drawerPressureUnit = drawerPressureUnit;
    this.drawerTempUnit = drawerTempUnit;
    this.drawerVisibilityUnit = drawerVisibilityUnit;
    this.lyDateUnit = lyDateUnit;
    this.lyLocationBackground = lyLocationBackground;
    this.lyTimeUnit = lyTimeUnit;
    this.lyWindUnit = lyWindUnit;
    this.mtvOk = mtvOk;
    this.mtvTempUnit = mtvTempUnit;
    this.tvDateunit = tvDateunit;
    this.tvPrecipUnit = tvPrecipUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvTimeunit = tvTimeunit;
    this.tvTitleDateUnit = tvTitleDateUnit;
    this.tvTitlePrecipUnit = tvTitlePrecipUnit;
    this.tvTitlePressureUnit = tvTitlePressureUnit;
    this.tvTitleTempUnit = tvTitleTempUnit;
    this.tvTitleTimeUnit = tvTitleTimeUnit;
    this.tvTitleVisibilityUnit = tvTitleVisibilityUnit;
    this.tvTitleWindUnit = tvTitleWindUnit;
    this.tvVisibilityUnit = tvVisibilityUnit;
    this.tvWindUnit = tvWindUnit;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, inflate would return the parent rather than the layout root, and
    // bind would then search the wrong view. Passing false keeps the layout root as the return
    // value.
    View root = inflater.inflate(R.layout.dialog_settings_layout, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so on a break the reported name is the view that was
    // not found. For example, if everything from drawer_precip_unit through ly_wind_unit is found
    // but mtv_ok is missing, the exception message is followed by the resource name of mtv_ok.
    missingId: {
      id = R.id.drawer_precip_unit;
      RelativeLayout drawerPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (drawerPrecipUnit == null) {
        break missingId;
      }

      id = R.id.drawer_pressure_unit;
      RelativeLayout drawerPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (drawerPressureUnit == null) {
        break missingId;
      }

      id = R.id.drawer_temp_unit;
      RelativeLayout drawerTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (drawerTempUnit == null) {
        break missingId;
      }

      id = R.id.drawer_visibility_unit;
      RelativeLayout drawerVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (drawerVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.ly_date_unit;
      RelativeLayout lyDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyDateUnit == null) {
        break missingId;
      }

      id = R.id.ly_location_background;
      RelativeLayout lyLocationBackground = ViewBindings.findChildViewById(rootView, id);
      if (lyLocationBackground == null) {
        break missingId;
      }

      id = R.id.ly_time_unit;
      RelativeLayout lyTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeUnit == null) {
        break missingId;
      }

      id = R.id.ly_wind_unit;
      RelativeLayout lyWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyWindUnit == null) {
        break missingId;
      }

      // A view of the wrong class under this id fails with ClassCastException when it is assigned,
      // not through the null check below.
      id = R.id.mtv_ok;
      MaterialTextView mtvOk = ViewBindings.findChildViewById(rootView, id);
      if (mtvOk == null) {
        break missingId;
      }

      id = R.id.mtv_temp_unit;
      CustomLineTextView mtvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_dateunit;
      CustomLineTextView tvDateunit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateunit == null) {
        break missingId;
      }

      id = R.id.tv_precip_unit;
      CustomLineTextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      CustomLineTextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_timeunit;
      CustomLineTextView tvTimeunit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeunit == null) {
        break missingId;
      }

      id = R.id.tv_title_date_unit;
      MaterialTextView tvTitleDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_precip_unit;
      MaterialTextView tvTitlePrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_pressure_unit;
      MaterialTextView tvTitlePressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_temp_unit;
      MaterialTextView tvTitleTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_time_unit;
      MaterialTextView tvTitleTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_visibility_unit;
      MaterialTextView tvTitleVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_wind_unit;
      MaterialTextView tvTitleWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWindUnit == null) {
        break missingId;
      }

      id = R.id.tv_visibility_unit;
      CustomLineTextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit;
      CustomLineTextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnit == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a missing child is reported before
      // a root of the wrong type would throw ClassCastException.
      return new SettingsDialogBinding((NestedScrollView) rootView, drawerPrecipUnit,
          drawerPressureUnit, drawerTempUnit, drawerVisibilityUnit, lyDateUnit,
          lyLocationBackground, lyTimeUnit, lyWindUnit, mtvOk, mtvTempUnit, tvDateunit,
          tvPrecipUnit, tvPressureUnit, tvTimeunit, tvTitleDateUnit, tvTitlePrecipUnit,
          tvTitlePressureUnit, tvTitleTempUnit, tvTitleTimeUnit, tvTitleVisibilityUnit,
          tvTitleWindUnit, tvVisibilityUnit, tvWindUnit);
    }
    // Reached only by a break, so id is the first id in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
