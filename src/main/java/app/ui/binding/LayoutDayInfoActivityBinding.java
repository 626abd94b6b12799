/*
 * Binds the layout_day_info_activity layout, under a RelativeLayout root, to sixteen final view
 * fields: the root itself and fifteen required children. The children include an AppBarLayout, a
 * MaterialToolbar, a TabLayout, a ViewPager2, a RecyclerView, a MaterialButton and the custom
 * TempMaxChartView and TempMinChartView. inflate creates the layout, attaches it only when asked,
 * and hands the root to bind. bind looks up the fifteen IDs in a fixed order and builds the
 * binding only when all of them resolve. Otherwise it throws, naming the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.TempMaxChartView;
import com.altetix.weather.forecast.live.widget.views.TempMinChartView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets the root be returned as a plain View from getRoot. Code that needs
 * RelativeLayout methods can use getRootLayout instead.
 */
public final class LayoutDayInfoActivityBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   /**
    * IivResDrawableBgBlur and ivBackground are both AppCompatImageView, and the only thing that
    * tells them apart is their IDs, Iiv_res_drawable_bg_blur and iv_background.
    */
   @NonNull
   public final AppCompatImageView IivResDrawableBgBlur;

   @NonNull
   public final AppBarLayout appBarLayoutId;

   @NonNull
   public final AppCompatImageView ivBackground;

   @NonNull
   public final ImageView ivMenButton;

   /**
    * Declared as RelativeLayout, so the view with ID ll_menu_layout must be of that class or bind
    * fails with a ClassCastException.
    */
   @NonNull
   public final RelativeLayout llMenuLayout;

   @NonNull
   public final MaterialButton mbtOk;

   @NonNull
   public final RecyclerView recyclerViewDaily;

   @NonNull
   public final RelativeLayout rlTempMaxAndMinLine;

   @NonNull
   public final TabLayout tabs;

   @NonNull
   public final MaterialToolbar toolbarView;

   @NonNull
   public final TextView tvTypeRadarTabsTypeOne;

   @NonNull
   public final TextView tvTypeRadarTabsTypeTwo;

   /**
    * The two chart fields have different custom classes, so each is resolved from its own ID. The
    * layout must contain both of them for bind to succeed.
    */
   @NonNull
   public final TempMaxChartView viewDailyChartTempMax;

   @NonNull
   public final TempMinChartView viewDailyChartTempMin;

   @NonNull
   public final ViewPager2 viewPager;

   /**
    * Takes the views positionally in the same order bind passes them. Swapping two arguments of
    * the same type, such as the two TextViews or the two AppCompatImageViews, would still compile
    * but would bind the wrong views.
    */
   public LayoutDayInfoActivityBinding(
           @NonNull RelativeLayout rootView,
           @NonNull AppCompatImageView IivResDrawableBgBlur,
           @NonNull AppBarLayout appBarLayoutId,
           @NonNull AppCompatImageView ivBackground,
           @NonNull ImageView ivMenButton,
           @NonNull RelativeLayout llMenuLayout,
           @NonNull MaterialButton mbtOk,
           @NonNull RecyclerView recyclerViewDaily,
           @NonNull RelativeLayout rlTempMaxAndMinLine,
           @NonNull TabLayout tabs,
           @NonNull MaterialToolbar toolbarView,
           @NonNull TextView tvTypeRadarTabsTypeOne,
           @NonNull TextView tvTypeRadarTabsTypeTwo,
           @NonNull TempMaxChartView viewDailyChartTempMax,
           @NonNull TempMinChartView viewDailyChartTempMin,
           @NonNull ViewPager2 viewPager
   ) {
      this.rootView = rootView;
      this.IivResDrawableBgBlur = IivResDrawableBgBlur;
      this.appBarLayoutId = appBarLayoutId;
      this.ivBackground = ivBackground;
      this.ivMenButton = ivMenButton;
      this.llMenuLayout = llMenuLayout;
      this.mbtOk = mbtOk;
      this.recyclerViewDaily = recyclerViewDaily;
      this.rlTempMaxAndMinLine = rlTempMaxAndMinLine;
      this.tabs = tabs;
      this.toolbarView = toolbarView;
      this.tvTypeRadarTabsTypeOne = tvTypeRadarTabsTypeOne;
      this.tvTypeRadarTabsTypeTwo = tvTypeRadarTabsTypeTwo;
      this.viewDailyChartTempMax = viewDailyChartTempMax;
      this.viewDailyChartTempMin = viewDailyChartTempMin;
      this.viewPager = viewPager;
   }

   /**
    * Returns the same object as getRoot, but keeps the RelativeLayout type.
    */
   @NonNull
   public RelativeLayout getRootLayout() {
      return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutDayInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attachment, so the inflated root has no layout params
      // from a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutDayInfoActivityBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent) {
      // The parent only shapes the root's layout params during inflation. The inflater is always
      // told not to attach, which leaves attachment to the explicit addView below.
      View root = inflater.inflate(R.layout.layout_day_info_activity, parent, false);
      // With attachToParent set to true the parent must not be null, because addView is called on
      // it directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutDayInfoActivityBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so the error below can name the missing one
      int id;
      // The lookups run in declaration order, from Iiv_res_drawable_bg_blur to view_pager. The
      // first one that returns null leaves this block with id still set to that lookup's ID.
      missingId: {
         id = R.id.Iiv_res_drawable_bg_blur;
         // findChildViewById is generic, so a view under this ID that is not an AppCompatImageView
         // throws ClassCastException at this assignment rather than returning null.
         AppCompatImageView IivResDrawableBgBlur = ViewBindings.findChildViewById(rootView, id);
         if (IivResDrawableBgBlur == null) {
            break missingId;
         }

         id = R.id.app_bar_layout_id;
         AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
         if (appBarLayoutId == null) {
            break missingId;
         }

         id = R.id.iv_background;
         AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
         if (ivBackground == null) {
            break missingId;
         }

         id = R.id.iv_men_button;
         ImageView ivMenButton = ViewBindings.findChildViewById(rootView, id);
         if (ivMenButton == null) {
            break missingId;
         }

         id = R.id.ll_menu_layout;
         RelativeLayout llMenuLayout = ViewBindings.findChildViewById(rootView, id);
         if (llMenuLayout == null) {
            break missingId;
         }

         id = R.id.mbt_ok;
         MaterialButton mbtOk = ViewBindings.findChildViewById(rootView, id);
         if (mbtOk == null) {
            break missingId;
         }

         id = R.id.recycler_view_daily;
         RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
         if (recyclerViewDaily == null) {
            break missingId;
         }

         id = R.id.rl_temp_max_and_min_line;
         RelativeLayout rlTempMaxAndMinLine = ViewBindings.findChildViewById(rootView, id);
         if (rlTempMaxAndMinLine == null) {
            break missingId;
         }

         id = R.id.tabs;
         TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
         if (tabs == null) {
            break missingId;
         }

         id = R.id.toolbar_view;
         MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
         if (toolbarView == null) {
            break missingId;
         }

         id = R.id.tv_type_radar_tabs_type_one;
         TextView tvTypeRadarTabsTypeOne = ViewBindings.findChildViewById(rootView, id);
         if (tvTypeRadarTabsTypeOne == null) {
            break missingId;
         }

         id = R.id.tv_type_radar_tabs_type_two;
         TextView tvTypeRadarTabsTypeTwo = ViewBindings.findChildViewById(rootView, id);
         if (tvTypeRadarTabsTypeTwo == null) {
            break missingId;
         }

         id = R.id.view_daily_chart_temp_max;
         TempMaxChartView viewDailyChartTempMax = ViewBindings.findChildViewById(rootView, id);
         if (viewDailyChartTempMax == null) {
            break missingId;
         }

         id = R.id.view_daily_chart_temp_min;
         TempMinChartView viewDailyChartTempMin = ViewBindings.findChildViewById(rootView, id);
         if (viewDailyChartTempMin == null) {
            break missingId;
         }

         // Only when this fifteenth lookup also succeeds does control reach the constructor below.
         // For example, a layout that lacks only view_pager passes fourteen checks and still
         // throws.
         id = R.id.view_pager;
         ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
         if (viewPager == null) {
            break missingId;
         }

         // The root is cast to RelativeLayout, so passing any other root type to bind throws
         // ClassCastException here.
         return new LayoutDayInfoActivityBinding((RelativeLayout) rootView, IivResDrawableBgBlur, appBarLayoutId, ivBackground,
                 ivMenButton, llMenuLayout, mbtOk, recyclerViewDaily, rlTempMaxAndMinLine, tabs, toolbarView, tvTypeRadarTabsTypeOne,
                 tvTypeRadarTabsTypeTwo, viewDailyChartTempMax, viewDailyChartTempMin, viewPager);
      }
      // Resolves the numeric id left by the break into its resource name, so the exception message
      // names a layout ID instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
