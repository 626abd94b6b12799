/*
 * Binds layout_view_holder_air_new, a LinearLayout block that combines image views, text views, a
 * CustomAqiView, a CustomLineTextView and a nested RecyclerView. Callers either inflate the
 * layout, which always ends in bind, or pass an existing root to bind directly. bind resolves
 * eleven child views by id in the order they are declared as fields. It constructs the binding
 * only when every one is present, so the constructor never receives a null. The first absent id
 * stops the search and is reported by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomAqiView;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

/**
 * Klasa powiązania widoków dla pliku layout_view_holder_air_new.xml.
 */
public final class LayoutViewHolderAirNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView about;

  @NonNull
  public final AppCompatImageView drawableLeaf;

  @NonNull
  public final LinearLayout titleMore;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final CustomAqiView gradientView;

  @NonNull
  public final RelativeLayout aqiLineDes;

  @NonNull
  public final MaterialTextView air;

  @NonNull
  public final MaterialTextView des;

  @NonNull
  public final AppCompatTextView desLong;

  @NonNull
  public final CustomLineTextView headerMore;

  /**
   * This is a RecyclerView nested inside the block. Its adapter and layout manager are not set
   * anywhere in this class, so whoever uses the binding must configure it.
   */
  @NonNull
  public final RecyclerView recycler;

  public LayoutViewHolderAirNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView about, @NonNull AppCompatImageView drawableLeaf,
      @NonNull LinearLayout titleMore, @NonNull MaterialTextView title,
      @NonNull CustomAqiView gradientView, @NonNull RelativeLayout aqiLineDes,
      @NonNull MaterialTextView air, @NonNull MaterialTextView des,
      @NonNull AppCompatTextView desLong, @NonNull CustomLineTextView headerMore,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.about = about;
    this.drawableLeaf = drawableLeaf;
    this.titleMore = titleMore;
    this.title = title;
    this.gradientView = gradientView;
    this.aqiLineDes = aqiLineDes;
    this.air = air;
    this.des = des;
    this.desLong = desLong;
    this.headerMore = headerMore;
    this.recycler = recycler;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewHolderAirNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewHolderAirNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout parameters. Attaching
    // happens through addView below, so attachToParent true needs a non-null parent, and the root
    // is added at most once.
    View root = inflater.inflate(R.layout.layout_view_holder_air_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewHolderAirNewBinding bind(@NonNull View rootView) {
    // Wyjście z bloku oznacza brak wymaganego widoku o identyfikatorze id.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so on a break id names the view that was
      // missing. If iv_about and iv_drawable_leaf are present but ll_title_more is absent, the
      // exception carries the resource name of ll_title_more and the remaining eight ids are never
      // checked.
      id = R.id.iv_about;
      AppCompatImageView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.iv_drawable_leaf;
      AppCompatImageView drawableLeaf = ViewBindings.findChildViewById(rootView, id);
      if (drawableLeaf == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.my_gradient_view;
      CustomAqiView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.rl_aqil_line_des;
      RelativeLayout aqiLineDes = ViewBindings.findChildViewById(rootView, id);
      if (aqiLineDes == null) {
        break missingId;
      }

      id = R.id.tv_air;
      MaterialTextView air = ViewBindings.findChildViewById(rootView, id);
      if (air == null) {
        break missingId;
      }

      id = R.id.tv_des;
      MaterialTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.tv_des_long;
      // The result is cast to the declared variable type. If the view at tv_des_long is not an
      // AppCompatTextView, this line throws ClassCastException rather than reaching the missing-id
      // path.
      AppCompatTextView desLong = ViewBindings.findChildViewById(rootView, id);
      if (desLong == null) {
        break missingId;
      }

      id = R.id.tv_header_more;
      CustomLineTextView headerMore = ViewBindings.findChildViewById(rootView, id);
      if (headerMore == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This is only reached when all eleven lookups succeed. The root is cast to LinearLayout
      // rather than looked up.
      return new LayoutViewHolderAirNewBinding((LinearLayout) rootView, about, drawableLeaf, titleMore, title, gradientView, aqiLineDes, air, des, desLong, headerMore, recycler);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
