/*
 * Holds the nineteen views of layout_star_dialog: a NestedScrollView root with a ConstraintLayout,
 * a FrameLayout, five Guidelines, eight ImageViews, a LinearLayout and two TextViews. Inflation
 * hands the unattached root to bind. bind finds eighteen children in a fixed order, stops at the
 * first absent one, and casts the root only when all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class StarDialogBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Several field names differ from the ids they come from: rateApplyFrame from fl_rate_apply,
   * closeIcon from iv_close and descText from tv_desc_1. The constructor's parameter order is what
   * links each looked-up view to its field.
   */
  @NonNull
  public final FrameLayout rateApplyFrame;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw
   * even when its field goes unread.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView fiveStarArrow;

  /**
   * star1 to star5 come from iv_star_1 to iv_star_5 in that order. Swapping two constructor
   * arguments would swap which star each field holds, with no error.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView starResult;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rateApplyText;

  /**
   * Arguments are positional and many share a type: five Guidelines, eight ImageViews and two
   * TextViews. A misordered call therefore still compiles, and bind passes them in the declared
   * order.
   */
  public StarDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flRateApply,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull Guideline guide4, @NonNull Guideline guide5, @NonNull ImageView ivClose,
      @NonNull ImageView ivRateFiveStarArrow, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull ImageView ivStarResult, @NonNull LinearLayout llContent,
      @NonNull TextView tvDesc1, @NonNull TextView tvRateApply) {
    this.rootScroll = rootView;
    this.container = clContainer;
    this.rateApplyFrame = flRateApply;
    this.guideline1 = guide1;
    this.guideline2 = guide2;
    this.guideline3 = guide3;
    this.guideline4 = guide4;
    this.guideline5 = guide5;
    this.closeIcon = ivClose;
    this.fiveStarArrow = ivRateFiveStarArrow;
    this.star1 = ivStar1;
    this.star2 = ivStar2;
    this.star3 = ivStar3;
    this.star4 = ivStar4;
    this.star5 = ivStar5;
    this.starResult = ivStarResult;
    this.content = llContent;
    this.descText = tvDesc1;
    this.rateApplyText = tvRateApply;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static StarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that the returned view is the layout root that bind must receive.
    // The optional addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_star_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If cl_container through guide_3 are found but guide_4 is absent, the break leaves id at
    // R.id.guide_4 and the message ends with id/guide_4.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fl_rate_apply;
      FrameLayout flRateApply = ViewBindings.findChildViewById(rootView, id);
      if (flRateApply == null) {
        break missingId;
      }

      id = R.id.guide_1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide_4;
      Guideline guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.guide_5;
      Guideline guide5 = ViewBindings.findChildViewById(rootView, id);
      if (guide5 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rate_five_star_arrow;
      ImageView ivRateFiveStarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRateFiveStarArrow == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.iv_star_result;
      ImageView ivStarResult = ViewBindings.findChildViewById(rootView, id);
      if (ivStarResult == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_rate_apply;
      TextView tvRateApply = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApply == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. A root that is not a
      // NestedScrollView throws ClassCastException here.
      return new StarDialogBinding((NestedScrollView) rootView, clContainer, flRateApply, guide1,
          guide2, guide3, guide4, guide5, ivClose, ivRateFiveStarArrow, ivStar1, ivStar2, ivStar3,
          ivStar4, ivStar5, ivStarResult, llContent, tvDesc1, tvRateApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
