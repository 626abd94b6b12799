/*
 * Immutable value holding a slot id and an item id for a click, with value equality over both
 * strings. copy builds a new instance, and copy$default fills omitted fields from the source
 * object according to a bit mask. Two pairs of getters return the same two fields under different
 * names.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeClickEvent {

    @NotNull
    public final String slotId;

    @NotNull
    public final String id;

    /**
     * Both strings must be non-null; a null throws before any field is set.
     */
    public NativeClickEvent(@NotNull String slotId, @NotNull String id) {
        Intrinsics.checkNotNullParameter(slotId, "slotId");
        Intrinsics.checkNotNullParameter(id, "id");
        this.slotId = slotId;
        this.id = id;
    }

    public static NativeClickEvent copy$default(NativeClickEvent nativeClickEvent, String slotId, String id, int mask, Object unused) {
        // Bit 1 keeps the old slotId and bit 2 the old id. For example, mask 2 with a new slotId
        // keeps the id and replaces only the slot.
        if ((mask & 1) != 0) {
            slotId = nativeClickEvent.slotId;
        }
        if ((mask & 2) != 0) {
            id = nativeClickEvent.id;
        }
        return nativeClickEvent.copy(slotId, id);
    }

    @NotNull
    public final String getSlotId() {
        return this.slotId;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final NativeClickEvent copy(@NotNull String slotId, @NotNull String id) {
        Intrinsics.checkNotNullParameter(slotId, "slotId");
        Intrinsics.checkNotNullParameter(id, "id");
        return new NativeClickEvent(slotId, id);
    }

    @NotNull
    public final String getId$app_googleRelease() {
        return this.id;
    }

    @Override
    public boolean equals(@Nullable Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof NativeClickEvent)) {
            return false;
        }
        NativeClickEvent nativeClickEvent = (NativeClickEvent) that;
        // Compares the fields one by one, so events are equal only when both strings match in the
        // same positions. Equal events also produce equal hashCode values below.
        return Intrinsics.areEqual(this.slotId, nativeClickEvent.slotId) && Intrinsics.areEqual(this.id, nativeClickEvent.id);
    }

    @NotNull
    public final String getSlotId$app_googleRelease() {
        return this.slotId;
    }

    @Override
    public int hashCode() {
        // Computes slotId's hash times 31 plus id's hash. For example, hashes 1 and 2 give 33,
        // while the swapped pair gives 63.
        return this.id.hashCode() + (this.slotId.hashCode() * 31);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("NativeClickEvent(slotId=");
        builder.append(this.slotId);
        builder.append(", id=");
        // Produces text such as NativeClickEvent(slotId=a, id=b).
        return builder.append(this.id).append(')').toString();
    }
}
