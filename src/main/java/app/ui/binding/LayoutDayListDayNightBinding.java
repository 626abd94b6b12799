/*
 * Binds the day-and-night row layout under a LinearLayout root. The row holds a date, a weekday,
 * day and night labels, day and night icons, info texts, temperatures and a divider. inflate
 * builds the layout and passes its root to bind. bind resolves eleven child views by id in a fixed
 * order and either returns a holder with all of them or throws naming the first id it could not
 * find. The fields are final and set once, so a holder stays tied to the single row it was bound
 * to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDayListDayNightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dayDrawable;

  @NonNull
  public final AppCompatImageView nightDrawable;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView day;

  @NonNull
  public final MaterialTextView dayInfo;

  @NonNull
  public final MaterialTextView nightInfo;

  @NonNull
  public final MaterialTextView night;

  @NonNull
  public final MaterialTextView dayTemperature;

  @NonNull
  public final MaterialTextView nightTemperature;

  @NonNull
  public final MaterialTextView week;

  @NonNull
  public final View divider;

  /**
   * Assigns each argument to its field with no null checks; bind passes only views it has already
   * checked for null.
   */
  public LayoutDayListDayNightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDrawableDay, @NonNull AppCompatImageView ivDrawableNight,
      @NonNull MaterialTextView mtvDate, @NonNull MaterialTextView mtvDay,
      @NonNull MaterialTextView mtvInfoDay, @NonNull MaterialTextView mtvInfoNight,
      @NonNull MaterialTextView mtvNight, @NonNull MaterialTextView mtvTempratureDay,
      @NonNull MaterialTextView mtvTempratureNight, @NonNull MaterialTextView mtvWeek,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.dayDrawable = ivDrawableDay;
    this.nightDrawable = ivDrawableNight;
    this.date = mtvDate;
    this.day = mtvDay;
    this.dayInfo = mtvInfoDay;
    this.nightInfo = mtvInfoNight;
    this.night = mtvNight;
    this.dayTemperature = mtvTempratureDay;
    this.nightTemperature = mtvTempratureNight;
    this.week = mtvWeek;
    this.divider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayListDayNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayListDayNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which only reads layout params from parent. A true
    // attachToParent adds the root with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_day_list_day_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayListDayNightBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    // For example, if mtv_date and mtv_day resolve but mtv_info_day does not, the message names
    // mtv_info_day.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing, because the first
      // absent one in this sequence ends the block.
      id = R.id.iv_drawable_day;
      AppCompatImageView ivDrawableDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableDay == null) {
        break missingId;
      }

      id = R.id.iv_drawable_night;
      AppCompatImageView ivDrawableNight = ViewBindings.findChildViewById(rootView, id);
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
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups succeed. It throws
      // ClassCastException, not NullPointerException, if the layout root is another type.
      return new LayoutDayListDayNightBinding((LinearLayout) rootView, ivDrawableDay,
          ivDrawableNight, mtvDate, mtvDay, mtvInfoDay, mtvInfoNight, mtvNight, mtvTempratureDay,
          mtvTempratureNight, mtvWeek, viewDivider);
    }
    // Converts the numeric id left by the failed lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
