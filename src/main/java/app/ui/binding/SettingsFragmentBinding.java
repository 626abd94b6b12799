/*
 * Holds typed references to the views of the settings screen layout, so callers reach each control
 * without their own lookups. An instance comes from one of the two inflate methods, which inflate
 * layout_settings_fragment and pass the result to bind, or from calling bind on a view tree that
 * already exists. bind resolves thirty-three child views by resource ID in a fixed order and stops
 * at the first ID it cannot find, throwing a NullPointerException that names it. Once built, the
 * binding holds only these view references in final fields and does nothing else with them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

/**
 * Every field besides rootView points to a view that bind found beneath rootView, so all of them
 * belong to one view tree.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts whatever view it receives to RelativeLayout, so a tree whose
   * root is any other type fails with a ClassCastException, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutId;

  /**
   * The drawer and ly fields are container rows typed as RelativeLayout or FrameLayout; each
   * declared type must match the view class in the layout, because findChildViewById returns a
   * generic result that is cast when bind assigns it to a typed local.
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
  public final RelativeLayout lyLocation;

  @NonNull
  public final FrameLayout lyRefreshHide;

  @NonNull
  public final FrameLayout lySwitchNotification;

  @NonNull
  public final FrameLayout lySwitchWeatherDaily;

  @NonNull
  public final RelativeLayout lyTimeUnit;

  @NonNull
  public final RelativeLayout lyWindUnit;

  @NonNull
  public final MaterialTextView mtvLoc;

  @NonNull
  public final MaterialTextView mtvLocTitle;

  @NonNull
  public final MaterialTextView mtvTempUnit;

  /**
   * The three SwitchCompat fields are toggles; this class only exposes them, so reading or setting
   * their checked state and attaching listeners is left to whoever holds the binding.
   */
  @NonNull
  public final SwitchCompat switchCompatNotifiy;

  @NonNull
  public final SwitchCompat switchRefreshHide;

  @NonNull
  public final SwitchCompat switchWeatherDaily;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvDateunit;

  @NonNull
  public final MaterialTextView tvPrecipUnit;

  @NonNull
  public final MaterialTextView tvPressureUnit;

  @NonNull
  public final MaterialTextView tvTimeunit;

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
  public final MaterialTextView tvVisibilityUnit;

  @NonNull
  public final MaterialTextView tvWidget;

  @NonNull
  public final MaterialTextView tvWindUnit;

  public SettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutId, @NonNull RelativeLayout drawerPrecipUnit,
      @NonNull RelativeLayout drawerPressureUnit, @NonNull RelativeLayout drawerTempUnit,
      @NonNull RelativeLayout drawerVisibilityUnit, @NonNull RelativeLayout lyDateUnit,
      @NonNull RelativeLayout lyLocation, @NonNull FrameLayout lyRefreshHide,
      @NonNull FrameLayout lySwitchNotification, @NonNull FrameLayout lySwitchWeatherDaily,
      @NonNull RelativeLayout lyTimeUnit, @NonNull RelativeLayout lyWindUnit,
      @NonNull MaterialTextView mtvLoc, @NonNull MaterialTextView mtvLocTitle,
      @NonNull MaterialTextView mtvTempUnit, @NonNull SwitchCompat switchCompatNotifiy,
      @NonNull SwitchCompat switchRefreshHide, @NonNull SwitchCompat switchWeatherDaily,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvDateunit,
      @NonNull MaterialTextView tvPrecipUnit, @NonNull MaterialTextView tvPressureUnit,
      @NonNull MaterialTextView tvTimeunit, @NonNull MaterialTextView tvTitleDateUnit,
      @NonNull MaterialTextView tvTitlePrecipUnit, @NonNull MaterialTextView tvTitlePressureUnit,
      @NonNull MaterialTextView tvTitleTempUnit, @NonNull MaterialTextView tvTitleTimeUnit,
      @NonNull MaterialTextView tvTitleVisibilityUnit, @NonNull MaterialTextView tvTitleWindUnit,
      @NonNull MaterialTextView tvVisibilityUnit, @NonNull MaterialTextView tvWidget,
      @NonNull MaterialTextView tvWindUnit) {
    this.rootView = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.drawerPrecipUnit = drawerPrecipUnit;
    this.drawerPressureUnit = drawerPressureUnit;
    this.drawerTempUnit = drawerTempUnit;
    this.drawerVisibilityUnit = drawerVisibilityUnit;
    this.lyDateUnit = lyDateUnit;
    this.lyLocation = lyLocation;
    this.lyRefreshHide = lyRefreshHide;
    this.lySwitchNotification = lySwitchNotification;
    this.lySwitchWeatherDaily = lySwitchWeatherDaily;
    this.lyTimeUnit = lyTimeUnit;
    this.lyWindUnit = lyWindUnit;
    this.mtvLoc = mtvLoc;
    this.mtvLocTitle = mtvLocTitle;
    this.mtvTempUnit = mtvTempUnit;
    this.switchCompatNotifiy = switchCompatNotifiy;
    this.switchRefreshHide = switchRefreshHide;
    this.switchWeatherDaily = switchWeatherDaily;
    this.toolbar = toolbar;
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
    this.tvWidget = tvWidget;
    this.tvWindUnit = tvWindUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without re-reading anything, so repeated calls yield the same
    // object.
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the layout's root element have no parent to
   * resolve against, and the returned root is left detached.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only so the root's layout parameters can be generated from it, then attaches
   * separately; when attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and that
    // root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.layout_settings_fragment, parent, false);
    // Attaching here instead of through the inflater keeps the same root in hand either way; for
    // example, inflate(inflater, container, true) adds the root as container's last child and
    // still binds that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any inflated layout missing one of the required IDs makes this call throw, so the caller
    // gets either a complete binding or an exception.
    return bind(root);
  }

  /**
   * Accepts any view, not only one inflated by this class, as long as its root is a RelativeLayout
   * and it contains all thirty-three IDs with the expected view types.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path with a
    // single break; id is assigned before every lookup, so after a break it holds exactly the ID
    // that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is named; a tree lacking both toolbar and tv_wind_unit reports toolbar.
      id = R.id.app_bar_layout_id;
      // findChildViewById searches beneath rootView and returns null when nothing there has this
      // ID, which is the case the next check handles.
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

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

      id = R.id.ly_location;
      RelativeLayout lyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyLocation == null) {
        break missingId;
      }

      id = R.id.ly_refresh_hide;
      FrameLayout lyRefreshHide = ViewBindings.findChildViewById(rootView, id);
      if (lyRefreshHide == null) {
        break missingId;
      }

      id = R.id.ly_switch_notification;
      FrameLayout lySwitchNotification = ViewBindings.findChildViewById(rootView, id);
      if (lySwitchNotification == null) {
        break missingId;
      }

      id = R.id.ly_switch_weather_daily;
      FrameLayout lySwitchWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (lySwitchWeatherDaily == null) {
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

      id = R.id.mtv_loc;
      MaterialTextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      id = R.id.mtv_loc_title;
      MaterialTextView mtvLocTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvLocTitle == null) {
        break missingId;
      }

      id = R.id.mtv_temp_unit;
      MaterialTextView mtvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempUnit == null) {
        break missingId;
      }

      id = R.id.switch_compat_notifiy;
      SwitchCompat switchCompatNotifiy = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatNotifiy == null) {
        break missingId;
      }

      id = R.id.switch_refresh_hide;
      SwitchCompat switchRefreshHide = ViewBindings.findChildViewById(rootView, id);
      if (switchRefreshHide == null) {
        break missingId;
      }

      id = R.id.switch_weather_daily;
      SwitchCompat switchWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchWeatherDaily == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dateunit;
      MaterialTextView tvDateunit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateunit == null) {
        break missingId;
      }

      id = R.id.tv_precip_unit;
      MaterialTextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      MaterialTextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_timeunit;
      MaterialTextView tvTimeunit = ViewBindings.findChildViewById(rootView, id);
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
      MaterialTextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_widget;
      MaterialTextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit;
      MaterialTextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnit == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type is detected.
      return new SettingsFragmentBinding((RelativeLayout) rootView, appBarLayoutId, drawerPrecipUnit,
          drawerPressureUnit, drawerTempUnit, drawerVisibilityUnit, lyDateUnit, lyLocation,
          lyRefreshHide, lySwitchNotification, lySwitchWeatherDaily, lyTimeUnit, lyWindUnit,
          mtvLoc, mtvLocTitle, mtvTempUnit, switchCompatNotifiy, switchRefreshHide,
          switchWeatherDaily, toolbar, tvDateunit, tvPrecipUnit, tvPressureUnit, tvTimeunit,
          tvTitleDateUnit, tvTitlePrecipUnit, tvTitlePressureUnit, tvTitleTempUnit,
          tvTitleTimeUnit, tvTitleVisibilityUnit, tvTitleWindUnit, tvVisibilityUnit, tvWidget,
          tvWindUnit);
    }
    // getResourceName turns the numeric ID back into its full name in Android's package:type/entry
    // form, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in line with the @NonNull contract on bind; a caller that
    // must tolerate a layout without these views has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
