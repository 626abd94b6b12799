/*
 * Holds typed references to the views of the item_day_progress_holder_item layout: two ImageViews
 * with two AppCompatTextView descriptions, four TextViews and a CustomTempLineView under a
 * LinearLayout root. A caller either inflates the layout through inflate, which passes the new
 * root to bind, or calls bind on a root it already has. bind resolves every child ID before it
 * calls the constructor, so a binding built that way holds no null view. After construction every
 * field is final, and the object only hands back the views it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomTempLineView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the row through getRoot, while getRootLayout
 * returns the same root already typed as LinearLayout.
 */
public final class ItemDayProgressHolderItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView ivDayIcon;

   @NonNull
   public final ImageView ivNightIcon;

   @NonNull
   public final CustomTempLineView progressBar;

   @NonNull
   public final TextView tvDate;

   @NonNull
   public final AppCompatTextView tvDayIconDesc;

   @NonNull
   public final AppCompatTextView tvNightIconDesc;

   @NonNull
   public final TextView tvTempMaxProgress;

   @NonNull
   public final TextView tvTempMinProgress;

   @NonNull
   public final TextView tvWeek;

   /**
    * Stores each view exactly as passed, with no checks of its own; bind is the path that
    * guarantees none of them is null.
    */
   public ItemDayProgressHolderItemBinding(
           @NonNull LinearLayout rootView,
           @NonNull ImageView ivDayIcon,
           @NonNull ImageView ivNightIcon,
           @NonNull CustomTempLineView progressBar,
           @NonNull TextView tvDate,
           @NonNull AppCompatTextView tvDayIconDesc,
           @NonNull AppCompatTextView tvNightIconDesc,
           @NonNull TextView tvTempMaxProgress,
           @NonNull TextView tvTempMinProgress,
           @NonNull TextView tvWeek
   ) {
      this.rootView = rootView;
      this.ivDayIcon = ivDayIcon;
      this.ivNightIcon = ivNightIcon;
      this.progressBar = progressBar;
      this.tvDate = tvDate;
      this.tvDayIconDesc = tvDayIconDesc;
      this.tvNightIconDesc = tvNightIconDesc;
      this.tvTempMaxProgress = tvTempMaxProgress;
      this.tvTempMinProgress = tvTempMinProgress;
      this.tvWeek = tvWeek;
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
   public static ItemDayProgressHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Passing a null parent means the root gets no layout params from a container and is
      // attached to nothing.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemDayProgressHolderItemBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent) {
      // The parent is given to the inflater only so the root's layout params are built for it.
      // Attachment is left false here and done by the addView step below, so a null parent with
      // attachToParent set to true fails at addView.
      View root = inflater.inflate(R.layout.item_day_progress_holder_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemDayProgressHolderItemBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so the error below can name the missing one
      int id;
      // A null lookup breaks out of this block and skips the remaining lookups and the
      // constructor. For example, if tv_date is absent, the first three lookups succeed and the
      // break leaves id equal to R.id.tv_date.
      missingId: {
         id = R.id.iv_day_icon;
         ImageView ivDayIcon = ViewBindings.findChildViewById(rootView, id);
         if (ivDayIcon == null) {
            break missingId;
         }

         id = R.id.iv_night_icon;
         ImageView ivNightIcon = ViewBindings.findChildViewById(rootView, id);
         if (ivNightIcon == null) {
            break missingId;
         }

         id = R.id.progressBar;
        // findChildViewById returns whatever view type the caller asks for, so a view under this
        // ID that is not a CustomTempLineView throws ClassCastException on this assignment rather
        // than returning null.
        CustomTempLineView progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.tv_date;
         TextView tvDate = ViewBindings.findChildViewById(rootView, id);
         if (tvDate == null) {
            break missingId;
         }

         id = R.id.tv_day_icon_desc;
         AppCompatTextView tvDayIconDesc = ViewBindings.findChildViewById(rootView, id);
         if (tvDayIconDesc == null) {
            break missingId;
         }

         id = R.id.tv_night_icon_desc;
         AppCompatTextView tvNightIconDesc = ViewBindings.findChildViewById(rootView, id);
         if (tvNightIconDesc == null) {
            break missingId;
         }

         id = R.id.tv_temp_max_progress;
         TextView tvTempMaxProgress = ViewBindings.findChildViewById(rootView, id);
         if (tvTempMaxProgress == null) {
            break missingId;
         }

         id = R.id.tv_temp_min_progress;
         TextView tvTempMinProgress = ViewBindings.findChildViewById(rootView, id);
         if (tvTempMinProgress == null) {
            break missingId;
         }

         id = R.id.tv_week;
         TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
         if (tvWeek == null) {
            break missingId;
         }

         // Casting the root to LinearLayout means bind accepts only a root of that type. Any other
         // root throws ClassCastException here, even after all nine children were found.
         return new ItemDayProgressHolderItemBinding((LinearLayout) rootView, ivDayIcon, ivNightIcon, progressBar, tvDate,
                 tvDayIconDesc, tvNightIconDesc, tvTempMaxProgress, tvTempMinProgress, tvWeek);
      }
      // This line runs only after a break. The resource name of the first missing ID, in the order
      // searched above, is joined to the message of the NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
