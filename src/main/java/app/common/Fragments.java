/*
 * Creates fragments and dialog fragments by reflection and passes them one argument under a single
 * shared bundle key, which typed getters read back. Each newInstanceWith method builds the class
 * through its no-argument constructor, puts the value in a Bundle under KEY_ARGS and sets that
 * bundle as the arguments. The matching get Arg method reads the same key, so writer and reader
 * must agree on the type. showDialog also shows the dialog through a FragmentManager, and
 * dismissDialog finds it again by tag. Creation failures are printed, then the non-null checks
 * turn a null result into an exception.
 */
package app.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nFragments.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Fragments.kt\ncom/example/weather/forecast/live/widget/util/Fragments\n+ 2 RunnableExt.kt\ncom/example/weather/forecast/live/widget/util/ext/RunnableExtKt\n*L\n1#1,197:1\n65#2,8:198\n*S KotlinDebug\n*F\n+ 1 Fragments.kt\ncom/example/weather/forecast/live/widget/util/Fragments\n*L\n144#1:198,8\n*E\n"})
public final class Fragments {

    @NotNull
    public static final Fragments INSTANCE = new Fragments(0);

    // The only key used for arguments. A fragment whose bundle lacks it gets the Bundle defaults
    // from the getters.
    @NotNull
    public static final String KEY_ARGS = "K_ARGS";

    public Fragments() {
    }

    // Fills in null for every optional argument whose bit is set in the mask.
    public static DialogFragment showDialog$default(Fragments fragments, Class cls, FragmentManager fragmentManager, String tag, Parcelable extra, Bundle bundle, int mask, Object unused) {
        // Bit 4 clears the tag, bit 8 the extra and bit 16 the bundle. For example, mask 28 shows
        // the dialog with all three null. The class and the manager have no bits here and are
        // always passed through.
        if ((mask & 4) != 0) {
            tag = null;
        }
        if ((mask & 8) != 0) {
            extra = null;
        }
        return fragments.showDialog(cls, fragmentManager, tag, extra, (mask & 16) != 0 ? null : bundle);
    }

