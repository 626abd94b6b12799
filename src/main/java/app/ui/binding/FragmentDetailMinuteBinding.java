/*
 * Gives typed, final access to the root and twenty-one child views of one inflated layout, so
 * callers never look them up by id themselves. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves the children in a fixed sequence,
 * stops at the first id that yields no view and throws naming it, and builds the binding only
 * after every lookup has succeeded. The object keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.DashLineImageLineView;

public final class FragmentDetailMinuteBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns this same reference, and bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * When the binding comes from bind, every child field is non-null, because bind throws before
   * construction if any lookup returns null; the public constructor performs no such check.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DashLineImageLineView imageLineViewHorizontal;

  @NonNull
  public final DashLineImageLineView imageLineViewVertical;

  /**
   * The icon, description and time fields come in start, center and end triples, and each member
   * has its own lookup in bind, so a layout lacking any one of them fails the whole bind.
   */
  @NonNull
  public final ImageView imgWeatherIconCenter;

  @NonNull
  public final ImageView imgWeatherIconEnd;

  @NonNull
  public final ImageView imgWeatherIconStart;

  @NonNull
  public final LinearLayout rlHeavyLight;

  @NonNull
  public final RecyclerView rlHorizontalMinute;

  @NonNull
  public final LinearLayout rlImageAndInfo;

  @NonNull
  public final LinearLayout rlInfomationCircle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMinutTitle;

  @NonNull
  public final TextView tvMinuteDesc;

  @NonNull
  public final TextView tvMinuteDescCenter;

  @NonNull
  public final TextView tvMinuteDescEnd;

  @NonNull
  public final TextView tvMinuteDescStart;

  @NonNull
  public final TextView tvTimeCenter;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final View viewBottomWhiteLine;

  @NonNull
  public final View viewTopWhiteLine;

  /**
   * Stores each argument in its field with no validation; the parameters appBarLayoutId and
   * imageLineViewHorzontal land in appBarLayout and imageLineViewHorizontal. Many neighbouring
   * parameters share a type, such as the run of TextViews, so a reordered argument in bind's call
   * would still compile and bind the wrong view.
   */
  public FragmentDetailMinuteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutId,
      @NonNull DashLineImageLineView imageLineViewHorzontal,
      @NonNull DashLineImageLineView imageLineViewVertical,
      @NonNull ImageView imgWeatherIconCenter, @NonNull ImageView imgWeatherIconEnd,
      @NonNull ImageView imgWeatherIconStart, @NonNull LinearLayout rlHeavyLight,
      @NonNull RecyclerView rlHorizontalMinute, @NonNull LinearLayout rlImageAndInfo,
      @NonNull LinearLayout rlInfomationCircle, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvMinutTitle, @NonNull TextView tvMinuteDesc,
      @NonNull TextView tvMinuteDescCenter, @NonNull TextView tvMinuteDescEnd,
      @NonNull TextView tvMinuteDescStart, @NonNull TextView tvTimeCenter,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull View viewBottomWhiteLine, @NonNull View viewTopWhiteLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayoutId;
    this.imageLineViewHorizontal = imageLineViewHorzontal;
    this.imageLineViewVertical = imageLineViewVertical;
    this.imgWeatherIconCenter = imgWeatherIconCenter;
    this.imgWeatherIconEnd = imgWeatherIconEnd;
    this.imgWeatherIconStart = imgWeatherIconStart;
    this.rlHeavyLight = rlHeavyLight;
    this.rlHorizontalMinute = rlHorizontalMinute;
    this.rlImageAndInfo = rlImageAndInfo;
    this.rlInfomationCircle = rlInfomationCircle;
    this.toolbar = toolbar;
    this.tvMinutTitle = tvMinutTitle;
    this.tvMinuteDesc = tvMinuteDesc;
    this.tvMinuteDescCenter = tvMinuteDescCenter;
    this.tvMinuteDescEnd = tvMinuteDescEnd;
    this.tvMinuteDescStart = tvMinuteDescStart;
    this.tvTimeCenter = tvTimeCenter;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.viewBottomWhiteLine = viewBottomWhiteLine;
    this.viewTopWhiteLine = viewTopWhiteLine;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has no layout params to
   * give the root, and nothing is attached.
   */
  @NonNull
  public static FragmentDetailMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so the parent only
    // supplies layout params and the addView below does the attaching; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layou_fragment_detail_miute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailMinuteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, and full success returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.app_bar_layout_id;
      // The generic result takes its type from the variable, so a view with this id but of another
      // class fails with ClassCastException here, not with the missing-view message.
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.image_line_view_horzontal;
      DashLineImageLineView imageLineViewHorzontal = ViewBindings.findChildViewById(rootView, id);
      if (imageLineViewHorzontal == null) {
        break missingId;
      }

      id = R.id.image_line_view_vertical;
      DashLineImageLineView imageLineViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (imageLineViewVertical == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_center;
      ImageView imgWeatherIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIconCenter == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_end;
      ImageView imgWeatherIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIconEnd == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_start;
      ImageView imgWeatherIconStart = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIconStart == null) {
        break missingId;
      }

      id = R.id.rl_heavy_light;
      LinearLayout rlHeavyLight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeavyLight == null) {
        break missingId;
      }

      id = R.id.rl_horizontal_minute;
      RecyclerView rlHorizontalMinute = ViewBindings.findChildViewById(rootView, id);
      if (rlHorizontalMinute == null) {
        break missingId;
      }

      id = R.id.rl_image_and_info;
      LinearLayout rlImageAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlImageAndInfo == null) {
        break missingId;
      }

      id = R.id.rl_infomation_circle;
      LinearLayout rlInfomationCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlInfomationCircle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_minut_title;
      AppCompatTextView tvMinutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutTitle == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc;
      TextView tvMinuteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDesc == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc_center;
      TextView tvMinuteDescCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDescCenter == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc_end;
      TextView tvMinuteDescEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDescEnd == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc_start;
      TextView tvMinuteDescStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDescStart == null) {
        break missingId;
      }

      id = R.id.tv_time_center;
      TextView tvTimeCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCenter == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.view_bottom_white_line;
      View viewBottomWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomWhiteLine == null) {
        break missingId;
      }

      id = R.id.view_top_white_line;
      View viewTopWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopWhiteLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentDetailMinuteBinding((RelativeLayout) rootView, appBarLayoutId,
          imageLineViewHorzontal, imageLineViewVertical, imgWeatherIconCenter, imgWeatherIconEnd,
          imgWeatherIconStart, rlHeavyLight, rlHorizontalMinute, rlImageAndInfo, rlInfomationCircle,
          toolbar, tvMinutTitle, tvMinuteDesc, tvMinuteDescCenter, tvMinuteDescEnd,
          tvMinuteDescStart, tvTimeCenter, tvTimeEnd, tvTimeStart, viewBottomWhiteLine,
          viewTopWhiteLine);
    }
    // id still holds the failed lookup's id here, for example R.id.toolbar when only the
    // toolbar is absent, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause; getResourceName supplies the full
    // name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
