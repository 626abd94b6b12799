/*
 * Binds the provider_notification_type_detail layout to one typed field per view: two images, an
 * inner RelativeLayout and eight text views. inflate expands the layout and hands its root to
 * bind. bind resolves the eleven children in a fixed order and builds the object only if all are
 * found. A missing view ends binding with a NullPointerException that names its resource id. The
 * root must be a RelativeLayout, which is checked by a cast only at construction time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class NotificationTypeDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final RelativeLayout lyInfo;

  @NonNull
  public final TextView mtvDataInfoDes;

  @NonNull
  public final TextView mtvDate;

  @NonNull
  public final TextView mtvLoc;

  @NonNull
  public final TextView mtvPrecip;

  @NonNull
  public final TextView mtvTempMax;

  @NonNull
  public final TextView mtvTempMin;

  @NonNull
  public final TextView mtvWeek;

  @NonNull
  public final TextView tvDayOrNight;

  /**
   * Assigns each view once to a final field; nothing is checked, so direct callers must supply the
   * same non-null views that bind would find.
   */
  public NotificationTypeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWeather, @NonNull ImageView ivLog, @NonNull RelativeLayout lyInfo,
      @NonNull TextView mtvDataInfoDes, @NonNull TextView mtvDate, @NonNull TextView mtvLoc,
      @NonNull TextView mtvPrecip, @NonNull TextView mtvTempMax, @NonNull TextView mtvTempMin,
      @NonNull TextView mtvWeek, @NonNull TextView tvDayOrNight) {
    this.rootView = rootView;
    this.imgWeather = imgWeather;
    this.ivLog = ivLog;
    this.lyInfo = lyInfo;
    this.mtvDataInfoDes = mtvDataInfoDes;
    this.mtvDate = mtvDate;
    this.mtvLoc = mtvLoc;
    this.mtvPrecip = mtvPrecip;
    this.mtvTempMax = mtvTempMax;
    this.mtvTempMin = mtvTempMin;
    this.mtvWeek = mtvWeek;
    this.tvDayOrNight = tvDayOrNight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the very object getRoot returns, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NotificationTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is attached by addView below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.provider_notification_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTypeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error below with id still
    // set. For example, if mtv_temp_max is absent, seven lookups succeed, the eighth breaks, and
    // the message names id/mtv_temp_max.
    missingId: {
      id = R.id.img_weather;
      // The variable's type drives the inferred cast, so a view with this id but another class
      // throws ClassCastException rather than counting as missing.
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.ly_info;
      RelativeLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.mtv_data_info_des;
      TextView mtvDataInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (mtvDataInfoDes == null) {
        break missingId;
      }

      id = R.id.mtv_date;
      TextView mtvDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvDate == null) {
        break missingId;
      }

      id = R.id.mtv_loc;
      TextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      id = R.id.mtv_precip;
      TextView mtvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrecip == null) {
        break missingId;
      }

      id = R.id.mtv_temp_max;
      TextView mtvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempMax == null) {
        break missingId;
      }

      id = R.id.mtv_temp_min;
      TextView mtvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempMin == null) {
        break missingId;
      }

      id = R.id.mtv_week;
      TextView mtvWeek = ViewBindings.findChildViewById(rootView, id);
      if (mtvWeek == null) {
        break missingId;
      }

      id = R.id.tv_day_or_night;
      TextView tvDayOrNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOrNight == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root cast comes last, so a root that is not
      // a RelativeLayout fails here with ClassCastException after all eleven lookups.
      return new NotificationTypeDetailBinding((RelativeLayout) rootView, imgWeather, ivLog, lyInfo,
          mtvDataInfoDes, mtvDate, mtvLoc, mtvPrecip, mtvTempMax, mtvTempMin, mtvWeek,
          tvDayOrNight);
    }
    // getResourceName returns the full package:type/entry form of the first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
