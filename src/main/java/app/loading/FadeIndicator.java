/*
 * Builds an indicator from five FadeAnimatorStep children, each given u(600 + i * 100), that is
 * 600, 700, 800, 900 and 1000, and lays them side by side across the bounds returned by a(bounds).
 * Each child's animator has one float track over four fractions with values 0.4, 1, 0.4 and 0.4.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class FadeIndicator extends n6.g_2 {
    @Override
    public n6.f_2[] P() {
        n6.f_2[] animators = new n6.f_2[5];
        for (int i = 0; i < 5; i++) {
            animators[i] = new FadeAnimatorStep();
            animators[i].u(600 + i * 100);
        }
        return animators;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        bounds = a(bounds);
        final int margin = bounds.width() / M();
        // Integer math runs left to right: width 100 gives 100 / 5 = 20, times 3 = 60, divided by
        // 5 = 12, so each child is 12 wide and spans the full height.
        final int widthInner = bounds.width() / 5 * 3 / 5;
        for (int i = 0; i < M(); i++) {
            n6.f_2 animator = L(i);
            // For a margin of 20, child i starts at left + 20 * i + 4, leaving a fifth of the
            // margin before each child.
            final int x = bounds.left + i * margin + margin / 5;
            animator.w(x, bounds.top,
                    x + widthInner, bounds.bottom
            );
        }
    }

    public class FadeAnimatorStep extends n6.c_2 {
        public FadeAnimatorStep() {
            F(0.4f);
        }

        @Override
        public ValueAnimator s() {
            // The value array below must stay the same length as this fraction array, one value
            // per fraction.
            float[] fractions = {0.0f, 0.2f, 0.4f, 1f};
            l6.d_2 holder = new l6.d_2(this);
            holder.f(
                    fractions,
                    n6.f_2.b0, new Float[]{0.4f, 1f, 0.4f, 0.4f}
            );
            holder.d = 1200L;
            holder = holder.d(fractions);
            return holder.b();
        }
    }
}
