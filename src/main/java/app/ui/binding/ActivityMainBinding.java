/*
 * Holds final, typed references to the views of the activity_main layout. inflate loads the layout
 * and hands its root to bind, which finds the two frame containers and the bottom navigation view
 * by ID and wraps them with the root in one object. The root view must be a DrawerLayout, and it
 * is stored in both root and drawerLayout, so those two fields always hold the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.altetix.weather.forecast.live.widget.R;

/**
 * View Binding cho layout activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Always the same instance as root, because bind passes the cast root view for both
     * constructor arguments.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final DrawerLayout root;

    @NonNull public final FrameLayout fragmentDrawer;
    @NonNull public final FrameLayout fragmentMainHome;
    @NonNull public final BottomNavigationView navView;

    public ActivityMainBinding(
            @NonNull DrawerLayout rootView,
            @NonNull FrameLayout fragmentDrawer,
            @NonNull FrameLayout fragmentMainHome,
            @NonNull BottomNavigationView navView,
            @NonNull DrawerLayout drawerLayout) {
        this.root = rootView;
        this.fragmentDrawer = fragmentDrawer;
        this.fragmentMainHome = fragmentMainHome;
        this.navView = navView;
        this.drawerLayout = drawerLayout;
    }

    /**
     * Returns the root already typed as DrawerLayout, so callers can use drawer methods without
     * casting the View from getRoot.
     */
    @NonNull
    public DrawerLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params. With true, inflate
        // would return the parent instead of the layout root, and bind would then search the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.fragment_drawer;
        // id is reassigned before each lookup, so the message names the first missing view. bind
        // stops there, and later views are never searched.
        FrameLayout fragmentDrawer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentDrawer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.fragment_main_home;
        FrameLayout fragmentMainHome = ViewBindings.findChildViewById(rootView, id);
        if (fragmentMainHome == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.nav_view;
        BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
        if (navView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Throws ClassCastException if the layout root is not a DrawerLayout, which can only
        // happen after all three child lookups have succeeded.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        return new ActivityMainBinding(
                (DrawerLayout) rootView,
                fragmentDrawer,
                fragmentMainHome,
                navView,
                drawerLayout
        );
    }
}
