/*
 * Holds the data for one list row: an image resource id, an int sortOrder and five display
 * strings. Each value can be read and written through getters and setters or directly through the
 * public fields. AirInfoAdapter reads imageRes and four of the strings, valueRange, level,
 * implications and statement, when it binds a row. Apart from the null checks, the class does no
 * validation and keeps no other state.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Mutable row model for AirInfoAdapter. Every String field passes through Intrinsics.checkNotNullParameter in the
 * constructor and setters.
 */
public final class AirData2 {
    /**
     * AirInfoAdapter passes this to ImageView.setImageResource, so it has to name a drawable
     * resource.
     */
    public int imageRes;
    public int sortOrder;
    @NotNull
    public String color;
    @NotNull
    public String valueRange;
    @NotNull
    public String level;
    @NotNull
    public String implications;
    @NotNull
    public String statement;

    public AirData2(int imageRes, int sortOrder, @NotNull String color,
                                @NotNull String valueRange, @NotNull String level,
                                @NotNull String implications, @NotNull String statement) {
        // All five checks run before any field is assigned, so a null string throws before the
        // object holds any values.
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(valueRange, "valueRange");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(implications, "implications");
        Intrinsics.checkNotNullParameter(statement, "statement");
        this.imageRes = imageRes;
        this.sortOrder = sortOrder;
        this.color = color;
        this.valueRange = valueRange;
        this.level = level;
        this.implications = implications;
        this.statement = statement;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    @NotNull
    public final String getImplications() {
        return this.implications;
    }

    @NotNull
    public final String getLevel() {
        return this.level;
    }

    @NotNull
    public final String getStatement() {
        return this.statement;
    }

    @NotNull
    public final String getValueRange() {
        return this.valueRange;
    }

    public final void setColor(@NotNull String color) {
        // The name reported on failure is the literal given here rather than color; when the check
        // throws, the field keeps its previous value.
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    /**
     * No range check is made, so any int is accepted, negative values included.
     */
    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public final void setImplications(@NotNull String implications) {
        Intrinsics.checkNotNullParameter(implications, "<set-?>");
        this.implications = implications;
    }

    public final void setLevel(@NotNull String level) {
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        this.level = level;
    }

    public final void setStatement(@NotNull String statement) {
        Intrinsics.checkNotNullParameter(statement, "<set-?>");
        this.statement = statement;
    }

    public final void setValueRange(@NotNull String valueRange) {
        Intrinsics.checkNotNullParameter(valueRange, "<set-?>");
        this.valueRange = valueRange;
    }
}
