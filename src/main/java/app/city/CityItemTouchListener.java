package app.city;

public interface CityItemTouchListener {
    /**
     * @param fromPosition the from position
     * @param toPosition   the to position
     */
    void onItemMoved(int fromPosition, int toPosition);

    /**
     * @param position the position
     */
    void onItemDismissed(int position);

    /**
     * Checked by CityItemTouchCallback to decide whether a long press starts a drag.
     */
    boolean isDragEnabled();

    void setEditing(boolean editing);
}
