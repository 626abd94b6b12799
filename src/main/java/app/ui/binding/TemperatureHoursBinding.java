/*
 * Binds a layout made of temp, a max_min pair and four groups suffixed One to Four, each group
 * being one ImageView and two TextViews. Unlike the sibling bindings, inflate adds the layout's
 * views straight into the caller's parent and binds against that parent. As a result the binding
 * creates no root of its own, and getRoot returns the parent. bind looks up fifteen children in a
 * fixed order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemperatureHoursBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; through inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivHourFourFour;

  @NonNull
  public final ImageView ivHourFourOne;

  @NonNull
  public final ImageView ivHourFourThree;

  @NonNull
  public final ImageView ivHourFourTwo;

  @NonNull
  public final TextView maxMinMax;

  @NonNull
  public final TextView maxMinMin;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tvHourHourFourFour;

  @NonNull
  public final TextView tvHourHourFourOne;

  @NonNull
  public final TextView tvHourHourFourThree;

  @NonNull
  public final TextView tvHourHourFourTwo;

  @NonNull
  public final TextView tvTempHourFourFour;

  @NonNull
  public final TextView tvTempHourFourOne;

  @NonNull
  public final TextView tvTempHourFourThree;

  @NonNull
  public final TextView tvTempHourFourTwo;

  /**
   * Only stores the references without checking them, so the non-null guarantee comes from bind; a
   * direct caller must supply non-null views itself.
   */
  public TemperatureHoursBinding(@NonNull View rootView, @NonNull ImageView ivHourFourFour,
      @NonNull ImageView ivHourFourOne, @NonNull ImageView ivHourFourThree,
      @NonNull ImageView ivHourFourTwo, @NonNull TextView maxMinMax, @NonNull TextView maxMinMin,
      @NonNull TextView temp, @NonNull TextView tvHourHourFourFour,
      @NonNull TextView tvHourHourFourOne, @NonNull TextView tvHourHourFourThree,
      @NonNull TextView tvHourHourFourTwo, @NonNull TextView tvTempHourFourFour,
      @NonNull TextView tvTempHourFourOne, @NonNull TextView tvTempHourFourThree,
      @NonNull TextView tvTempHourFourTwo) {
    this.rootView = rootView;
    this.ivHourFourFour = ivHourFourFour;
    this.ivHourFourOne = ivHourFourOne;
    this.ivHourFourThree = ivHourFourThree;
    this.ivHourFourTwo = ivHourFourTwo;
    this.maxMinMax = maxMinMax;
    this.maxMinMin = maxMinMin;
    this.temp = temp;
    this.tvHourHourFourFour = tvHourHourFourFour;
    this.tvHourHourFourOne = tvHourHourFourOne;
    this.tvHourHourFourThree = tvHourHourFourThree;
    this.tvHourHourFourTwo = tvHourHourFourTwo;
    this.tvTempHourFourFour = tvTempHourFourFour;
    this.tvTempHourFourOne = tvTempHourFourOne;
    this.tvTempHourFourThree = tvTempHourFourThree;
    this.tvTempHourFourTwo = tvTempHourFourTwo;
  }

  /**
   * There is no typed getRootLayout here, because bind accepts any View as the root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureHoursBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message parent before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. It returns parent,
    // so the result is ignored and the new children are searched for under parent instead.
    inflater.inflate(R.layout.widget_weather_forecast_region_temperature_coming_hours, parent);
    // Binding against parent means getRoot returns the caller's container and every lookup in bind
    // searches all of it.
    return bind(parent);
  }

  @NonNull
  public static TemperatureHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ids are checked in alphabetical order: the four icons, max_min_max, max_min_min, temp, then
    // the hour labels and temperature labels. If both iv_hour_four_two and temp are missing,
    // iv_hour_four_two is reported because it is checked first.
    missingId: {
      id = R.id.iv_hour_four_four;
      ImageView ivHourFourFour = ViewBindings.findChildViewById(rootView, R.id.iv_hour_four_four);
      if (ivHourFourFour == null) {
        break missingId;
      }

      id = R.id.iv_hour_four_one;
      ImageView ivHourFourOne = ViewBindings.findChildViewById(rootView, R.id.iv_hour_four_one);
      if (ivHourFourOne == null) {
        break missingId;
      }

      id = R.id.iv_hour_four_three;
      ImageView ivHourFourThree = ViewBindings.findChildViewById(rootView, R.id.iv_hour_four_three);
      if (ivHourFourThree == null) {
        break missingId;
      }

      id = R.id.iv_hour_four_two;
      ImageView ivHourFourTwo = ViewBindings.findChildViewById(rootView, R.id.iv_hour_four_two);
      if (ivHourFourTwo == null) {
        break missingId;
      }

      id = R.id.max_min_max;
      TextView maxMinMax = ViewBindings.findChildViewById(rootView, R.id.max_min_max);
      if (maxMinMax == null) {
        break missingId;
      }

      id = R.id.max_min_min;
      TextView maxMinMin = ViewBindings.findChildViewById(rootView, R.id.max_min_min);
      if (maxMinMin == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, R.id.temp);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_four;
      TextView tvHourHourFourFour = ViewBindings.findChildViewById(rootView, R.id.tv_hour_hour_four_four);
      if (tvHourHourFourFour == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_one;
      TextView tvHourHourFourOne = ViewBindings.findChildViewById(rootView, R.id.tv_hour_hour_four_one);
      if (tvHourHourFourOne == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_three;
      TextView tvHourHourFourThree = ViewBindings.findChildViewById(rootView, R.id.tv_hour_hour_four_three);
      if (tvHourHourFourThree == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_two;
      TextView tvHourHourFourTwo = ViewBindings.findChildViewById(rootView, R.id.tv_hour_hour_four_two);
      if (tvHourHourFourTwo == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_four;
      TextView tvTempHourFourFour = ViewBindings.findChildViewById(rootView, R.id.tv_temp_hour_four_four);
      if (tvTempHourFourFour == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_one;
      TextView tvTempHourFourOne = ViewBindings.findChildViewById(rootView, R.id.tv_temp_hour_four_one);
      if (tvTempHourFourOne == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_three;
      TextView tvTempHourFourThree = ViewBindings.findChildViewById(rootView, R.id.tv_temp_hour_four_three);
      if (tvTempHourFourThree == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_two;
      TextView tvTempHourFourTwo = ViewBindings.findChildViewById(rootView, R.id.tv_temp_hour_four_two);
      if (tvTempHourFourTwo == null) {
        break missingId;
      }

      // No cast is needed since the root stays a plain View; all fifteen references are non-null
      // by this point.
      return new TemperatureHoursBinding(rootView, ivHourFourFour, ivHourFourOne, ivHourFourThree,
          ivHourFourTwo, maxMinMax, maxMinMin, temp, tvHourHourFourFour, tvHourHourFourOne,
          tvHourHourFourThree, tvHourHourFourTwo, tvTempHourFourFour, tvTempHourFourOne,
          tvTempHourFourThree, tvTempHourFourTwo);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
