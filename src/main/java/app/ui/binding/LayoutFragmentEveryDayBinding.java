/*
 * Binds the layout_fragment_every_day layout, a RelativeLayout root with twenty-nine required
 * descendants: three ImageViews, five LinearLayouts, eighteen MaterialTextViews, a nested
 * RelativeLayout, a RecyclerView and an appcompat Toolbar. Callers use inflate, which produces the
 * tree and delegates to bind, and bind resolves every id in a fixed order before constructing the
 * binding. The fields are plain final references to live views, so text or visibility set through
 * them changes the displayed layout directly, and the binding holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class LayoutFragmentEveryDayBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to RelativeLayout; getRoot hands back this exact reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivDrawableRes;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetailDataInfo;

  @NonNull
  public final LinearLayout llTempMaxMin;

  @NonNull
  public final LinearLayout llToApp;

  @NonNull
  public final LinearLayout llTommory;

  @NonNull
  public final MaterialTextView mtvDesc;

  @NonNull
  public final MaterialTextView mtvFeelTemp;

  @NonNull
  public final MaterialTextView mtvHumidity;

  @NonNull
  public final MaterialTextView mtvLoc;

  @NonNull
  public final MaterialTextView mtvMaxTemp;

  @NonNull
  public final MaterialTextView mtvMinTemp;

  @NonNull
  public final MaterialTextView mtvPrecip;

  @NonNull
  public final MaterialTextView mtvTemp;

  @NonNull
  public final MaterialTextView mtvTommoryMaxTemp;

  @NonNull
  public final MaterialTextView mtvTommoryMinTemp;

  @NonNull
  public final MaterialTextView mtvTommoryMv;

  @NonNull
  public final MaterialTextView mtvTommoryTitle;

  @NonNull
  public final MaterialTextView mtvTommoryWind;

  @NonNull
  public final MaterialTextView mtvTommoryWindFrom;

  @NonNull
  public final MaterialTextView mtvTomorroyPrecip;

  @NonNull
  public final MaterialTextView mtvVisibility;

  @NonNull
  public final MaterialTextView mtvWindFrom;

  @NonNull
  public final MaterialTextView mtvWindSpeed;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only the RecyclerView reference is captured here; no adapter or layout manager is set, so the
   * owner must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvDrawerList;

  /**
   * This is androidx.appcompat.widget.Toolbar rather than MaterialToolbar, so code that requires a
   * MaterialToolbar will not accept this field.
   */
  @NonNull
  public final Toolbar viewToolbar;

  /**
   * Takes thirty views in field order and checks none of them, so a direct call skips the id
   * checks in bind; arguments of the same type are interchangeable to the compiler, so their order
   * must match the field order exactly.
   */
  public LayoutFragmentEveryDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView ivDrawableRes, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDetailDataInfo,
      @NonNull LinearLayout llTempMaxMin, @NonNull LinearLayout llToApp,
      @NonNull LinearLayout llTommory, @NonNull MaterialTextView mtvDesc,
      @NonNull MaterialTextView mtvFeelTemp, @NonNull MaterialTextView mtvHumidity,
      @NonNull MaterialTextView mtvLoc, @NonNull MaterialTextView mtvMaxTemp,
      @NonNull MaterialTextView mtvMinTemp, @NonNull MaterialTextView mtvPrecip,
      @NonNull MaterialTextView mtvTemp, @NonNull MaterialTextView mtvTommoryMaxTemp,
      @NonNull MaterialTextView mtvTommoryMinTemp, @NonNull MaterialTextView mtvTommoryMv,
      @NonNull MaterialTextView mtvTommoryTitle, @NonNull MaterialTextView mtvTommoryWind,
      @NonNull MaterialTextView mtvTommoryWindFrom, @NonNull MaterialTextView mtvTomorroyPrecip,
      @NonNull MaterialTextView mtvVisibility, @NonNull MaterialTextView mtvWindFrom,
      @NonNull MaterialTextView mtvWindSpeed, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvDrawerList, @NonNull Toolbar viewToolbar) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivDrawableRes = ivDrawableRes;
    this.ivSettings = ivSettings;
    this.llContent = llContent;
    this.llDetailDataInfo = llDetailDataInfo;
    this.llTempMaxMin = llTempMaxMin;
    this.llToApp = llToApp;
    this.llTommory = llTommory;
    this.mtvDesc = mtvDesc;
    this.mtvFeelTemp = mtvFeelTemp;
    this.mtvHumidity = mtvHumidity;
    this.mtvLoc = mtvLoc;
    this.mtvMaxTemp = mtvMaxTemp;
    this.mtvMinTemp = mtvMinTemp;
    this.mtvPrecip = mtvPrecip;
    this.mtvTemp = mtvTemp;
    this.mtvTommoryMaxTemp = mtvTommoryMaxTemp;
    this.mtvTommoryMinTemp = mtvTommoryMinTemp;
    this.mtvTommoryMv = mtvTommoryMv;
    this.mtvTommoryTitle = mtvTommoryTitle;
    this.mtvTommoryWind = mtvTommoryWind;
    this.mtvTommoryWindFrom = mtvTommoryWindFrom;
    this.mtvTomorroyPrecip = mtvTomorroyPrecip;
    this.mtvVisibility = mtvVisibility;
    this.mtvWindFrom = mtvWindFrom;
    this.mtvWindSpeed = mtvWindSpeed;
    this.rlTop = rlTop;
    this.rvDrawerList = rvDrawerList;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentEveryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentEveryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root the layout's own RelativeLayout
    // while still letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.layout_fragment_every_day, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentEveryDayBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    // Each step assigns id before its lookup, so on break id names the view that was not found;
    // the block ends normally only through the return at its bottom.
    missingId: {
      // First check: if img_icon is absent, no later id is looked up.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_drawable_res;
      ImageView ivDrawableRes = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableRes == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // The five LinearLayout containers come next. Because the lookup searches the whole tree
      // below the root, a layout that keeps their children but drops one container still fails
      // here.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_detail_data_info;
      LinearLayout llDetailDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailDataInfo == null) {
        break missingId;
      }

      id = R.id.ll_temp_max_min;
      LinearLayout llTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (llTempMaxMin == null) {
        break missingId;
      }

      id = R.id.ll_to_app;
      LinearLayout llToApp = ViewBindings.findChildViewById(rootView, id);
      if (llToApp == null) {
        break missingId;
      }

      id = R.id.ll_tommory;
      LinearLayout llTommory = ViewBindings.findChildViewById(rootView, id);
      if (llTommory == null) {
        break missingId;
      }

      // The eighteen MaterialTextView lookups follow: mtv_desc through mtv_temp first, then the
      // mtv_tommory_ ids and mtv_tomorroy_precip, then the last three.
      id = R.id.mtv_desc;
      MaterialTextView mtvDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtvDesc == null) {
        break missingId;
      }

      id = R.id.mtv_feel_temp;
      MaterialTextView mtvFeelTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvFeelTemp == null) {
        break missingId;
      }

      id = R.id.mtv_humidity;
      MaterialTextView mtvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (mtvHumidity == null) {
        break missingId;
      }

      // Example: a layout missing only mtv_loc passes the first eleven lookups, breaks here with
      // id set to R.id.mtv_loc, and the thrown message ends with id/mtv_loc.
      id = R.id.mtv_loc;
      MaterialTextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      id = R.id.mtv_max_temp;
      MaterialTextView mtvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvMaxTemp == null) {
        break missingId;
      }

      id = R.id.mtv_min_temp;
      MaterialTextView mtvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvMinTemp == null) {
        break missingId;
      }

      id = R.id.mtv_precip;
      MaterialTextView mtvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrecip == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      MaterialTextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTemp == null) {
        break missingId;
      }

      // R.id constants match by exact name, so these ids must appear in the layout spelled exactly
      // as written here, or the lookup returns null and bind throws.
      id = R.id.mtv_tommory_max_temp;
      MaterialTextView mtvTommoryMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTommoryMaxTemp == null) {
        break missingId;
      }

      id = R.id.mtv_tommory_min_temp;
      MaterialTextView mtvTommoryMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTommoryMinTemp == null) {
        break missingId;
      }

      id = R.id.mtv_tommory_mv;
      MaterialTextView mtvTommoryMv = ViewBindings.findChildViewById(rootView, id);
      if (mtvTommoryMv == null) {
        break missingId;
      }

      id = R.id.mtv_tommory_title;
      MaterialTextView mtvTommoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTommoryTitle == null) {
        break missingId;
      }

      id = R.id.mtv_tommory_wind;
      MaterialTextView mtvTommoryWind = ViewBindings.findChildViewById(rootView, id);
      if (mtvTommoryWind == null) {
        break missingId;
      }

      id = R.id.mtv_tommory_wind_from;
      MaterialTextView mtvTommoryWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (mtvTommoryWindFrom == null) {
        break missingId;
      }

      id = R.id.mtv_tomorroy_precip;
      MaterialTextView mtvTomorroyPrecip = ViewBindings.findChildViewById(rootView, id);
      if (mtvTomorroyPrecip == null) {
        break missingId;
      }

      id = R.id.mtv_visibility;
      MaterialTextView mtvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (mtvVisibility == null) {
        break missingId;
      }

      id = R.id.mtv_wind_from;
      MaterialTextView mtvWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (mtvWindFrom == null) {
        break missingId;
      }

      id = R.id.mtv_wind_speed;
      MaterialTextView mtvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mtvWindSpeed == null) {
        break missingId;
      }

      // rl_top is a separate RelativeLayout found under the root, not rootView itself.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Each lookup's type comes from the local variable, so a view with this id but of another
      // class throws ClassCastException at the assignment instead of producing null.
      id = R.id.rv_drawer_list;
      RecyclerView rvDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerList == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      Toolbar viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind received a view that is not a
      // RelativeLayout, even after every child was found.
      return new LayoutFragmentEveryDayBinding((RelativeLayout) rootView, imgIcon, ivDrawableRes,
          ivSettings, llContent, llDetailDataInfo, llTempMaxMin, llToApp, llTommory, mtvDesc,
          mtvFeelTemp, mtvHumidity, mtvLoc, mtvMaxTemp, mtvMinTemp, mtvPrecip, mtvTemp,
          mtvTommoryMaxTemp, mtvTommoryMinTemp, mtvTommoryMv, mtvTommoryTitle, mtvTommoryWind,
          mtvTommoryWindFrom, mtvTomorroyPrecip, mtvVisibility, mtvWindFrom, mtvWindSpeed, rlTop,
          rvDrawerList, viewToolbar);
    }
    // getResourceName yields the package-qualified name, so a missing view_toolbar gives a message
    // ending in id/view_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
