/*
 * Holds one widget option as an immutable value: id, preview resource, widget class, configuration
 * activity class and style resource. Beans are made by the constructor or by copy, and both reject
 * null classes. equals and hashCode compare all five fields, so beans with equal values behave as
 * the same key in maps and sets.
 */
package app.widget.ui;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetBean {
    public final int id;
    public final int preview;
    @NotNull
    public final Class<?> clazz;
    @NotNull
    public final Class<?> configClazz;
    public final int styleName;

    public WidgetBean(int id, int preview, @NotNull Class<?> clazz, @NotNull Class<?> configClazz, int styleName) {
        // Both checks throw before any field is set, so a bean never holds a null class.
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(configClazz, "configclazz");
        this.id = id;
        this.preview = preview;
        this.clazz = clazz;
        this.configClazz = configClazz;
        this.styleName = styleName;
    }

    // Each set bit in mask replaces the matching argument with this bean's value.
    public static WidgetBean copyDefault(WidgetBean widgetBean, int id, int preview, Class<?> clazz, Class<?> configClazz, int styleName, int mask, Object marker) {
        // For example, mask 0x5 (bits 0x1 and 0x4) takes id and clazz from widgetBean and keeps
        // the passed preview, configClazz and styleName. Mask 0 builds the result from the
        // arguments alone.
        if ((mask & 0x1) != 0) {
            id = widgetBean.id;
        }

        if ((mask & 0x2) != 0) {
            preview = widgetBean.preview;
        }

        if ((mask & 0x4) != 0) {
            clazz = widgetBean.clazz;
        }
        if ((mask & 0x8) != 0) {
            configClazz = widgetBean.configClazz;
        }
        if ((mask & 0x10) != 0) {
            styleName = widgetBean.styleName;
        }
        // Goes through copy, so a null class argument whose bit is clear still throws there.
        return widgetBean.copy(id, preview, clazz, configClazz, styleName);
    }

    public final int getId() {
        return this.id;
    }

    public final int getPreview() {
        return this.preview;
    }

    @NotNull
    public final Class<?> getClazz() {
        return this.clazz;
    }

    @NotNull
    public final Class<?> getConfigClazz() {
        return this.configClazz;
    }

    public final int getStyleName() {
        return this.styleName;
    }

    @NotNull
    public final WidgetBean copy(int id, int preview, @NotNull Class<?> clazz, @NotNull Class<?> configClazz, int styleName) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(configClazz, "configclazz");
        return new WidgetBean(id, preview, clazz, configClazz, styleName);
    }

    /**
     * Returns the same field as getClazz. The getConfigWidgetClass, getWidgetId, getPreviewImage
     * and getStyleId accessors below likewise return the fields behind getConfigClazz, getId,
     * getPreview and getStyleName.
     */
    @NotNull
    public final Class<?> getWidgetClass() {
        return this.clazz;
    }

    @NotNull
    public final Class<?> getConfigWidgetClass() {
        return this.configClazz;
    }

    public final int getWidgetId() {
        return this.id;
    }

    public final int getPreviewImage() {
        return this.preview;
    }

    public final int getStyleId() {
        return this.styleName;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof WidgetBean))
            return false;
        WidgetBean widgetBean = (WidgetBean)other;
        // Fields are compared in constructor order. Classes are compared with equals, which for
        // Class objects means the same class.
        if (this.id != widgetBean.id)
            return false;
        if (this.preview != widgetBean.preview)
            return false;
        if (!Intrinsics.areEqual(this.clazz, widgetBean.clazz))
            return false;
        if (!Intrinsics.areEqual(this.configClazz, widgetBean.configClazz))
            return false;
        return (this.styleName == widgetBean.styleName);
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals with multiplier 31, wrapping on int
        // overflow. For example, id 1 and preview 2 give 1*31+2 = 33 before the class hashes are
        // folded in.
        return ((((this.id * 31 + this.preview) * 31 + this.clazz.hashCode()) * 31 + this.configClazz.hashCode()) * 31 + this.styleName);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("WidgetBean(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", preview=");
        stringBuilder.append(this.preview);
        stringBuilder.append(", clazz=");
        stringBuilder.append(this.clazz);
        stringBuilder.append(", configclazz=");
        stringBuilder.append(this.configClazz);
        stringBuilder.append(", stylename=");
        stringBuilder.append(this.styleName);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
