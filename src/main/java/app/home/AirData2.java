package app.home;

import tc.l0_2;

import wf.l_2;

/**
 * Mutable row model for AirInfoAdapter. Every String field passes through l0_2.p in the
 * constructor and setters.
 */
public final class AirData2 {
    /**
     * Goes straight to setImageResource, so it must be a drawable resource id.
     */
    public int imageRes;
    /**
     * AirInfoAdapter never reads this. Sort the list by it before building the adapter if order
     * matters.
     */
    public int sortOrder;
    @l_2
    public String color;
    /**
     * The adapter shows valueRange in airText, level in levelText, implications in desText and
     * statement in infoText.
     */
    @l_2
    public String valueRange;
    @l_2
    public String level;
    @l_2
    public String implications;
    @l_2
    public String statement;

    public AirData2(int imageRes, int sortOrder, @l_2 String color,
                                @l_2 String valueRange, @l_2 String level,
                                @l_2 String implications, @l_2 String statement) {
        l0_2.p(color, "color");
        l0_2.p(valueRange, "valueRange");
        l0_2.p(level, "level");
        l0_2.p(implications, "implications");
        l0_2.p(statement, "statement");
        this.imageRes = imageRes;
        this.sortOrder = sortOrder;
        this.color = color;
        this.valueRange = valueRange;
        this.level = level;
        this.implications = implications;
        this.statement = statement;
    }

    @l_2
    public final String getColor() {
        return this.color;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    @l_2
    public final String getImplications() {
        return this.implications;
    }

    @l_2
    public final String getLevel() {
        return this.level;
    }

    @l_2
    public final String getStatement() {
        return this.statement;
    }

    @l_2
    public final String getValueRange() {
        return this.valueRange;
    }

    public final void setColor(@l_2 String color) {
        l0_2.p(color, "<set-?>");
        this.color = color;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public final void setImplications(@l_2 String implications) {
        l0_2.p(implications, "<set-?>");
        this.implications = implications;
    }

    public final void setLevel(@l_2 String level) {
        l0_2.p(level, "<set-?>");
        this.level = level;
    }

    public final void setStatement(@l_2 String statement) {
        l0_2.p(statement, "<set-?>");
        this.statement = statement;
    }

    public final void setValueRange(@l_2 String valueRange) {
        l0_2.p(valueRange, "<set-?>");
        this.valueRange = valueRange;
    }
}
