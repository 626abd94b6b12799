/*
 * Builds an indicator from two ScaleAnimatorStep children, created with steps 0 and 3, and places
 * every child in the same top-left quarter of the bounds returned by a(bounds). Each child's
 * animator is built from six shared keyframe fractions with four value tracks, then its step is
 * passed to p before b produces the ValueAnimator.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class CircleScaleIndicator extends n6.g_2 {
    @Override
    public n6.f_2[] P() {
        return new n6.f_2[]{
                new ScaleAnimatorStep(0),
                new ScaleAnimatorStep(3)
        };
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        bounds = a(bounds);
        super.onBoundsChange(bounds);
        // With adjusted bounds of 0,0,200,120, every child gets 0,0,50,30, so all children share
        // one origin and a quarter-size box.
        for (int i = 0; i < M(); i++) {
            n6.f_2 animator = L(i);
            int x = bounds.left;
            int y = bounds.top;
            animator.w(x, y, x + bounds.width() / 4, y + bounds.height() / 4);
        }
    }

    // The created children need no further setup.
    @Override
    public void O(n6.f_2... animators) {
    }

    public class ScaleAnimatorStep extends n6.c_2 {
        public int step;

        public ScaleAnimatorStep(int step) {
            this.step = step;
        }

        @Override
        public ValueAnimator s() {
            // Each value array below pairs index by index with these six fractions, so every array
            // must keep six entries.
            float[] fractions = {0f, 0.25f, 0.5f, 0.51f, 0.75f, 1f};
            l6.d_2 holder = new l6.d_2(this);
            holder.g(fractions, n6.f_2.U, new Integer[]{0, -90, -179, -180, -270, -360});
            holder.f(fractions, n6.f_2.Y, new Float[]{0f, 0.75f, 0.75f, 0.75f, 0f, 0f});
            holder.f(fractions, n6.f_2.Z, new Float[]{0f, 0f, 0.75f, 0.75f, 0.75f, 0f});
            holder.f(fractions, n6.f_2.c0, new Float[]{1f, 0.5f, 1f, 1f, 0.5f, 1f});
            holder.d = 1800L;
            holder = holder.d(fractions);
            holder.p(step);
            return holder.b();
        }
    }
}
