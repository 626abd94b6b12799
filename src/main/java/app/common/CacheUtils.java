/*
 * Deletes the app's internal cache directory and, when external storage reports mounted, its
 * external cache directory. Both use a depth-first recursive delete, and any failure is printed
 * and swallowed.
 */
package app.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CacheUtils {

    /**
     * Shared instance built with the int constructor; the class holds no state.
     */
    @NotNull
    public static final CacheUtils INSTANCE = new CacheUtils(0);

    public CacheUtils() {
    }

    public final void clearAppCache(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            deleteRecursively(context.getCacheDir());
            // The external cache is touched only when the storage state equals the mounted string.
            if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
                deleteRecursively(context.getExternalCacheDir());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Deletes the children first; stops at the first one that can't be deleted.
    public final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            int length = children.length;
            for (int i = 0; i < length; i++) {
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
        }
        Intrinsics.checkNotNull(file);
        // Reached only after every child was deleted, so a directory is empty by then. The root
        // passed in is removed as well, so clearAppCache deletes the cache directories themselves,
        // not just their contents.
        return file.delete();
    }

    public CacheUtils(int i) {
    }
}
