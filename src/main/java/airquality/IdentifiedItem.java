/*
 * Base for flexible-adapter items identified by a string id. equals and hashCode use only itemId,
 * so two items with the same id count as equal whatever their titles. title is a nullable display
 * field that can be changed at any time without affecting identity.
 */
package airquality;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eu.davidea.viewholders.ExpandableViewHolder;

public abstract class IdentifiedItem<VH extends ExpandableViewHolder> extends AbstractFlexibleItem<VH> {

    @NotNull
    public String itemId;
    @Nullable
    public String title;

    public IdentifiedItem(@NotNull String id) {
        this.itemId = id;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The concrete classes are not compared, so two different subclasses with the same id are
        // equal.
        if (other instanceof IdentifiedItem) {
            IdentifiedItem that = other instanceof IdentifiedItem ? (IdentifiedItem) other : null;
            return Intrinsics.areEqual(this.itemId, that != null ? that.itemId : null);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only itemId. Changing itemId while the item sits
        // in a hash set or map breaks lookups for it.
        return this.itemId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "id=" + itemId + ", title=" + title;
    }

    @NotNull
    public final String getItemId() {
        return itemId;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setItemId(@NotNull String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "<set-?>");
        this.itemId = itemId;
    }
}
