/*
 * Binds the notification_hourly_chart_big layout to typed fields: a RelativeLayout root, five
 * ImageViews, a RelativeLayout, a LinearLayout and four TextViews. Views come either from inflate,
 * which inflates the layout and forwards the root to bind, or from a direct bind call on an
 * existing root. bind resolves eleven IDs one after another and constructs the binding only if
 * every one is found. The fields are final and are set once, from the constructor arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding exposes the root as a View through getRoot. getRootLayout returns the
 * same object typed as RelativeLayout.
 */
public final class NotificationHourlyChartBigBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView imgBg;

   @NonNull
   public final ImageView imgChart;

   @NonNull
   public final ImageView imgLine;

   @NonNull
   public final ImageView imgLogo;

   @NonNull
   public final ImageView imgWeatherIcon;

   @NonNull
   public final RelativeLayout lyHeader;

   @NonNull
   public final LinearLayout notificationLinear;

   @NonNull
   public final TextView tvLocation;

   @NonNull
   public final TextView tvMaxMinTemp;

   @NonNull
   public final TextView tvTemp;

   @NonNull
   public final TextView tvWeatherText;

   /**
    * Assigns the arguments positionally with no null or type checks. Several parameters share a
    * type, so the order bind passes them in is what keeps each field on its own view.
    */
   public NotificationHourlyChartBigBinding(
           @NonNull RelativeLayout rootView,
           @NonNull ImageView imgBg,
           @NonNull ImageView imgChart,
           @NonNull ImageView imgLine,
           @NonNull ImageView imgLogo,
           @NonNull ImageView imgWeatherIcon,
           @NonNull RelativeLayout lyHeader,
           @NonNull LinearLayout notificationLinear,
           @NonNull TextView tvLocation,
           @NonNull TextView tvMaxMinTemp,
           @NonNull TextView tvTemp,
           @NonNull TextView tvWeatherText
   ) {
      this.rootView = rootView;
      this.imgBg = imgBg;
      this.imgChart = imgChart;
      this.imgLine = imgLine;
      this.imgLogo = imgLogo;
      this.imgWeatherIcon = imgWeatherIcon;
      this.lyHeader = lyHeader;
      this.notificationLinear = notificationLinear;
      this.tvLocation = tvLocation;
      this.tvMaxMinTemp = tvMaxMinTemp;
      this.tvTemp = tvTemp;
      this.tvWeatherText = tvWeatherText;
   }

   /**
    * Returns the same root as getRoot without widening it to View.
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
   public static NotificationHourlyChartBigBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the root is inflated without container layout params and left
      // unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static NotificationHourlyChartBigBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent) {
      // The inflater is told never to attach, so the parent only shapes the root's layout params.
      // Attachment is done by the addView step below, which needs a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.notification_hourly_chart_big, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static NotificationHourlyChartBigBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so the error below can name the missing one
      int id;
      // Because id is updated before each lookup, a break leaves the ID that failed. If img_line
      // is missing, img_bg and img_chart resolve first and the message names img_line.
      missingId: {
         id = R.id.img_bg;
         // findChildViewById is generic, so a view under this ID that is not an ImageView throws
         // ClassCastException on this assignment.
         ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
         if (imgBg == null) {
            break missingId;
         }

         id = R.id.img_chart;
         ImageView imgChart = ViewBindings.findChildViewById(rootView, id);
         if (imgChart == null) {
            break missingId;
         }

         id = R.id.img_line;
         ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
         if (imgLine == null) {
            break missingId;
         }

         id = R.id.img_logo;
         ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
         if (imgLogo == null) {
            break missingId;
         }

         id = R.id.img_weather_icon;
         ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
         if (imgWeatherIcon == null) {
            break missingId;
         }

         id = R.id.ly_header;
         RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
         if (lyHeader == null) {
            break missingId;
         }

         id = R.id.notification_linear;
         LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
         if (notificationLinear == null) {
            break missingId;
         }

         id = R.id.tv_location;
         TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
         if (tvLocation == null) {
            break missingId;
         }

         id = R.id.tv_max_min_temp;
         TextView tvMaxMinTemp = ViewBindings.findChildViewById(rootView, id);
         if (tvMaxMinTemp == null) {
            break missingId;
         }

         id = R.id.tv_temp;
         TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
         if (tvTemp == null) {
            break missingId;
         }

         // tv_weather_text is the last of the eleven lookups, so the constructor runs only once
         // this one also returns a view.
         id = R.id.tv_weather_text;
         TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
         if (tvWeatherText == null) {
            break missingId;
         }

         // The root is cast to RelativeLayout here, so a root of another class throws
         // ClassCastException even when all children were found.
         return new NotificationHourlyChartBigBinding((RelativeLayout) rootView, imgBg, imgChart, imgLine, imgLogo, imgWeatherIcon,
                 lyHeader, notificationLinear, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
      }
      // Turns the failing numeric ID into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
