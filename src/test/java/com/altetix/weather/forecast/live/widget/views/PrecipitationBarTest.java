package com.altetix.weather.forecast.live.widget.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.altetix.weather.forecast.live.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * RectShaderLineView, the precipitation bar of the hourly and daily lists: it fills from the bottom
 * to progressValue percent of its height, coloured by precipitation type, and shows a faint stub
 * at zero.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrecipitationBarTest {

    private static final int WIDTH = 20;
    private static final int HEIGHT = 200;

    private final Context context = ApplicationProvider.getApplicationContext();

    private Bitmap draw(String type, float progress) {
        RectShaderLineView bar = new RectShaderLineView(context);
        bar.setType(type);
        bar.layout(0, 0, WIDTH, HEIGHT);
        bar.setProgressValue(progress);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Index of the first row from the top with paint in it, or HEIGHT when none has. */
    private static int topOfBar(Bitmap bitmap) {
        for (int y = 0; y < HEIGHT; y++) {
            if (Color.alpha(bitmap.getPixel(WIDTH / 2, y)) != 0) {
                return y;
            }
        }
        return HEIGHT;
    }

    private int colour(int id) {
        return ContextCompat.getColor(context, id);
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void barRisesToItsPercentageOfTheHeight() {
        // 40 % of 200 px: the top edge sits at 120.
        assertEquals(120, topOfBar(draw("rain", 40f)));
        assertEquals(0, topOfBar(draw("rain", 100f)));
        assertEquals(190, topOfBar(draw("snow", 5f)));
    }

    @Test
    public void zeroShowsAFaintStubOverTheBottomTenth() {
        Bitmap bitmap = draw("rain", 0f);
        assertEquals(180, topOfBar(bitmap));
        assertEquals(colour(R.color.transparent_30p), bitmap.getPixel(WIDTH / 2, 190));
    }

    /** A bar already drawn, as in a reused row of the minute list, is drawn again when its value or type changes. */
    @Test
    public void aDrawnBarIsRedrawnWhenItsValueOrTypeChanges() {
        RectShaderLineView bar = new RectShaderLineView(context);
        bar.layout(0, 0, WIDTH, HEIGHT);
        Canvas canvas = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        bar.setProgressValue(40f);
        assertTrue(bar.isDirty());
        bar.draw(canvas);
        bar.setType("snow");
        assertTrue(bar.isDirty());
    }

    @Test
    public void colourFollowsThePrecipitationType() {
        int bottom = HEIGHT - 1;
        int rain = draw("rain", 100f).getPixel(WIDTH / 2, bottom);
        int snow = draw("snow", 100f).getPixel(WIDTH / 2, bottom);
        int ice = draw("ice", 100f).getPixel(WIDTH / 2, bottom);
        int other = draw("hail", 100f).getPixel(WIDTH / 2, bottom);
        int none = draw(null, 100f).getPixel(WIDTH / 2, bottom);

        // The gradient starts at each type's first colour at the bottom edge.
        assertTrue(distance(rain, colour(R.color.color_rain_m1)) < 12);
        assertTrue(distance(snow, colour(R.color.color_snow_m1)) < 12);
        assertTrue(distance(ice, colour(R.color.color_ice_m1)) < 12);
        // Any other type, and none, use the mixed colours.
        assertTrue(distance(other, colour(R.color.color_mix_m1)) < 12);
        assertEquals(other, none);
        // Towards the top it darkens to the type's last colour.
        int rainTop = draw("rain", 100f).getPixel(WIDTH / 2, 0);
        assertTrue(distance(rainTop, colour(R.color.color_rain_m4)) < 12);
    }
}
