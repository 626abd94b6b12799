/*
 * Binds the widget_layout_4x2_transparent layout, under a RelativeLayout root, to typed fields:
 * two ImageViews, a FrameLayout, a ProgressBar, three TextClocks and three TextViews. inflate
 * builds the tree and passes its root to bind. bind resolves the ten child IDs in order and either
 * constructs the binding or throws, naming the first missing ID. widgetRoot is taken from the root
 * itself, not from a child lookup, so it and rootView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot exposes the root as a View for ViewBinding users, and getRootLayout returns it as a
 * RelativeLayout.
 */
public final class WidgetLayout4x2TransparentBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView btnRefresh;

   @NonNull
   public final ImageView imgIcon;

   @NonNull
   public final FrameLayout lyProgress;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextClock tcDate;

   @NonNull
   public final TextClock tcTime;

   @NonNull
   public final TextClock tcTimeAp;

   @NonNull
   public final TextView tvLocation;

   @NonNull
   public final TextView tvTemp;

   @NonNull
   public final TextView tvWeatherDesc;

   /**
    * Always the same object as rootView, because bind fills it from the cast root rather than from
    * an ID lookup.
    */
   @NonNull
   public final RelativeLayout widgetRoot;

   /**
    * Stores the arguments positionally. Three of them are TextClocks and three are TextViews, so
    * the argument order in bind is what keeps each field on its intended view.
    */
   public WidgetLayout4x2TransparentBinding(
           @NonNull RelativeLayout rootView,
           @NonNull ImageView btnRefresh,
           @NonNull ImageView imgIcon,
           @NonNull FrameLayout lyProgress,
           @NonNull ProgressBar progressBar,
           @NonNull TextClock tcDate,
           @NonNull TextClock tcTime,
           @NonNull TextClock tcTimeAp,
           @NonNull TextView tvLocation,
           @NonNull TextView tvTemp,
           @NonNull TextView tvWeatherDesc,
           @NonNull RelativeLayout widgetRoot
   ) {
      this.rootView = rootView;
      this.btnRefresh = btnRefresh;
      this.imgIcon = imgIcon;
      this.lyProgress = lyProgress;
      this.progressBar = progressBar;
      this.tcDate = tcDate;
      this.tcTime = tcTime;
      this.tcTimeAp = tcTimeAp;
      this.tvLocation = tvLocation;
      this.tvTemp = tvTemp;
      this.tvWeatherDesc = tvWeatherDesc;
      this.widgetRoot = widgetRoot;
   }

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
   public static WidgetLayout4x2TransparentBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent and no attachment, so the root gets no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WidgetLayout4x2TransparentBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent) {
      // parent is passed only so the root's layout params are generated for it. The inflater never
      // attaches; the addView below does, and it needs a non-null parent when attachToParent is
      // true.
      View root = inflater.inflate(R.layout.widget_layout_4x2_transparent, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static WidgetLayout4x2TransparentBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so the error below can name the missing one
      int id;
      // Lookups run from btn_refresh to tv_weather_desc. A null result breaks out with id set to
      // that ID; if only tc_time is missing, four lookups succeed first and the message names
      // tc_time.
      missingId: {
         id = R.id.btn_refresh;
         // findChildViewById is generic, so a view of another class under this ID throws
         // ClassCastException at this assignment.
         ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
         if (btnRefresh == null) {
            break missingId;
         }

         id = R.id.img_icon;
         ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
         if (imgIcon == null) {
            break missingId;
         }

         id = R.id.ly_progress;
         FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
         if (lyProgress == null) {
            break missingId;
         }

         id = R.id.progress_bar;
         ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.tc_date;
         TextClock tcDate = ViewBindings.findChildViewById(rootView, id);
         if (tcDate == null) {
            break missingId;
         }

         id = R.id.tc_time;
         TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
         if (tcTime == null) {
            break missingId;
         }

         id = R.id.tc_time_ap;
         TextClock tcTimeAp = ViewBindings.findChildViewById(rootView, id);
         if (tcTimeAp == null) {
            break missingId;
         }

         id = R.id.tv_location;
         TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
         if (tvLocation == null) {
            break missingId;
         }

         id = R.id.tv_temp;
         TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
         if (tvTemp == null) {
            break missingId;
         }

         id = R.id.tv_weather_desc;
         TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
         if (tvWeatherDesc == null) {
            break missingId;
         }

         // widgetRoot needs no ID lookup and so never causes a missing-view error. The cast still
         // throws ClassCastException if the root is not a RelativeLayout.
         RelativeLayout widgetRoot = (RelativeLayout) rootView;

         // The root is passed twice, once as rootView and once as widgetRoot, so both fields refer
         // to the same view.
         return new WidgetLayout4x2TransparentBinding((RelativeLayout) rootView, btnRefresh, imgIcon, lyProgress, progressBar,
                 tcDate, tcTime, tcTimeAp, tvLocation, tvTemp, tvWeatherDesc, widgetRoot);
      }
      // Runs only after a break, and names the failing ID by its resource name instead of its
      // number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
