/*
 * Gives typed access to the views of one AQI list row. inflate loads item_list_aqi and passes its
 * root to bind, which resolves each child by ID, fails on the first one that is absent, and builds
 * a holder whose fields are all final and non-null. The root must be a RelativeLayout, and it is
 * stored twice, as root and as holdBg, so a holder never changes after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * View Binding cho item danh sách chỉ số AQI (layout item_list_aqi).
 */
public final class ItemListAqiBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull public final AppCompatImageView about;
    @NonNull public final AppCompatImageView leaf;
    @NonNull public final RecyclerView recyclerView;
    /**
     * Same instance as root, because bind passes its cast local root into this slot.
     */
    @NonNull public final RelativeLayout holdBg;
    @NonNull public final MaterialTextView air;
    @NonNull public final MaterialTextView des;
    @NonNull public final AppCompatTextView desLong;
    @NonNull public final AppCompatTextView time;

    /**
     * Arguments must arrive in the order bind uses. Swapping two of the same type, such as about
     * and leaf or air and des, still compiles but binds the wrong views.
     */
    public ItemListAqiBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView about,
            @NonNull AppCompatImageView leaf,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout holdBg,
            @NonNull MaterialTextView air,
            @NonNull MaterialTextView des,
            @NonNull AppCompatTextView desLong,
            @NonNull AppCompatTextView time
    ) {
        this.root = rootView;
        this.about = about;
        this.leaf = leaf;
        this.recyclerView = recyclerView;
        this.holdBg = holdBg;
        this.air = air;
        this.des = des;
        this.desLong = desLong;
        this.time = time;
    }

    /**
     * Typed form of the root, which saves callers a cast on the View returned by getRoot.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemListAqiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes are not turned into params, so
        // use the three-argument form when the row is placed into a RecyclerView or another
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListAqiBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the row itself, which bind needs;
        // attaching, when wanted, happens explicitly below.
        View root = inflater.inflate(R.layout.item_list_aqi, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListAqiBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.iv_about;
        // Lookups run in a fixed order, and id is set before each one so the NullPointerException
        // carries the resource name of the first absent child. For example, if iv_drawable_leaf is
        // missing, the message names it and recycler_view is never searched.
        AppCompatImageView about = ViewBindings.findChildViewById(rootView, id);
        if (about == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.iv_drawable_leaf;
        AppCompatImageView leaf = ViewBindings.findChildViewById(rootView, id);
        if (leaf == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast throws ClassCastException if the root is not a RelativeLayout. It runs after
        // the first three lookups, so a missing iv_about, iv_drawable_leaf or recycler_view is
        // reported before a wrong root type.
        RelativeLayout root = (RelativeLayout) rootView;

        id = R.id.tv_air;
        MaterialTextView air = ViewBindings.findChildViewById(rootView, id);
        if (air == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_des;
        MaterialTextView des = ViewBindings.findChildViewById(rootView, id);
        if (des == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_des_long;
        AppCompatTextView desLong = ViewBindings.findChildViewById(rootView, id);
        if (desLong == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tv_time;
        AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
        if (time == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root goes in twice here: once as rootView, and once, through the local root, as
        // holdBg.
        return new ItemListAqiBinding(
                (RelativeLayout) rootView,
                about,
                leaf,
                recyclerView,
                root,
                air,
                des,
                desLong,
                time
        );
    }
}
