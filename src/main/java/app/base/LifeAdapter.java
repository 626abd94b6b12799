/*
 * Base RecyclerView adapter that drives LifeHolder lifecycles from the recycler's own callbacks:
 * create right after createHolder, start and usually resume when a holder's view is attached, stop
 * when it is detached, and destroy when the adapter leaves the recycler or the recycler view
 * leaves the window. dispatchEnabled decides whether attaching also resumes, and the two bulk
 * methods resume or pause the holders the recycler currently has for positions 0 to getItemCount()
 * - 1.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nLifeAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LifeAdapter.kt\ncom/altetix/weather/forecast/live/widget/base/LifeAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,98:1\n1#2:99\n*E\n")
public abstract class LifeAdapter<VH extends LifeHolder> extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
   /**
    * When false, attaching starts holders without resuming them and startAttachedHolders does
    * nothing; resumeVisibleHolders ignores this flag.
    */
   public boolean dispatchEnabled = true;
   /**
    * Set while the adapter is attached to a recycler; the two bulk methods do nothing while it is
    * null.
    */
   @Nullable
   public RecyclerView recyclerView;
   /**
    * Kept so onDetachedFromRecyclerView can remove the same listener it added.
    */
   @Nullable
   private View.OnAttachStateChangeListener attachListener;

   public final void setDispatchEnabled(boolean _set_flag_) {
      this.dispatchEnabled = _set_flag_;
   }

   @NotNull
   public abstract VH createHolder(@NotNull ViewGroup parent, int viewType);

   @Override
   @NotNull
   public VH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      VH holder = this.createHolder(parent, viewType);
      // create runs before the holder is returned, so every holder is created before it can be
      // started.
      holder.create();
      return holder;
   }

   // Resumes every attached holder that is not resumed yet.
   public final void startAttachedHolders() {
      if (this.dispatchEnabled) {
         RecyclerView recyclerView = this.recyclerView;
         if (recyclerView != null) {
            int itemCount = this.getItemCount();

            for (int i = 0; i < itemCount; ++i) {
               // Returns null for positions with no holder in the layout; with 20 items and
               // holders only for positions 3 to 7, just those five are touched.
               RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
               LifeHolder lifeHolder = viewHolder instanceof LifeHolder ? (LifeHolder) viewHolder : null;
               if (lifeHolder != null) {
                  LifeHolder notResumed = lifeHolder.getState() != Lifecycle.State.RESUMED ? lifeHolder : null;
                  if (notResumed != null) {
                     notResumed.resume();
                  }
               }
            }
         }

      }
   }

   // Pauses every attached holder that is currently resumed.
   public final void resumeVisibleHolders() {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView != null) {
         int itemCount = this.getItemCount();

         for (int i = 0; i < itemCount; ++i) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            LifeHolder lifeHolder = viewHolder instanceof LifeHolder ? (LifeHolder) viewHolder : null;
            if (lifeHolder != null) {
               lifeHolder = lifeHolder.getState().isAtLeast(Lifecycle.State.RESUMED) ? lifeHolder : null;
               if (lifeHolder != null) {
                  lifeHolder.pause();
               }
            }
         }
      }

   }

   @Override
   public void onViewAttachedToWindow(@NotNull VH holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.onViewAttachedToWindow(holder);
      // A holder that is already resumed is left as is, so a repeat attach does not start it
      // again.
      if (holder.getState() != Lifecycle.State.RESUMED) {
         holder.start();
         if (this.dispatchEnabled) {
            holder.resume();
         }
      }

   }

   @Override
   public void onViewDetachedFromWindow(@NotNull VH holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.onViewDetachedFromWindow(holder);
      // Detach only stops; destroy comes from the recycler's window detach or from
      // onDetachedFromRecyclerView.
      holder.stop();
   }

   @Override
   public void onAttachedToRecyclerView(@NotNull final RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onAttachedToRecyclerView(recyclerView);
      this.recyclerView = recyclerView;
      // Clears every child attach listener on this recycler, including ones registered elsewhere,
      // before this adapter adds its own listener.
      recyclerView.clearOnChildAttachStateChangeListeners();
      // Listens on the RecyclerView itself: when it leaves the window, each holder found is
      // stopped and then destroyed.
      this.attachListener = new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
         }

         @Override
         public void onViewDetachedFromWindow(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            int i = 0;

            for (int itemCount = LifeAdapter.this.getItemCount(); i < itemCount; ++i) {
               RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
               LifeHolder lifeHolder = viewHolder instanceof LifeHolder ? (LifeHolder) viewHolder : null;
               if (lifeHolder != null) {
                  lifeHolder.stop();
                  lifeHolder.destroy();
               }
            }

         }
      };
      recyclerView.addOnAttachStateChangeListener(this.attachListener);
   }

   @Override
   public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onDetachedFromRecyclerView(recyclerView);
      int i = 0;

      for (int itemCount = this.getItemCount(); i < itemCount; ++i) {
         // Casts directly rather than checking instanceof; holders built by this adapter are VH,
         // which extends LifeHolder.
         LifeHolder lifeHolder = (LifeHolder) recyclerView.findViewHolderForAdapterPosition(i);
         if (lifeHolder != null) {
            lifeHolder.destroy();
         }
      }

      // Removing the listener means a later window detach of this recycler no longer destroys this
      // adapter's holders.
      recyclerView.clearOnChildAttachStateChangeListeners();
      if (this.attachListener != null) {
         recyclerView.removeOnAttachStateChangeListener(this.attachListener);
         this.attachListener = null;
      }
      this.recyclerView = null;
   }
}
