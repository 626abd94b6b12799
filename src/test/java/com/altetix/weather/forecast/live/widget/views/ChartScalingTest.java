/*
 * Checks how TempMaxChartView turns temperatures into points. pointsOf lays the chart out at 600
 * by 300, draws it into a bitmap and then reads the private points list through reflection, so the
 * list is inspected after a draw. One test checks that a higher value gets a smaller y and that
 * the x steps are equal. The other checks that a flat series lands at y 150, half the 300 px
 * height.
 */
package com.altetix.weather.forecast.live.widget.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The daily temperature chart: values to points, highest at the top, evenly across the width. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartScalingTest {

    @SuppressWarnings("unchecked")
    private static List<Point> pointsOf(TempMaxChartView chart, List<Integer> temps) throws Exception {
        chart.setData(temps);
        chart.layout(0, 0, 600, 300);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
        // Reflection ties this helper to the field name points; renaming the field makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = TempMaxChartView.class.getDeclaredField("points");
        field.setAccessible(true);
        return (List<Point>) field.get(chart);
    }

    @Test
    public void highestValueIsDrawnHighestAndPointsAreEvenlySpaced() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        List<Point> points = pointsOf(new TempMaxChartView(context, null), Arrays.asList(20, 30, 25, 10));

        assertEquals(4, points.size());
        // Index 1 holds 30, the largest of 20, 30, 25 and 10, so its y must be the smallest.
        int highest = points.get(1).y;
        for (Point p : points) {
            assertTrue(p.y >= highest);
        }
        // On screen y grows downward, so 10 sits below 20 and 20 sits below 25.
        assertTrue(points.get(3).y > points.get(0).y);
        assertTrue(points.get(0).y > points.get(2).y);
        int step = points.get(1).x - points.get(0).x;
        assertTrue(step > 0);
        // The first and last gaps in x must match.
        assertEquals(step, points.get(3).x - points.get(2).x);
    }

    @Test
    public void equalValuesSitOnTheMiddleLine() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        for (Point p : pointsOf(new TempMaxChartView(context, null), Arrays.asList(18, 18, 18))) {
            // 150 is half of the 300 px height set in pointsOf.
            assertEquals(150, p.y);
        }
    }
}
