/*
 * Provides static helpers for a RecyclerView's layout. Each one wraps the view in a new
 * RecyclerLayoutHelper and delegates a single call. Two more helpers turn an object or a scroll
 * state into a short name for logs. No helper keeps state between calls.
 */
package recycler.support;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import recycler.layout.RecyclerLayoutHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutManagerHelper {
    /**
     * Wraps the view anew on every call, so asking for several positions creates one wrapper each.
     */
    public static int firstCompletelyVisiblePosition(RecyclerView recyclerView) {
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper(recyclerView);
        return layoutHelper.findFirstCompletelyVisibleItemPosition();
    }

    public static int firstVisiblePosition(RecyclerView recyclerView) {
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper(recyclerView);
        return layoutHelper.findFirstVisibleItemPosition();
    }

    public static int lastCompletelyVisiblePosition(RecyclerView recyclerView) {
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper(recyclerView);
        return layoutHelper.findLastCompletelyVisibleItemPosition();
    }

    public static int lastVisiblePosition(RecyclerView recyclerView) {
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper(recyclerView);
        return layoutHelper.findLastVisibleItemPosition();
    }

    @NonNull
    public static String typeName(@Nullable Object object) {
        // Returns "null" for a null object. For an anonymous class getSimpleName returns an empty
        // string.
        return object != null ? object.getClass().getSimpleName() : "null";
    }

    @NonNull
    @SuppressLint("SwitchIntDef")
    public static String scrollStateName(int state) {
        // SETTLING maps to "MULTI" and DRAGGING to "SINGLE". SCROLL_STATE_IDLE and any unknown
        // value fall through to "IDLE".
        switch (state) {
            case RecyclerView.SCROLL_STATE_SETTLING: return "MULTI";
            case RecyclerView.SCROLL_STATE_DRAGGING: return "SINGLE";
            default: return "IDLE";
        }
    }

    public static int orientation(RecyclerView recyclerView) {
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper(recyclerView);
        return layoutHelper.getOrientation();
    }

    public static int getLayoutOffset(RecyclerView recyclerView) {
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper(recyclerView);
        return layoutHelper.getLayoutOffset();
    }
}
