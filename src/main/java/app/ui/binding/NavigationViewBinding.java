/*
 * Binds the views of the navigation drawer layout to typed, final fields, so callers can reach
 * each row, icon, switch and text view without doing their own lookups. A binding comes from one
 * of two paths. inflate builds R.layout.layout_navigation_view and passes the new root to bind.
 * Alternatively, bind can be called directly on a root that was inflated elsewhere. bind resolves
 * every required child ID in a fixed order and passes the results by position to the constructor,
 * which only stores them. If any ID is absent, no binding is built and a NullPointerException
 * naming that ID is thrown instead. The root itself must be a LinearLayout, since bind casts it to
 * one after all lookups succeed.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;

/**
 * Holds one final reference per required view and is immutable after construction. When built
 * through bind, every field is non-null, because bind refuses to construct an instance while any
 * lookup has come back empty.
 */
public final class NavigationViewBinding implements ViewBinding {
    /**
     * The layout's root. getRoot and getRootLayout both return this same object; getRootLayout
     * just avoids widening it to View.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Image views found by ID below the root. aivEveryDay is declared as a plain ImageView rather
     * than AppCompatImageView, so the view behind that ID only has to be an ImageView for bind to
     * accept it.
     */
    @NonNull
    public final AppCompatImageView aivDayAndNightInfo;

    @NonNull
    public final ImageView aivEveryDay;

    @NonNull
    public final AppCompatImageView aivNoAds;

    @NonNull
    public final AppCompatImageView aivNotify;

    @NonNull
    public final AppCompatImageView aivPremiumPro;

    @NonNull
    public final AppCompatImageView aivSettings;

    @NonNull
    public final AppCompatImageView aivTheme;

    /**
     * Each drawer row is typed RelativeLayout. bind fails with a ClassCastException, not the
     * missing-view exception, if the layout puts a different kind of view under one of these IDs.
     */
    @NonNull
    public final RelativeLayout drawerCleanCache;

    @NonNull
    public final RelativeLayout drawerDayAndNightInfo;

    @NonNull
    public final RelativeLayout drawerEveryDay;

    @NonNull
    public final RelativeLayout drawerFeedback;

    @NonNull
    public final RelativeLayout drawerFiveStar;

    @NonNull
    public final RelativeLayout drawerHideRefresh;

    @NonNull
    public final RelativeLayout drawerNoAds;

    /**
     * Typed only as View, so any kind of view may carry this ID. The same holds for
     * drawerPremiumProViewLine and viewLine, which bind accepts whatever their concrete class.
     */
    @NonNull
    public final View drawerNoAdsViewLine;

    @NonNull
    public final RelativeLayout drawerNotifiy;

    @NonNull
    public final RelativeLayout drawerPrecipUnit;

    @NonNull
    public final RelativeLayout drawerPremiumPro;

    @NonNull
    public final View drawerPremiumProViewLine;

    @NonNull
    public final RelativeLayout drawerPressureUnit;

    @NonNull
    public final RelativeLayout drawerPrivacyPolicy;

    @NonNull
    public final RelativeLayout drawerSettings;

    @NonNull
    public final RelativeLayout drawerTempUnit;

    @NonNull
    public final RelativeLayout drawerTheme;

    @NonNull
    public final RelativeLayout drawerVisibilityUnit;

    @NonNull
    public final RelativeLayout drawerWindUnit;

    /**
     * Icon views. Like the aiv fields, they are resolved by ID below the root and never reassigned
     * after construction.
     */
    @NonNull
    public final AppCompatImageView iconCleanCache;

    @NonNull
    public final AppCompatImageView iconFeedback;

    @NonNull
    public final AppCompatImageView iconHideRefresh;

    @NonNull
    public final AppCompatImageView iconPrecipUnit;

    @NonNull
    public final AppCompatImageView iconPressureUnit;

    @NonNull
    public final AppCompatImageView iconPrivacyPolicy;

    @NonNull
    public final AppCompatImageView iconRate;

    @NonNull
    public final AppCompatImageView iconTempUnit;

    @NonNull
    public final AppCompatImageView iconVisibilityUnit;

    @NonNull
    public final AppCompatImageView iconWindUnit;

    @NonNull
    public final ImageView ivLogoCloud;

    /**
     * mtvTempUnit and the tv unit fields share the CustomLineTextView type, so the layout must use
     * that class, or a subclass of it, under these IDs or bind throws a ClassCastException.
     */
    @NonNull
    public final CustomLineTextView mtvTempUnit;

    @NonNull
    public final LinearLayout rlContainer;

