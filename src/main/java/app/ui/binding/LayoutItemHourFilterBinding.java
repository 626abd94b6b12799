/*
 * Binds the layout_item_hour_filter layout, a LinearLayout root with an AppCompatImageView and two
 * MaterialTextViews, to three typed fields plus the root. inflate builds the view tree and passes
 * it to bind, which finds all three children or throws, naming the first one that is missing.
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

public final class LayoutItemHourFilterBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AppCompatImageView icon;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialTextView valueText;

   /**
    * The parameter names differ from the fields they fill: ivIcon goes into icon, mtvTitle into
    * titleText and tvValue into valueText, which is the order bind passes them.
    */
   public LayoutItemHourFilterBinding(
           @NonNull LinearLayout rootView,
           @NonNull AppCompatImageView ivIcon,
           @NonNull MaterialTextView mtvTitle,
           @NonNull MaterialTextView tvValue
   ) {
      this.rootView = rootView;
      this.icon = ivIcon;
      this.titleText = mtvTitle;
      this.valueText = tvValue;
   }

   @NonNull
   public LinearLayout getRootLayout() {
      return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutItemHourFilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutItemHourFilterBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent) {
      // parent only supplies layout params here. Attachment happens below, and when attachToParent
      // is true it needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_item_hour_filter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutItemHourFilterBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so the error below can name the missing one
      int id;
      // The lookups run iv_icon, then mtv_title, then tv_value. If only tv_value is absent, the
      // first two succeed and the exception names tv_value.
      missingId: {
         id = R.id.iv_icon;
         AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
         if (ivIcon == null) {
            break missingId;
         }

         id = R.id.mtv_title;
         MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         id = R.id.tv_value;
         MaterialTextView tvValue = ViewBindings.findChildViewById(rootView, id);
         if (tvValue == null) {
            break missingId;
         }

         // Casting the root means bind throws ClassCastException for any root that is not a
         // LinearLayout.
         return new LayoutItemHourFilterBinding((LinearLayout) rootView, ivIcon, tvTitle, tvValue);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
