/*
 * Declares a runtime-retained annotation whose int constants name three alignments: left 0, center
 * 1, right 2. The nested holder repeats the same values as static fields, and DEFAULT refers to
 * its shared INSTANCE.
 */
package app.widget.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetAlignment {
    int ALIGN_CENTER = 1;
    int ALIGN_LEFT = 0;
    int ALIGN_RIGHT = 2;

    @NotNull
    WidgetAlignmentHolder DEFAULT = WidgetAlignmentHolder.INSTANCE;

    final class WidgetAlignmentHolder {
        public static final WidgetAlignmentHolder INSTANCE = new WidgetAlignmentHolder(0);
        public static final int CENTER = 1;
        public static final int LEFT = 0;
        public static final int RIGHT = 2;

        public WidgetAlignmentHolder() {}

        public WidgetAlignmentHolder(int marker) {}
    }
}
