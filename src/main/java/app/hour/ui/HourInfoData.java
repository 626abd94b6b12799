/*
 * Immutable value for one detail row: an icon resource id, a title, a value and an optional unit,
 * read by HourAdapter. Equality and hashing cover all four fields, and copy or copyDefault build
 * changed instances instead of mutating one.
 */
package app.hour.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class HourInfoData {
    public final int drawableId;
    @NotNull
    public final String title;
    @NotNull
    public final String value;
    @Nullable
    public final String unit;

    /**
     * Title and value must be non-null and throw at once if null; unit may be null.
     */
    public HourInfoData(int drawableId, @NotNull String title, @NotNull String value, @Nullable String unit) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.drawableId = drawableId;
        this.title = title;
        this.value = value;
        this.unit = unit;
    }

    public final int getDrawableId() {
        return this.drawableId;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @Nullable
    public final String getUnit() {
        return this.unit;
    }

    @NotNull
    public final HourInfoData copy(int drawableId, @NotNull String title, @NotNull String value, @Nullable String unit) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        return new HourInfoData(drawableId, title, value, unit);
    }

    /**
     * Each mask bit keeps the existing field instead of the argument: 1 drawableId, 2 title, 4
     * value, 8 unit; markerObject is not read. For example, mask 5 keeps drawableId and value and
     * takes the given title and unit.
     */
    public static HourInfoData copyDefault(HourInfoData info, int drawableId, String title, String value, String unit, int mask, Object markerObject) {
        return info.copy((mask & 1) != 0 ? info.drawableId : drawableId, (mask & 2) != 0 ? info.title : title, (mask & 4) != 0 ? info.value : value, (mask & 8) != 0 ? info.unit : unit);
    }

    /**
     * Returns the same field as getDrawableId; the Text getters below likewise mirror getTitle,
     * getValue and getUnit.
     */
    public final int getIconRes() {
        return this.drawableId;
    }

    @NotNull
    public final String getTitleText() {
        return this.title;
    }

    @NotNull
    public final String getValueText() {
        return this.value;
    }

    @Nullable
    public final String getUnitText() {
        return this.unit;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, a null unit adding 0. With drawableId 1, title "a"
        // (hash 97), value "b" (98) and a null unit: 31, then (97+31)*31 = 3968, then (98+3968)*31
        // = 126046.
        int result = this.drawableId * 31;
        result = (this.title.hashCode() + result) * 31;
        result = (this.value.hashCode() + result) * 31;
        result = result + (this.unit == null ? 0 : this.unit.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HourInfoData)) {
            return false;
        } else {
            HourInfoData that = (HourInfoData)other;
            // Compares the int first, then the strings; a null unit equals only another null unit.
            if (this.drawableId != that.drawableId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.unit, that.unit);
            }
        }
    }

    @NotNull
    @Override
    public String toString() {
        return new StringBuilder("HourInfoData(drawableId=").append(this.drawableId).append(", title=").append(this.title)
                .append(", value=").append(this.value).append(", unit=").append(this.unit).append(')').toString();
    }

    // Kotlin default-argument constructor: bit 8 of the mask leaves the unit null
    public HourInfoData(int drawableId, String title, String value, String unit, int mask, DefaultConstructorMarker marker) {
        this(drawableId, title, value, (mask & 8) != 0 ? null : unit);
    }
}