    /**
     * Switch views. This class only exposes them; it attaches no listeners and keeps no checked
     * state of its own.
     */
    @NonNull
    public final SwitchCompat switchCompatDayAndNightInfo;

    @NonNull
    public final SwitchCompat switchCompatNotifiy;

    @NonNull
    public final SwitchCompat switchEveryDay;

    @NonNull
    public final SwitchCompat switchHideRefresh;

    @NonNull
    public final CustomLineTextView tvPrecipUnit;

    @NonNull
    public final CustomLineTextView tvPressureUnit;

    /**
     * The only MaterialTextView field. Its text is not set anywhere in this class.
     */
    @NonNull
    public final MaterialTextView tvVersionDrawer;

    @NonNull
    public final CustomLineTextView tvVisibilityUnit;

    @NonNull
    public final CustomLineTextView tvWindUnit;

    /**
     * Last field in the alphabetical order that the fields, the constructor parameters and bind's
     * lookups all share.
     */
    @NonNull
    public final View viewLine;

    public NavigationViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView aivDayAndNightInfo, @NonNull ImageView aivEveryDay,
            @NonNull AppCompatImageView aivNoAds, @NonNull AppCompatImageView aivNotify,
            @NonNull AppCompatImageView aivPremiumPro, @NonNull AppCompatImageView aivSettings,
            @NonNull AppCompatImageView aivTheme, @NonNull RelativeLayout drawerCleanCache,
            @NonNull RelativeLayout drawerDayAndNightInfo, @NonNull RelativeLayout drawerEveryDay,
            @NonNull RelativeLayout drawerFeedback, @NonNull RelativeLayout drawerFiveStar,
            @NonNull RelativeLayout drawerHideRefresh, @NonNull RelativeLayout drawerNoAds,
            @NonNull View drawerNoAdsViewLine, @NonNull RelativeLayout drawerNotifiy,
            @NonNull RelativeLayout drawerPrecipUnit, @NonNull RelativeLayout drawerPremiumPro,
            @NonNull View drawerPremiumProViewLine, @NonNull RelativeLayout drawerPressureUnit,
            @NonNull RelativeLayout drawerPrivacyPolicy, @NonNull RelativeLayout drawerSettings,
            @NonNull RelativeLayout drawerTempUnit, @NonNull RelativeLayout drawerTheme,
            @NonNull RelativeLayout drawerVisibilityUnit, @NonNull RelativeLayout drawerWindUnit,
            @NonNull AppCompatImageView iconCleanCache, @NonNull AppCompatImageView iconFeedback,
            @NonNull AppCompatImageView iconHideRefresh, @NonNull AppCompatImageView iconPrecipUnit,
            @NonNull AppCompatImageView iconPressureUnit,
            @NonNull AppCompatImageView iconPrivacyPolicy, @NonNull AppCompatImageView iconRate,
            @NonNull AppCompatImageView iconTempUnit, @NonNull AppCompatImageView iconVisibilityUnit,
            @NonNull AppCompatImageView iconWindUnit, @NonNull ImageView ivLogoCloud,
            @NonNull CustomLineTextView mtvTempUnit, @NonNull LinearLayout rlContainer,
            @NonNull SwitchCompat switchCompatDayAndNightInfo,
            @NonNull SwitchCompat switchCompatNotifiy, @NonNull SwitchCompat switchEveryDay,
            @NonNull SwitchCompat switchHideRefresh, @NonNull CustomLineTextView tvPrecipUnit,
            @NonNull CustomLineTextView tvPressureUnit, @NonNull MaterialTextView tvVersionDrawer,
            @NonNull CustomLineTextView tvVisibilityUnit, @NonNull CustomLineTextView tvWindUnit,
            @NonNull View viewLine) {
        // The parameter is named rootView but stored as rootLayout, the field that both root
        // getters read.
        this.rootLayout = rootView;
        this.aivDayAndNightInfo = aivDayAndNightInfo;
        this.aivEveryDay = aivEveryDay;
        this.aivNoAds = aivNoAds;
        this.aivNotify = aivNotify;
        this.aivPremiumPro = aivPremiumPro;
        this.aivSettings = aivSettings;
        this.aivTheme = aivTheme;
        this.drawerCleanCache = drawerCleanCache;
        this.drawerDayAndNightInfo = drawerDayAndNightInfo;
        this.drawerEveryDay = drawerEveryDay;
        this.drawerFeedback = drawerFeedback;
        this.drawerFiveStar = drawerFiveStar;
        this.drawerHideRefresh = drawerHideRefresh;
        this.drawerNoAds = drawerNoAds;
        this.drawerNoAdsViewLine = drawerNoAdsViewLine;
        this.drawerNotifiy = drawerNotifiy;
        this.drawerPrecipUnit = drawerPrecipUnit;
        this.drawerPremiumPro = drawerPremiumPro;
        this.drawerPremiumProViewLine = drawerPremiumProViewLine;
        this.drawerPressureUnit = drawerPressureUnit;
        this.drawerPrivacyPolicy = drawerPrivacyPolicy;
        this.drawerSettings = drawerSettings;
        this.drawerTempUnit = drawerTempUnit;
        this.drawerTheme = drawerTheme;
        this.drawerVisibilityUnit = drawerVisibilityUnit;
        this.drawerWindUnit = drawerWindUnit;
        this.iconCleanCache = iconCleanCache;
        this.iconFeedback = iconFeedback;
        this.iconHideRefresh = iconHideRefresh;
        this.iconPrecipUnit = iconPrecipUnit;
        this.iconPressureUnit = iconPressureUnit;
        this.iconPrivacyPolicy = iconPrivacyPolicy;
        this.iconRate = iconRate;
        this.iconTempUnit = iconTempUnit;
        this.iconVisibilityUnit = iconVisibilityUnit;
        this.iconWindUnit = iconWindUnit;
        this.ivLogoCloud = ivLogoCloud;
        this.mtvTempUnit = mtvTempUnit;
        this.rlContainer = rlContainer;
        this.switchCompatDayAndNightInfo = switchCompatDayAndNightInfo;
        this.switchCompatNotifiy = switchCompatNotifiy;
        this.switchEveryDay = switchEveryDay;
        this.switchHideRefresh = switchHideRefresh;
        this.tvPrecipUnit = tvPrecipUnit;
        this.tvPressureUnit = tvPressureUnit;
        this.tvVersionDrawer = tvVersionDrawer;
        this.tvVisibilityUnit = tvVisibilityUnit;
        this.tvWindUnit = tvWindUnit;
        this.viewLine = viewLine;
    }

    /**
     * Satisfies ViewBinding by returning the stored root as a plain View. No lookup or inflation
     * happens here, so repeated calls return the same object.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same object as getRoot, typed as LinearLayout so callers can use LinearLayout methods
     * without a cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Shortcut for the three-argument inflate with no parent and no attaching. The root gets no
     * layout params from a parent, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then binds it. Any failure in bind propagates
     * to the caller unchanged.
     */
    @NonNull
    public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so that the returned view is the layout's own root
        // rather than the parent. When a parent is given, it still supplies layout params for that
        // root.
        View root = inflater.inflate(R.layout.layout_navigation_view, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it directly. Attaching here by hand keeps root pointing at the inflated view,
        // which bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching. If a required view is missing, the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    /**
     * Turns an existing root into a binding by finding each required child by ID. It returns only
     * when every lookup succeeds and the root is a LinearLayout; otherwise it throws.
     */
    @NonNull
    public static NavigationViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and can be
        // reported after the block.
        int id;
        // Any break missingId skips the rest of the block, including the return, and lands on the
        // throw below. Each lookup stores its ID in id first, so the ID of the failing lookup is
        // what gets reported.
        missingId: {
            id = R.id.aiv_day_and_night_info;
            // The result is cast to the declared local type at this assignment. A view of the
            // wrong class under this ID raises ClassCastException here instead of reaching the
            // null check.
            AppCompatImageView aivDayAndNightInfo = ViewBindings.findChildViewById(rootView, id);
            // A null here means no descendant of rootView has this ID. findChildViewById also
            // returns null when rootView is not a ViewGroup, so such a root always fails at this
            // first check.
            if (aivDayAndNightInfo == null) {
                break missingId;
            }

            id = R.id.aiv_every_day;
            ImageView aivEveryDay = ViewBindings.findChildViewById(rootView, id);
            if (aivEveryDay == null) {
                break missingId;
            }

            id = R.id.aiv_no_ads;
            AppCompatImageView aivNoAds = ViewBindings.findChildViewById(rootView, id);
            if (aivNoAds == null) {
                break missingId;
            }

            id = R.id.aiv_notify;
            AppCompatImageView aivNotify = ViewBindings.findChildViewById(rootView, id);
            if (aivNotify == null) {
                break missingId;
            }

            id = R.id.aiv_premium_pro;
            AppCompatImageView aivPremiumPro = ViewBindings.findChildViewById(rootView, id);
            if (aivPremiumPro == null) {
                break missingId;
            }

            id = R.id.aiv_settings;
            AppCompatImageView aivSettings = ViewBindings.findChildViewById(rootView, id);
            if (aivSettings == null) {
                break missingId;
            }

            id = R.id.aiv_theme;
            AppCompatImageView aivTheme = ViewBindings.findChildViewById(rootView, id);
            if (aivTheme == null) {
                break missingId;
            }

            id = R.id.drawer_clean_cache;
            RelativeLayout drawerCleanCache = ViewBindings.findChildViewById(rootView, id);
            if (drawerCleanCache == null) {
                break missingId;
            }

            id = R.id.drawer_day_and_night_info;
            RelativeLayout drawerDayAndNightInfo = ViewBindings.findChildViewById(rootView, id);
            if (drawerDayAndNightInfo == null) {
                break missingId;
            }

            id = R.id.drawer_every_day;
            RelativeLayout drawerEveryDay = ViewBindings.findChildViewById(rootView, id);
            if (drawerEveryDay == null) {
                break missingId;
            }

            id = R.id.drawer_feedback;
            RelativeLayout drawerFeedback = ViewBindings.findChildViewById(rootView, id);
            if (drawerFeedback == null) {
                break missingId;
            }

            id = R.id.drawer_five_star;
            RelativeLayout drawerFiveStar = ViewBindings.findChildViewById(rootView, id);
            if (drawerFiveStar == null) {
                break missingId;
            }

            id = R.id.drawer_hide_refresh;
            RelativeLayout drawerHideRefresh = ViewBindings.findChildViewById(rootView, id);
            if (drawerHideRefresh == null) {
                break missingId;
            }

            id = R.id.drawer_no_ads;
            RelativeLayout drawerNoAds = ViewBindings.findChildViewById(rootView, id);
            if (drawerNoAds == null) {
                break missingId;
            }

            // The lookups run in the same alphabetical order as the fields, which decides which ID
            // gets reported. For example, with both drawer_no_ads_view_line and view_line absent,
            // the break happens here and the message names drawer_no_ads_view_line.
            id = R.id.drawer_no_ads_view_line;
            View drawerNoAdsViewLine = ViewBindings.findChildViewById(rootView, id);
            if (drawerNoAdsViewLine == null) {
                break missingId;
            }

            id = R.id.drawer_notifiy;
            RelativeLayout drawerNotifiy = ViewBindings.findChildViewById(rootView, id);
            if (drawerNotifiy == null) {
                break missingId;
            }

            id = R.id.drawer_precip_unit;
            RelativeLayout drawerPrecipUnit = ViewBindings.findChildViewById(rootView, id);
            if (drawerPrecipUnit == null) {
                break missingId;
            }

            id = R.id.drawer_premium_pro;
            RelativeLayout drawerPremiumPro = ViewBindings.findChildViewById(rootView, id);
            if (drawerPremiumPro == null) {
                break missingId;
            }

            id = R.id.drawer_premium_pro_view_line;
            View drawerPremiumProViewLine = ViewBindings.findChildViewById(rootView, id);
            if (drawerPremiumProViewLine == null) {
                break missingId;
            }

            id = R.id.drawer_pressure_unit;
            RelativeLayout drawerPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (drawerPressureUnit == null) {
                break missingId;
            }

            id = R.id.drawer_privacy_policy;
            RelativeLayout drawerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (drawerPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.drawer_settings;
            RelativeLayout drawerSettings = ViewBindings.findChildViewById(rootView, id);
            if (drawerSettings == null) {
                break missingId;
            }

            id = R.id.drawer_temp_unit;
            RelativeLayout drawerTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (drawerTempUnit == null) {
                break missingId;
            }

            id = R.id.drawer_theme;
            RelativeLayout drawerTheme = ViewBindings.findChildViewById(rootView, id);
            if (drawerTheme == null) {
                break missingId;
            }

            id = R.id.drawer_visibility_unit;
            RelativeLayout drawerVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
            if (drawerVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.drawer_wind_unit;
            RelativeLayout drawerWindUnit = ViewBindings.findChildViewById(rootView, id);
            if (drawerWindUnit == null) {
                break missingId;
            }

            id = R.id.icon_clean_cache;
            AppCompatImageView iconCleanCache = ViewBindings.findChildViewById(rootView, id);
            if (iconCleanCache == null) {
                break missingId;
            }

            id = R.id.icon_feedback;
            AppCompatImageView iconFeedback = ViewBindings.findChildViewById(rootView, id);
            if (iconFeedback == null) {
                break missingId;
            }

            id = R.id.icon_hide_refresh;
            AppCompatImageView iconHideRefresh = ViewBindings.findChildViewById(rootView, id);
            if (iconHideRefresh == null) {
                break missingId;
            }

            id = R.id.icon_precip_unit;
            AppCompatImageView iconPrecipUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconPrecipUnit == null) {
                break missingId;
            }

            id = R.id.icon_pressure_unit;
            AppCompatImageView iconPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconPressureUnit == null) {
                break missingId;
            }

            id = R.id.icon_privacy_policy;
            AppCompatImageView iconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (iconPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.icon_rate;
            AppCompatImageView iconRate = ViewBindings.findChildViewById(rootView, id);
            if (iconRate == null) {
                break missingId;
            }

            id = R.id.icon_temp_unit;
            AppCompatImageView iconTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconTempUnit == null) {
                break missingId;
            }

            id = R.id.icon_visibility_unit;
            AppCompatImageView iconVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.icon_wind_unit;
            AppCompatImageView iconWindUnit = ViewBindings.findChildViewById(rootView, id);
            if (iconWindUnit == null) {
                break missingId;
            }

            id = R.id.iv_logo_cloud;
            ImageView ivLogoCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoCloud == null) {
                break missingId;
            }

            id = R.id.mtv_temp_unit;
            CustomLineTextView mtvTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (mtvTempUnit == null) {
                break missingId;
            }

            // Looked up among the root's descendants like every other view. The root LinearLayout
            // itself is never matched, so this ID must sit on a child, not on the root.
            id = R.id.rl_container;
            LinearLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.switch_compat_day_and_night_info;
            SwitchCompat switchCompatDayAndNightInfo = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatDayAndNightInfo == null) {
                break missingId;
            }

            id = R.id.switch_compat_notifiy;
            SwitchCompat switchCompatNotifiy = ViewBindings.findChildViewById(rootView, id);
            if (switchCompatNotifiy == null) {
                break missingId;
            }

            id = R.id.switch_every_day;
            SwitchCompat switchEveryDay = ViewBindings.findChildViewById(rootView, id);
            if (switchEveryDay == null) {
                break missingId;
            }

            id = R.id.switch_hide_refresh;
            SwitchCompat switchHideRefresh = ViewBindings.findChildViewById(rootView, id);
            if (switchHideRefresh == null) {
                break missingId;
            }

            id = R.id.tv_precip_unit;
            CustomLineTextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPrecipUnit == null) {
                break missingId;
            }

            id = R.id.tv_pressure_unit;
            CustomLineTextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureUnit == null) {
                break missingId;
            }

            id = R.id.tv_version_drawer;
            MaterialTextView tvVersionDrawer = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionDrawer == null) {
                break missingId;
            }

            id = R.id.tv_visibility_unit;
            CustomLineTextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.tv_wind_unit;
            CustomLineTextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWindUnit == null) {
                break missingId;
            }

            // Final lookup. Reaching the return below means every local holds a non-null view of
            // its declared type.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Arguments are passed by position in the constructor's parameter order. The cast
            // throws ClassCastException rather than the missing-view exception if the root is not
            // a LinearLayout, and it runs only after all lookups have succeeded.
            return new NavigationViewBinding((LinearLayout) rootView, aivDayAndNightInfo,
                    aivEveryDay, aivNoAds, aivNotify, aivPremiumPro, aivSettings, aivTheme,
                    drawerCleanCache, drawerDayAndNightInfo, drawerEveryDay, drawerFeedback,
                    drawerFiveStar, drawerHideRefresh, drawerNoAds, drawerNoAdsViewLine,
                    drawerNotifiy, drawerPrecipUnit, drawerPremiumPro, drawerPremiumProViewLine,
                    drawerPressureUnit, drawerPrivacyPolicy, drawerSettings, drawerTempUnit,
                    drawerTheme, drawerVisibilityUnit, drawerWindUnit, iconCleanCache, iconFeedback,
                    iconHideRefresh, iconPrecipUnit, iconPressureUnit, iconPrivacyPolicy, iconRate,
                    iconTempUnit, iconVisibilityUnit, iconWindUnit, ivLogoCloud, mtvTempUnit,
                    rlContainer, switchCompatDayAndNightInfo, switchCompatNotifiy, switchEveryDay,
                    switchHideRefresh, tvPrecipUnit, tvPressureUnit, tvVersionDrawer,
                    tvVisibilityUnit, tvWindUnit, viewLine);
        }
        // Reached only through a break, so id still holds the first ID whose lookup returned null.
        // getResourceName turns it into a package:type/entry name; for example, the name ends in
        // id/drawer_feedback when that row is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never receive a
        // partially bound instance. Only the first missing ID is named, even if later ones are
        // also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
