/*
 * Declares a runtime-retained annotation that names widget size kinds as ints: none 0, small 1,
 * medium 2, large 3. The nested holder repeats these values as static fields, and DEFAULT refers
 * to its single INSTANCE.
 */
package app.widget.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetKind {
    int TYPE_NONE = 0;
    int TYPE_SMALL = 1;
    int TYPE_MEDIUM = 2;
    int TYPE_LARGE = 3;

    @NotNull
    WidgetKindHolder DEFAULT = WidgetKindHolder.INSTANCE;

    final class WidgetKindHolder {
        public static final WidgetKindHolder INSTANCE = new WidgetKindHolder(0);

        public static final int NONE = 0;
        public static final int SMALL = 1;
        public static final int MEDIUM = 2;
        public static final int LARGE = 3;

        public WidgetKindHolder() {}

        public WidgetKindHolder(int marker) {}
    }
}
