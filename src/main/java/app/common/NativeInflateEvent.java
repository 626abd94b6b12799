/*
 * Immutable value for an inflation in a slot, carrying the slot id, the ad id and a flag for
 * whether it is the first. Equality, hash and text all cover the three fields. copy and
 * copy$default rebuild the event with chosen fields replaced, and the component methods expose the
 * fields in declaration order.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeInflateEvent {

    @NotNull
    public final String slotId;

    @NotNull
    public final String adId;

    /**
     * Part of equality: two events for the same slot and ad differ when only this flag differs.
     */
    public final boolean isFirst;

    public NativeInflateEvent(@NotNull String slotId, @NotNull String adId, boolean isFirst) {
        Intrinsics.checkNotNullParameter(slotId, "slotId");
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.slotId = slotId;
        this.adId = adId;
        this.isFirst = isFirst;
    }

    public static NativeInflateEvent copy$default(NativeInflateEvent nativeInflateEvent, String slotId, String adId, boolean isFirst, int mask, Object unused) {
        // Bits 1, 2 and 4 keep slotId, adId and isFirst from the source. For example, mask 3 takes
        // both strings from the source and uses only the new isFirst.
        if ((mask & 1) != 0) {
            slotId = nativeInflateEvent.slotId;
        }
        if ((mask & 2) != 0) {
            adId = nativeInflateEvent.adId;
        }
        if ((mask & 4) != 0) {
            isFirst = nativeInflateEvent.isFirst;
        }
        return nativeInflateEvent.copy(slotId, adId, isFirst);
    }

    @NotNull
    public final String component1$app_googleRelease() {
        return this.slotId;
    }

    @NotNull
    public final String component2$app_googleRelease() {
        return this.adId;
    }

    /**
     * Returns the third field in constructor order; the first and second components return slotId
     * and adId.
     */
    public final boolean component3() {
        return this.isFirst;
    }

    @NotNull
    public final NativeInflateEvent copy(@NotNull String slotId, @NotNull String adId, boolean isFirst) {
        Intrinsics.checkNotNullParameter(slotId, "slotId");
        Intrinsics.checkNotNullParameter(adId, "adId");
        return new NativeInflateEvent(slotId, adId, isFirst);
    }

    @Override
    public boolean equals(@Nullable Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof NativeInflateEvent)) {
            return false;
        }
        NativeInflateEvent nativeInflateEvent = (NativeInflateEvent) that;
        // All three fields must match; the strings are compared with null-tolerant equality and
        // the flag directly.
        return Intrinsics.areEqual(this.slotId, nativeInflateEvent.slotId) && Intrinsics.areEqual(this.adId, nativeInflateEvent.adId) && this.isFirst == nativeInflateEvent.isFirst;
    }

    @NotNull
    public final String getAdId() {
        return this.adId;
    }

    @NotNull
    public final String getSlotId() {
        return this.slotId;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    @Override
    public int hashCode() {
        // Computes (slotId hash times 31 plus adId hash) times 31 plus the flag's hash. For
        // example, hashes 1 and 2 with true (hash 1231) give 33 times 31 plus 1231, which is 2254.
        return Boolean.hashCode(this.isFirst) + (this.slotId.hashCode() * 31 + this.adId.hashCode()) * 31;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("NativeInflateEvent(slotId=");
        builder.append(this.slotId);
        builder.append(", adId=");
        builder.append(this.adId);
        builder.append(", isFirst=");
        builder.append(this.isFirst);
        builder.append(')');
        // Produces text such as NativeInflateEvent(slotId=a, adId=b, isFirst=true).
        return builder.toString();
    }
}
