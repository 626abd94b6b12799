package app.city;

import org.jetbrains.annotations.NotNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Item touch callback.
 */
public final class CityItemTouchCallback extends ItemTouchHelper.Callback {

    @NotNull
    public final CityItemTouchListener mAdapter;

    /**
     * Instantiates a new Item touch callback.
     *
     * @param mAdapter the m adapter
     */
    public CityItemTouchCallback(@NotNull CityItemTouchListener mAdapter) {
        this.mAdapter = mAdapter;
    }


    /**
     * @param recyclerView The RecyclerView to which ItemTouchHelper is
     *                     attached to.
     * @param viewHolder   The ViewHolder which is being dragged by the user.
     * @param target       The ViewHolder over which the currently active item
     *                     is being dragged.
     */
    @Override
    public boolean onMove(
        @NotNull RecyclerView recyclerView,
        @NotNull RecyclerView.ViewHolder viewHolder,
        @NotNull RecyclerView.ViewHolder target) {
        // Adapter positions are passed through without checks. Returning true tells
        // ItemTouchHelper the move was accepted, so the drag continues from the new slot.
        mAdapter.onItemMoved(
            viewHolder.getAdapterPosition(),
            target.getAdapterPosition());
        return true;
    }


    /**
     * @param viewHolder The ViewHolder which is being swiped by the user.
     * @param direction  The direction to which the ViewHolder is swiped.
     */
    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Not reached while swipe flags are zero and isItemViewSwipeEnabled returns false.
        mAdapter.onItemDismissed(viewHolder.getAdapterPosition());
    }

    /**
     * @param recyclerView The view to which ItemTouchHelper is attached to.
     * @param viewHolder   The ViewHolder for which the movement information
     *                     is necessary.
     */
    @Override
    public int getMovementFlags(@NotNull final RecyclerView recyclerView,
                                @NotNull final RecyclerView.ViewHolder viewHolder) {
        // Only vertical drag is allowed. Swipe flags are zero, so rows can be reordered but never
        // swiped away.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag follows the listener, so the listener alone decides when reordering is
        // allowed.
        return mAdapter.isDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
