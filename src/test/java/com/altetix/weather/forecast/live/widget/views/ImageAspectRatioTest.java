/*
 * Measures RatioImageView and CustomImageView with an exact width and an AT_MOST height of 40 px.
 * Each check expects the measured height to equal the width divided by the aspect ratio, so the
 * height limit is overridden. A ratio comes from setAspectRatio or from the aspectRatio attribute
 * in a built AttributeSet, and with neither the views are square. The last test measures, lays
 * out, changes the ratio and measures again, so a view must not keep its first height.
 */
package com.altetix.weather.forecast.live.widget.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.test.core.app.ApplicationProvider;

import com.altetix.weather.forecast.live.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * RatioImageView and CustomImageView (theme previews, pictures in lists): the height follows the
 * width through the aspect ratio, whatever height the parent offers.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageAspectRatioTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static int heightAtWidth(View view, int width) {
        // The 40 px limit is below every expected height, so a view that honoured it would fail
        // each check.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST));
        assertEquals(width, view.getMeasuredWidth());
        return view.getMeasuredHeight();
    }

    private AttributeSet ratio(String value) {
        // The ratio is passed as a string, as it would come from a layout file.
        return Robolectric.buildAttributeSet().addAttribute(R.attr.aspectRatio, value).build();
    }

    @Test
    public void ratioImageViewIsSquareUnlessARatioIsGiven() {
        assertEquals(300, heightAtWidth(new RatioImageView(context), 300));

        RatioImageView view = new RatioImageView(context);
        view.setAspectRatio(1.5f);
        // 300 / 1.5 = 200.
        assertEquals(200, heightAtWidth(view, 300));
    }

    @Test
    public void ratioImageViewReadsTheRatioFromItsLayout() {
        // 300 / 2.0 = 150.
        assertEquals(150, heightAtWidth(new RatioImageView(context, ratio("2.0")), 300));
    }

    @Test
    public void customImageViewTakesItsLayoutRatioAndIsSquareWithoutOne() {
        assertEquals(300, heightAtWidth(new CustomImageView(context), 300));
        // 300 / 3.0 = 100.
        assertEquals(100, heightAtWidth(new CustomImageView(context, ratio("3.0")), 300));

        CustomImageView view = new CustomImageView(context);
        view.setAspectRatio(1.91f);
        // 300 / 1.91 = 157.07, cut to a whole pixel.
        assertEquals(157, heightAtWidth(view, 300));
    }

    @Test
    public void aNewRatioOnAnImageAlreadyLaidOutChangesItsHeight() {
        CustomImageView custom = new CustomImageView(context);
        RatioImageView ratio = new RatioImageView(context);
        for (View view : new View[]{custom, ratio}) {
            assertEquals(300, heightAtWidth(view, 300));
            // Laying out at 300 by 300 fixes the old size before the ratio changes.
            view.layout(0, 0, 300, 300);
        }
        custom.setAspectRatio(2f);
        ratio.setAspectRatio(3f);
        // 300 / 2 = 150 and 300 / 3 = 100, down from the 300 measured before.
        assertEquals(150, heightAtWidth(custom, 300));
        assertEquals(100, heightAtWidth(ratio, 300));
    }
}
