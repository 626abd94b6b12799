/*
 * Holds typed references to the views of the allergy detail layout so callers can reach them
 * without repeated findViewById calls. Callers get an instance from one of the inflate overloads,
 * which inflate R.layout.allergy_detail_fragment and pass the result to bind, or call bind
 * directly on a view tree that is already inflated. bind resolves eight required children in a
 * fixed order. It then either builds the binding or throws, naming the first child it could not
 * find. When built through bind, every field is final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.AllergyDetailChartView;

public final class AllergyDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardViewDay;

  @NonNull
  public final FrameLayout frameChart;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAllergyTitle;

  @NonNull
  public final TextView tvAllergyTitleIndex;

  @NonNull
  public final AllergyDetailChartView viewDailyChart;

  /**
   * Stores the given views without checking them; bind is the path that verifies each one is
   * non-null before calling this.
   */
  public AllergyDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewDay, @NonNull FrameLayout frameChart,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewDay,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAllergyTitle,
      @NonNull TextView tvAllergyTitleIndex,
      @NonNull AllergyDetailChartView viewDailyChart) {
    this.rootView = rootView;
    this.cardViewDay = cardViewDay;
    this.frameChart = frameChart;
    this.recyclerViewDaily = recyclerViewDaily;
    this.recyclerViewDay = recyclerViewDay;
    this.scrollView = scrollView;
    this.tvAllergyTitle = tvAllergyTitle;
    this.tvAllergyTitleIndex = tvAllergyTitleIndex;
    this.viewDailyChart = viewDailyChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, which is the layout's outermost view.
    return rootView;
  }

  @NonNull
  public static AllergyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent to build layout params
    // from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllergyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent; the parent, if given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.allergy_detail_fragment, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyDetailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed;
    // the return inside is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.card_view_day;
      FrameLayout cardViewDay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDay == null) {
        break missingId;
      }

      id = R.id.frame_chart;
      FrameLayout frameChart = ViewBindings.findChildViewById(rootView, id);
      if (frameChart == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_day;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_allergy_title;
      TextView tvAllergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyTitle == null) {
        break missingId;
      }

      id = R.id.tv_allergy_title_index;
      TextView tvAllergyTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyTitleIndex == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      AllergyDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding a view of another type throws
      // ClassCastException.
      return new AllergyDetailFragmentBinding((FrameLayout) rootView, cardViewDay, frameChart,
          recyclerViewDaily, recyclerViewDay, scrollView, tvAllergyTitle, tvAllergyTitleIndex,
          viewDailyChart);
    }
    // Example: if frame_chart is absent, id equals R.id.frame_chart when the block exits, so that
    // id's full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
