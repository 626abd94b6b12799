/*
 * Static helpers that build and apply view backgrounds: plain colors, rounded shapes, state lists
 * and ripples, plus drawables and colors loaded from resources and theme attributes. The ripple
 * builders use createStateListDrawable as content and createRoundedBackground as mask, and they
 * return non-ripple drawables when AndroidVersions.atLeastLollipop() is false.
 * setRippleBackgroundColors combines these by resolving color resources, building a state ripple
 * and passing it to setBackground.
 */
package ui.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.util.Arrays;

public final class DrawableHelper {

    @ColorInt
    public static int getHighlightColor(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs is true and only resourceId is read, so colorControlHighlight must point at
        // a color resource; an inline color leaves resourceId 0, and the lookup below then fails.
        context.getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true);
        int resId = value.resourceId;
        // Context.getColor applies the theme, and the fallback uses the older Resources.getColor.
        if (AndroidVersions.atLeastMarshmallow()) {
            return context.getColor(resId);
        }
        return context.getResources().getColor(resId);
    }

    public static ColorDrawable createColorDrawable(@ColorInt int color) {
        return new ColorDrawable(color);
    }

    /**
     * Any failure returns null instead of throwing, for example id 0 from an unresolved theme
     * attribute, so callers must handle a null drawable.
     */
    public static Drawable loadDrawable(Context context, @DrawableRes int id) {
        try {
            if (AndroidVersions.atLeastLollipop()) {
                return context.getResources().getDrawable(id, context.getTheme());
            }
            else {
                return context.getResources().getDrawable(id);
            }
        }
        catch (Exception e) {
            return null;
        }
    }
    /**
     * Returns src unchanged when atLeastLollipop is false; otherwise src becomes the ripple
     * content, and an opaque black rounded shape limits the ripple to rounded corners.
     */
    public static Drawable wrapWithRipple(Drawable src, @ColorInt int rippleColor) {
        if (!AndroidVersions.atLeastLollipop())
            return src;
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), src, createRoundedBackground(Color.BLACK));
    }

    public static Drawable createRoundedBackground(@ColorInt int backgroundColor) {
        // RoundRectShape takes an x and y radius for each of the four corners, hence 8 values; all
        // are 3 pixels, with no density scaling.
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, 3);
        // Null inset and inner radii give a solid shape with no hole.
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        // The paint color fills the shape; both ripple builders pass black for their masks.
        shapeDrawable.getPaint().setColor(backgroundColor);
        return shapeDrawable;
    }

    /**
     * @param defaultColor normal color
     * @param stateColor selected/pressed color
     * @param rippleColor ripple color
     */
    public static Drawable createStateRipple(@ColorInt int defaultColor, @ColorInt int stateColor, @ColorInt int rippleColor) {
        // Without ripple support, the state list alone gives feedback, including the pressed entry
        // it adds in that case.
        if (!AndroidVersions.atLeastLollipop())
            return createStateListDrawable(defaultColor, stateColor);
        // The state list draws the content, and an opaque rounded shape serves as the ripple
        // mask.
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), createStateListDrawable(defaultColor, stateColor), createRoundedBackground(Color.BLACK));
    }

    /**
     * Returns null when the theme does not set the attribute, because resourceId stays 0 and
     * loadDrawable swallows the failure.
     */
    public static Drawable getSelectableItemBackground(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(com.google.android.material.R.attr.selectableItemBackground, value, true);
        return loadDrawable(context, value.resourceId);
    }

    public static StateListDrawable createStateListDrawable(@ColorInt int defaultColor, @ColorInt int stateColor) {
        // Entries are matched in insertion order and the first match wins, so the catch-all empty
        // set is added last; a view that is both activated and pressed gets stateColor from the
        // first entry.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{ android.R.attr.state_activated}, createColorDrawable( stateColor));
        // Pressed gets its own entry only when atLeastLollipop is false, the case where
        // createStateRipple returns this list without a ripple.
        if (!AndroidVersions.atLeastLollipop()) {
            drawable.addState(new int[]{ android.R.attr.state_pressed }, createColorDrawable(stateColor));
        }
        drawable.addState(new int[0], createColorDrawable(defaultColor));
        // Fades between state colors over 200 ms in each direction where supportsFadeDuration
        // allows it.
        if (AndroidVersions.supportsFadeDuration()) {
            drawable.setEnterFadeDuration(200);
            drawable.setExitFadeDuration(200);
        }
        return drawable;
    }

    public static void setBackgroundRes(View view, @DrawableRes int id) {
        // A failed load yields null, which removes the view's background.
        ViewCompat.setBackground(view, DrawableHelper.loadDrawable(view.getContext(), id));
    }

    /**
     * Takes color resource ids, not color ints; they are resolved against the view's context, and
     * each call builds a new state ripple.
     */
    public static void setRippleBackgroundColors(View view, @ColorRes int normalColor, @ColorRes int activeColor, @ColorRes int rippleColor) {
        Context context = view.getContext();
        Drawable drawable;
        if (AndroidVersions.atLeastMarshmallow()) {
            drawable = createStateRipple(context.getColor(normalColor), context.getColor(activeColor), context.getColor(rippleColor));
        }
        else {
            drawable = createStateRipple(context.getResources().getColor(normalColor), context.getResources().getColor(activeColor),
                    context.getResources().getColor(rippleColor));
        }
        setBackground(view, drawable);
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }
}
