/*
 * DiffUtil item callback that reports every old item as different from every new one. DiffUtil
 * therefore never matches items across an update, and each list change is dispatched as removal of
 * all old rows and insertion of all new ones.
 */
package app.common;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 列表项差异回调
 * 用于 RecyclerView 的差异比较，两项比较始终返回 false
 */
public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    /** Callers pass 0; the value is not used. */
    public ItemDiffCallback(int unused) {
    }

    @Override
    public boolean areContentsTheSame(@NotNull T oldItem, @NotNull T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "p0");
        Intrinsics.checkNotNullParameter(newItem, "p1");

        return false;
    }

    @Override
    public boolean areItemsTheSame(@NotNull T oldItem, @NotNull T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "p0");
        Intrinsics.checkNotNullParameter(newItem, "p1");

        return false;
    }
}
