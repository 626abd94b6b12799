/*
 * Binds one row of the day list, where each half (day and night) has its own image, info text and
 * temperature text, alongside date, week, label text views and a divider. Inflate builds the row,
 * and bind resolves eleven child ids in a fixed order, from the day image to the divider, before
 * calling the constructor. The constructor only stores references and changes nothing on the
 * views. If a child is missing, bind throws a NullPointerException naming the first absent id in
 * lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class DayNightItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawableDay;

  @NonNull
  public final ImageView ivDrawableNight;

  @NonNull
  public final MaterialTextView mtvDate;

  @NonNull
  public final MaterialTextView mtvDay;

  @NonNull
  public final MaterialTextView mtvInfoDay;

  @NonNull
  public final MaterialTextView mtvInfoNight;

  @NonNull
  public final MaterialTextView mtvNight;

  @NonNull
  public final MaterialTextView mtvTempratureDay;

  @NonNull
  public final MaterialTextView mtvTempratureNight;

  @NonNull
  public final MaterialTextView mtvWeek;

  /**
   * Typed as a plain View, so whatever view carries this id in the layout is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Nine parameters share the MaterialTextView type, so swapping two arguments would still compile
   * but bind the wrong views. Callers must follow this parameter order exactly.
   */
  public DayNightItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrawableDay,
      @NonNull ImageView ivDrawableNight, @NonNull MaterialTextView mtvDate,
      @NonNull MaterialTextView mtvDay, @NonNull MaterialTextView mtvInfoDay,
      @NonNull MaterialTextView mtvInfoNight, @NonNull MaterialTextView mtvNight,
      @NonNull MaterialTextView mtvTempratureDay, @NonNull MaterialTextView mtvTempratureNight,
      @NonNull MaterialTextView mtvWeek, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivDrawableDay = ivDrawableDay;
    this.ivDrawableNight = ivDrawableNight;
    this.mtvDate = mtvDate;
    this.mtvDay = mtvDay;
    this.mtvInfoDay = mtvInfoDay;
    this.mtvInfoNight = mtvInfoNight;
    this.mtvNight = mtvNight;
    this.mtvTempratureDay = mtvTempratureDay;
    this.mtvTempratureNight = mtvTempratureNight;
    this.mtvWeek = mtvWeek;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayNightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayNightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation. The root is added to it
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_day_list_day_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayNightItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_drawable_day;
      // findChildViewById is generic, so assigning its result to ImageView casts it. A view with
      // this id but a different type throws ClassCastException here rather than taking the
      // missing-view path.
      ImageView ivDrawableDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableDay == null) {
        break missingId;
      }

      id = R.id.iv_drawable_night;
      ImageView ivDrawableNight = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableNight == null) {
        break missingId;
      }

      id = R.id.mtv_date;
      MaterialTextView mtvDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvDate == null) {
        break missingId;
      }

      id = R.id.mtv_day;
      MaterialTextView mtvDay = ViewBindings.findChildViewById(rootView, id);
      if (mtvDay == null) {
        break missingId;
      }

      id = R.id.mtv_info_day;
      MaterialTextView mtvInfoDay = ViewBindings.findChildViewById(rootView, id);
      if (mtvInfoDay == null) {
        break missingId;
      }

      id = R.id.mtv_info_night;
      MaterialTextView mtvInfoNight = ViewBindings.findChildViewById(rootView, id);
      if (mtvInfoNight == null) {
        break missingId;
      }

      id = R.id.mtv_night;
      MaterialTextView mtvNight = ViewBindings.findChildViewById(rootView, id);
      if (mtvNight == null) {
        break missingId;
      }

      id = R.id.mtv_temprature_day;
      MaterialTextView mtvTempratureDay = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempratureDay == null) {
        break missingId;
      }

      id = R.id.mtv_temprature_night;
      MaterialTextView mtvTempratureNight = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempratureNight == null) {
        break missingId;
      }

      id = R.id.mtv_week;
      MaterialTextView mtvWeek = ViewBindings.findChildViewById(rootView, id);
      if (mtvWeek == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // cast.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which matches the constructor's parameter order.
      // Adding a view means updating the field, the constructor and this call together.
      return new DayNightItemBinding((LinearLayout) rootView, ivDrawableDay, ivDrawableNight,
          mtvDate, mtvDay, mtvInfoDay, mtvInfoNight, mtvNight, mtvTempratureDay,
          mtvTempratureNight, mtvWeek, viewDivider);
    }
    // For example, if the row has every view except mtv_week, the first ten lookups succeed and id
    // stays at R.id.mtv_week. The message then ends in "id/mtv_week", and view_divider is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
