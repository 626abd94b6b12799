/*
 * Binds the today layout: a RelativeLayout root and twenty-one child views covering temperature
 * texts, an aqi block, a description row and an alarm area. inflate creates the layout detached,
 * optionally adds it to the parent, and hands the root to bind. bind finds every child in
 * alphabetical id order before calling the constructor. Several field names differ from the ids
 * they are bound from, so the id in a failure message may not match the field a caller uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderTodayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound from aiv_res_drawable; the constructor parameter keeps that longer name.
   */
  @NonNull
  public final AppCompatImageView aiv;

  @NonNull
  public final ImageView aqiIcon;

  /**
   * Bound from iv_res_drawable despite its aqi prefix, so look for that id, not an aqi one, when
   * changing the layout.
   */
  @NonNull
  public final AppCompatImageView aqiDrawable;

  /**
   * Bound from ll_aqi_current_content.
   */
  @NonNull
  public final LinearLayout aqiContentLayout;

  /**
   * Bound from ll_center.
   */
  @NonNull
  public final LinearLayout centerLayout;

  /**
   * Bound from ll_temp_max_min.
   */
  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final MaterialTextView mtvDataInfoDes;

  @NonNull
  public final CustomLineTextView mtvDataInfoMinute;

  @NonNull
  public final MaterialTextView mtvHumidity;

  @NonNull
  public final MaterialTextView mtvMaxTemp;

  @NonNull
  public final MaterialTextView mtvMinTemp;

  @NonNull
  public final MaterialTextView mtvRealFeel;

  @NonNull
  public final MaterialTextView mtvTemp;

  @NonNull
  public final MaterialTextView mtvTempUnit;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final RelativeLayout rlDes;

  @NonNull
  public final TextView tvAqiDes;

  @NonNull
  public final TextView tvAqiScore;

  @NonNull
  public final RelativeLayout viewAlarm;

  @NonNull
  public final RelativeLayout viewAlarmChild;

  @NonNull
  public final AppCompatImageView viewAlarmIv;

  /**
   * Parameters are matched by position, not name: aivResDrawable, ivAqiIcon, ivResDrawable,
   * llAqiCurrentContent, llCenter and llTempMaxMin land in aiv, aqiIcon, aqiDrawable,
   * aqiContentLayout, centerLayout and llTemp. Reordering arguments of the same type, such as the
   * two AppCompatImageViews, compiles and silently swaps views.
   */
  public ViewHolderTodayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivResDrawable, @NonNull ImageView ivAqiIcon,
      @NonNull AppCompatImageView ivResDrawable, @NonNull LinearLayout llAqiCurrentContent,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llTempMaxMin,
      @NonNull MaterialTextView mtvDataInfoDes,
      @NonNull CustomLineTextView mtvDataInfoMinute, @NonNull MaterialTextView mtvHumidity,
      @NonNull MaterialTextView mtvMaxTemp, @NonNull MaterialTextView mtvMinTemp,
      @NonNull MaterialTextView mtvRealFeel, @NonNull MaterialTextView mtvTemp,
      @NonNull MaterialTextView mtvTempUnit, @NonNull MaterialTextView mtvTitle,
      @NonNull RelativeLayout rlDes, @NonNull TextView tvAqiDes, @NonNull TextView tvAqiScore,
      @NonNull RelativeLayout viewAlarm, @NonNull RelativeLayout viewAlarmChild,
      @NonNull AppCompatImageView viewAlarmIv) {
    this.rootLayout = rootView;
    this.aiv = aivResDrawable;
    this.aqiIcon = ivAqiIcon;
    this.aqiDrawable = ivResDrawable;
    this.aqiContentLayout = llAqiCurrentContent;
    this.centerLayout = llCenter;
    this.llTemp = llTempMaxMin;
    this.mtvDataInfoDes = mtvDataInfoDes;
    this.mtvDataInfoMinute = mtvDataInfoMinute;
    this.mtvHumidity = mtvHumidity;
    this.mtvMaxTemp = mtvMaxTemp;
    this.mtvMinTemp = mtvMinTemp;
    this.mtvRealFeel = mtvRealFeel;
    this.mtvTemp = mtvTemp;
    this.mtvTempUnit = mtvTempUnit;
    this.mtvTitle = mtvTitle;
    this.rlDes = rlDes;
    this.tvAqiDes = tvAqiDes;
    this.tvAqiScore = tvAqiScore;
    this.viewAlarm = viewAlarm;
    this.viewAlarmChild = viewAlarmChild;
    this.viewAlarmIv = viewAlarmIv;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewHolderTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTodayBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent, which bind
    // and its RelativeLayout cast depend on.
    View root = inflater.inflate(R.layout.layout_view_holder_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTodayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step records id before its lookup so a break reports it. If mtv_humidity is absent, the
    // eight views checked before it were found and the twelve after it are never looked up.
    missingId: {
      id = R.id.aiv_res_drawable;
      AppCompatImageView aiv = ViewBindings.findChildViewById(rootView, R.id.aiv_res_drawable);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.iv_aqi_icon;
      ImageView aqiIcon = ViewBindings.findChildViewById(rootView, R.id.iv_aqi_icon);
      if (aqiIcon == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      AppCompatImageView aqiDrawable = ViewBindings.findChildViewById(rootView, R.id.iv_res_drawable);
      if (aqiDrawable == null) {
        break missingId;
      }

      id = R.id.ll_aqi_current_content;
      LinearLayout aqiContentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_aqi_current_content);
      if (aqiContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, R.id.ll_center);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.ll_temp_max_min;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, R.id.ll_temp_max_min);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.mtv_data_info_des;
      MaterialTextView mtvDataInfoDes = ViewBindings.findChildViewById(rootView, R.id.mtv_data_info_des);
      if (mtvDataInfoDes == null) {
        break missingId;
      }

      id = R.id.mtv_data_info_minute;
      // The generic lookup casts to CustomLineTextView on assignment, so a view of another class
      // under this id fails with ClassCastException rather than with the missing-view message.
      CustomLineTextView mtvDataInfoMinute = ViewBindings.findChildViewById(rootView, R.id.mtv_data_info_minute);
      if (mtvDataInfoMinute == null) {
        break missingId;
      }

      id = R.id.mtv_humidity;
      MaterialTextView mtvHumidity = ViewBindings.findChildViewById(rootView, R.id.mtv_humidity);
      if (mtvHumidity == null) {
        break missingId;
      }

      id = R.id.mtv_max_temp;
      MaterialTextView mtvMaxTemp = ViewBindings.findChildViewById(rootView, R.id.mtv_max_temp);
      if (mtvMaxTemp == null) {
        break missingId;
      }

      id = R.id.mtv_min_temp;
      MaterialTextView mtvMinTemp = ViewBindings.findChildViewById(rootView, R.id.mtv_min_temp);
      if (mtvMinTemp == null) {
        break missingId;
      }

      id = R.id.mtv_real_feel;
      MaterialTextView mtvRealFeel = ViewBindings.findChildViewById(rootView, R.id.mtv_real_feel);
      if (mtvRealFeel == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      MaterialTextView mtvTemp = ViewBindings.findChildViewById(rootView, R.id.mtv_temp);
      if (mtvTemp == null) {
        break missingId;
      }

      id = R.id.mtv_temp_unit;
      MaterialTextView mtvTempUnit = ViewBindings.findChildViewById(rootView, R.id.mtv_temp_unit);
      if (mtvTempUnit == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, R.id.mtv_title);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.rl_des;
      RelativeLayout rlDes = ViewBindings.findChildViewById(rootView, R.id.rl_des);
      if (rlDes == null) {
        break missingId;
      }

      id = R.id.tv_aqi_des;
      TextView tvAqiDes = ViewBindings.findChildViewById(rootView, R.id.tv_aqi_des);
      if (tvAqiDes == null) {
        break missingId;
      }

      id = R.id.tv_aqi_score;
      TextView tvAqiScore = ViewBindings.findChildViewById(rootView, R.id.tv_aqi_score);
      if (tvAqiScore == null) {
        break missingId;
      }

      id = R.id.view_alarm;
      RelativeLayout viewAlarm = ViewBindings.findChildViewById(rootView, R.id.view_alarm);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.view_alarm_child;
      RelativeLayout viewAlarmChild = ViewBindings.findChildViewById(rootView, R.id.view_alarm_child);
      if (viewAlarmChild == null) {
        break missingId;
      }

      id = R.id.view_alarm_iv;
      AppCompatImageView viewAlarmIv = ViewBindings.findChildViewById(rootView, R.id.view_alarm_iv);
      if (viewAlarmIv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the cast requires the
      // layout root to be a RelativeLayout.
      return new ViewHolderTodayBinding((RelativeLayout) rootView, aiv, aqiIcon, aqiDrawable,
          aqiContentLayout, centerLayout, llTemp, mtvDataInfoDes, mtvDataInfoMinute, mtvHumidity,
          mtvMaxTemp, mtvMinTemp, mtvRealFeel, mtvTemp, mtvTempUnit, mtvTitle, rlDes, tvAqiDes,
          tvAqiScore, viewAlarm, viewAlarmChild, viewAlarmIv);
    }
    // The message names the id, not the field: a missing iv_res_drawable is reported under that id
    // although the field is aqiDrawable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
