/*
 * Draws views into ARGB bitmaps and counts a pixel with nonzero alpha as painted. For
 * DashLineImageLineView, single pixels are probed. At 100 by 10 the line must run along the top
 * row in dashes, and at 10 by 100 down the left column, with the other probes blank. For
 * CustomLineTextView, only the underline flag on its paint is checked.
 */
package com.altetix.weather.forecast.live.widget.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dashed separator (DashLineImageLineView) runs along the view's longer side; link texts
 * (CustomLineTextView, e.g. a card's "More") are underlined.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineViewsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static Bitmap draw(View view, int width, int height) {
        // Layout sets the size the view draws into, and the bitmap matches it, so every pixel read
        // is in range.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean painted(Bitmap bitmap, int x, int y) {
        // Only alpha is tested, so the line colour can change without breaking these checks.
        return Color.alpha(bitmap.getPixel(x, y)) != 0;
    }

    @Test
    public void wideDashLineRunsAlongTheTopEdgeInDashes() {
        Bitmap bitmap = draw(new DashLineImageLineView(context), 100, 10);
        // Dashes of 8 px with gaps of 9 px, starting at the left end.
        assertTrue(painted(bitmap, 3, 0));
        // Dashes span x 0 to 7 and 17 to 24, so x 3 and x 20 are painted and x 12 falls in the
        // gap.
        assertTrue(painted(bitmap, 20, 0));
        assertFalse(painted(bitmap, 12, 0));
        // Nothing below the top edge, nothing down the left side.
        assertFalse(painted(bitmap, 3, 5));
        // (0, 8) lies on the left edge below the top, so a line drawn down the left side would
        // show here.
        assertFalse(painted(bitmap, 0, 8));
    }

    @Test
    public void tallDashLineRunsDownTheLeftEdge() {
        Bitmap bitmap = draw(new DashLineImageLineView(context), 10, 100);
        assertTrue(painted(bitmap, 0, 3));
        // The same pattern turned: y 3 is inside the first dash and y 12 in the gap.
        assertFalse(painted(bitmap, 0, 12));
        assertFalse(painted(bitmap, 5, 3));
        // (8, 0) lies on the top edge away from the left, so a line drawn across the top would
        // show here.
        assertFalse(painted(bitmap, 8, 0));
    }

    @Test
    public void lineTextIsUnderlined() {
        CustomLineTextView text = new CustomLineTextView(context);
        // Masking with UNDERLINE_TEXT_FLAG isolates that bit from the other paint flags.
        assertNotEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }
}