    public final void dismissDialog(@Nullable FragmentManager manager, @Nullable String tag) {
        // Does nothing when either argument is null. The cast sits inside the try, so a tag naming
        // a non-dialog fragment is printed rather than thrown.
        if (manager != null && tag != null) {
            try {
                DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
                if (dialog != null) {
                    // Allows dismissal even after the host's state has been saved, where a plain
                    // dismiss would throw.
                    dialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean getBooleanArg(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // Returns false both when there are no arguments and when the key is absent, the latter
        // being Bundle's default.
        return arguments != null ? arguments.getBoolean(KEY_ARGS) : false;
    }

    public final int getIntArg(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // No arguments gives -1, but a bundle without the key gives 0, Bundle's getInt default, so
        // the two cases differ.
        return arguments != null ? arguments.getInt(KEY_ARGS) : -1;
    }

    @Nullable
    public final <T extends Parcelable> ArrayList<T> getParcelableListArg(@NotNull Fragment fragment, @NotNull Class<T> tClass) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Bundle arguments = fragment.getArguments();
        // Without arguments this returns a new empty list; arguments without the key return null.
        // tClass is only null-checked and plays no part in the read.
        return arguments != null ? arguments.getParcelableArrayList(KEY_ARGS) : new ArrayList<>();
    }

    @Nullable
    public final <T extends Parcelable> T getParcelableArg(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // Unchecked cast: a stored parcelable of another type passes here and fails only where the
        // caller uses it as T.
        return arguments != null ? (T) arguments.getParcelable(KEY_ARGS) : null;
    }

    @Nullable
    public final String getStringArg(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // Null both when there are no arguments and when the key is absent.
        return arguments != null ? arguments.getString(KEY_ARGS) : null;
    }

    @Nullable
    public final ArrayList<String> getStringListArg(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // Same pattern as the parcelable list: an empty list without arguments, null when the key
        // is missing.
        return arguments != null ? arguments.getStringArrayList(KEY_ARGS) : new ArrayList<>();
    }

    @NotNull
    public final <T extends Fragment> T newInstance(@NotNull Class<T> tClass) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        try {
            // Class.newInstance needs an accessible no-argument constructor; otherwise the catch
            // below runs.
            return tClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // Always fails here: the result is declared non-null.
            Intrinsics.checkNotNull(null);
            return null;
        }
    }

    @NotNull
    public final <T extends Fragment> T newInstanceWithArgs(@NotNull Class<T> tClass, @NotNull Bundle args) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(args, "args");
        // If setArguments fails after creation, t is already set, so the fragment is returned
        // without arguments. Only a failed creation reaches the throwing check.
        T t = null;
        try {
            t = tClass.newInstance();
            Intrinsics.checkNotNull(t);
            ((Fragment) t).setArguments(args);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Throws when creation failed, so callers never receive null.
        Intrinsics.checkNotNull(t);
        return t;
    }

    // A full bundle, when given, replaces the arguments built from the single parcelable.
    @NotNull
    public final <T extends DialogFragment> T showDialog(@NotNull Class<T> tClass, @NotNull FragmentManager manager, @Nullable String tag, @Nullable Parcelable extra, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(manager, "manager");
        // If creation succeeds but show throws, the instance is still returned, unshown. Only a
        // failed creation ends in the null check throwing.
        T t = null;
        try {
            t = tClass.newInstance();
            if (extra != null) {
                Bundle bundle2 = new Bundle();
                // Stored under KEY_ARGS, so getParcelableArg reads it back inside the dialog.
                bundle2.putParcelable(KEY_ARGS, extra);
                t.setArguments(bundle2);
            }
            if (bundle != null) {
                t.setArguments(bundle);
            }
            // A null tag is allowed here, but a dialog shown without a tag can't be dismissed
            // through dismissDialog, which ignores null tags.
            t.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(t);
        return t;
    }

    @NotNull
    public final <T extends Fragment> T newInstanceWithBoolean(@NotNull Class<T> tClass, boolean extra) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        T t = null;
        try {
            t = tClass.newInstance();
            Bundle bundle = new Bundle();
            // Read back with getBooleanArg; a getter for another type gets the Bundle default
            // instead.
            bundle.putBoolean(KEY_ARGS, extra);
            Intrinsics.checkNotNull(t);
            ((Fragment) t).setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(t);
        return t;
    }

    @NotNull
    public final <T extends Fragment> T newInstanceWithString(@NotNull Class<T> tClass, @Nullable String extra) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        // A null string skips the bundle entirely. getStringArg later returns null because there
        // are no arguments, the same result as a stored null.
        if (extra == null) {
            return (T) newInstance(tClass);
        }
        T t = null;
        try {
            t = tClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_ARGS, extra);
            Intrinsics.checkNotNull(t);
            ((Fragment) t).setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(t);
        return t;
    }

    @NotNull
    public final <T extends Fragment> T newInstanceWithStringList(@NotNull Class<T> tClass, @Nullable ArrayList<String> extra) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        // A null list leaves no arguments, so getStringListArg later returns an empty list rather
        // than null.
        if (extra == null) {
            return (T) newInstance(tClass);
        }
        T t = null;
        try {
            t = tClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(KEY_ARGS, extra);
            Intrinsics.checkNotNull(t);
            ((Fragment) t).setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(t);
        return t;
    }

    @NotNull
    public final <T extends Fragment> T newInstanceWithInt(@NotNull Class<T> tClass, int extra) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        T t = null;
        try {
            t = tClass.newInstance();
            Bundle bundle = new Bundle();
            // getIntArg returns -1 when no arguments exist, so a stored -1 and a fragment without
            // arguments read the same.
            bundle.putInt(KEY_ARGS, extra);
            Intrinsics.checkNotNull(t);
            ((Fragment) t).setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(t);
        return t;
    }

    @NotNull
    public final <T extends Fragment> T newInstanceWithParcelableList(@NotNull Class<T> tClass, @NotNull List<? extends Parcelable> args) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        Intrinsics.checkNotNullParameter(args, "args");
        T t = null;
        try {
            t = tClass.newInstance();
            Bundle bundle = new Bundle();
            // Copied into a new ArrayList because the bundle takes an ArrayList. Later adds or
            // removals on the caller's list don't reach the bundle. An empty list is still stored,
            // unlike the null cases elsewhere.
            bundle.putParcelableArrayList(KEY_ARGS, new ArrayList<>((Collection) args));
            Intrinsics.checkNotNull(t);
            ((Fragment) t).setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(t);
        return t;
    }

    @NotNull
    public final <T extends Fragment> T newInstanceWithParcelable(@NotNull Class<T> tClass, @Nullable Parcelable extra) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        // A null extra falls back to plain newInstance, so getParcelableArg later yields null from
        // the missing arguments.
        if (extra == null) {
            return (T) newInstance(tClass);
        }
        T t = null;
        try {
            t = tClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_ARGS, extra);
            Intrinsics.checkNotNull(t);
            ((Fragment) t).setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(t);
        return t;
    }

    // Used by INSTANCE; it keeps no state.
    public Fragments(int i) {
    }
}
