/*
 * Tracks whether an object has been released; after release, checkReleased throws
 * IllegalStateException. create picks the variant, and because DEBUG is false it returns
 * FlagReleaseGuard. ThrowingReleaseGuard also records a RuntimeException at release time and
 * attaches it as the cause, so the error shows where the release happened.
 */
package release;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {
    public static final boolean DEBUG = false;

    public ReleaseGuard() {

    }

    @NonNull
    public static ReleaseGuard create() {
        return DEBUG ? new ThrowingReleaseGuard() : new FlagReleaseGuard();
    }

    public abstract void setReleased(boolean released);

    public abstract void checkReleased();

    public static class ThrowingReleaseGuard extends ReleaseGuard {


        /**
         * The guard fields are volatile, so a release on one thread is seen by checks on another.
         */
        public volatile RuntimeException cause;

        @Override
        public void setReleased(boolean released) {
            cause = released ? new RuntimeException("Released") : null;
        }

        @Override
        public void checkReleased() {
            if (cause != null) {
                throw new IllegalStateException("Already released", cause);
            }
        }
    }

    public static class FlagReleaseGuard extends ReleaseGuard {
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
