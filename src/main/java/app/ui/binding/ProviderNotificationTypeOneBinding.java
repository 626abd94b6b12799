/*
 * Binds provider_notification_type_one, a FrameLayout root with eight required children: six
 * TextViews and two ImageViews. Both inflate overloads inflate without attaching and then call
 * bind. bind searches for each child in a fixed order and exits the labeled block at the first
 * null to report that ID. Only when all eight are found does it cast the root and build the
 * binding through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class ProviderNotificationTypeOneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a TextView, and bind looks it up with that type, so the view under
   * img_weather_logo must be a TextView or subclass.
   */
  @NonNull
  public final TextView imgWeatherLogo;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivResDrawable;

  @NonNull
  public final TextView mtvDataInfoDes;

  @NonNull
  public final TextView mtvTemp;

  @NonNull
  public final TextView mtvTempMax;

  @NonNull
  public final TextView mtvTempMin;

  @NonNull
  public final TextView tvWeatherLocation;

  /**
   * Argument order must match bind's call; six parameters are TextViews, so a swap compiles and
   * binds the wrong views.
   */
  public ProviderNotificationTypeOneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView imgWeatherLogo, @NonNull ImageView ivLog,
      @NonNull ImageView ivResDrawable, @NonNull TextView mtvDataInfoDes,
      @NonNull TextView mtvTemp, @NonNull TextView mtvTempMax, @NonNull TextView mtvTempMin,
      @NonNull TextView tvWeatherLocation) {
    this.rootView = rootView;
    this.imgWeatherLogo = imgWeatherLogo;
    this.ivLog = ivLog;
    this.ivResDrawable = ivResDrawable;
    this.mtvDataInfoDes = mtvDataInfoDes;
    this.mtvTemp = mtvTemp;
    this.mtvTempMax = mtvTempMax;
    this.mtvTempMin = mtvTempMin;
    this.tvWeatherLocation = tvWeatherLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderNotificationTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderNotificationTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives, and it must be a FrameLayout for the cast in bind
    // to succeed.
    View root = inflater.inflate(R.layout.provider_notification_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderNotificationTypeOneBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is reported.
    int id;
    // Lookups run in the order listed here. With both mtv_temp_max and mtv_temp_min absent, only
    // mtv_temp_max is reported, since the break fires on the first null.
    missingId: {
      id = R.id.img_weather_logo;
      TextView imgWeatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherLogo == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      id = R.id.mtv_data_info_des;
      TextView mtvDataInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (mtvDataInfoDes == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      TextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTemp == null) {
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

      id = R.id.tv_weather_location;
      TextView tvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocation == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight children are found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view exception.
      return new ProviderNotificationTypeOneBinding((FrameLayout) rootView, imgWeatherLogo, ivLog,
          ivResDrawable, mtvDataInfoDes, mtvTemp, mtvTempMax, mtvTempMin, tvWeatherLocation);
    }
    // Throwing here instead of returning null means callers receive either a fully populated
    // binding or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
