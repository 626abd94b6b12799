/*
 * Feeds lifecycle events into a LifecycleRegistry for the given provider, delivering each through
 * a Handler at the front of the message queue. Before a new event is queued, the previously queued
 * one is run at once if it has not run yet, so events reach the registry in call order.
 * DispatchRunnable lets each event apply at most once.
 */
package app.base;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nLifeDispatcher.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LifeDispatcher.kt\ncom/altetix/weather/forecast/live/widget/base/LifeDispatcher\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,73:1\n1#2:74\n*E\n")
public final class LifeDispatcher {
   @NotNull
   public final LifecycleRegistry registry;
   @Nullable
   public LifeDispatcher.DispatchRunnable pendingRunnable;
   @NotNull
   public final Handler handler;

   public LifeDispatcher(@NotNull LifecycleOwner provider) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      this.registry = new LifecycleRegistry(provider);
      // The no-argument Handler binds to the calling thread's Looper, so the constructor must run
      // on a thread that has one.
      this.handler = new Handler();
   }

   @NotNull
   public final Lifecycle getLifecycle() {
      return this.registry;
   }

   public final void dispatchCreate() {
      this.dispatch(Lifecycle.Event.ON_CREATE);
   }

   public final void dispatchStart() {
      this.dispatch(Lifecycle.Event.ON_START);
   }

   public final void dispatchResume() {
      this.dispatch(Lifecycle.Event.ON_RESUME);
   }

   public final void dispatchPause() {
      this.dispatch(Lifecycle.Event.ON_PAUSE);
   }

   public final void dispatchStop() {
      this.dispatch(Lifecycle.Event.ON_STOP);
   }

   public final void dispatchDestroy() {
      // ON_STOP is queued first; queuing ON_DESTROY then runs that pending ON_STOP at once, so the
      // registry sees stop before destroy.
      this.dispatch(Lifecycle.Event.ON_STOP);
      this.dispatch(Lifecycle.Event.ON_DESTROY);
   }

   // Runs the still pending event first, then posts the new one at the front of the queue.
   public final void dispatch(Lifecycle.Event event) {
      if (this.pendingRunnable != null) {
         LifeDispatcher.DispatchRunnable previous = this.pendingRunnable;
         Intrinsics.checkNotNull(previous);
         // For example, dispatchStart then dispatchResume in one frame: the second call applies
         // ON_START here, then queues ON_RESUME; when the queued START runnable later comes up,
         // didDispatch makes it a no-op.
         previous.run();
      }

      LifeDispatcher.DispatchRunnable runnable = new LifeDispatcher.DispatchRunnable(this.registry, event);
      this.pendingRunnable = runnable;
      Handler handler = this.handler;
      handler.postAtFrontOfQueue(runnable);
   }

   @SourceDebugExtension("SMAP\nLifeDispatcher.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LifeDispatcher.kt\ncom/altetix/weather/forecast/live/widget/base/LifeDispatcher$DispatchRunnable\n+ 2 RunnableExt.kt\ncom/altetix/weather/forecast/live/widget/util/ext/RunnableExtKt\n*L\n1#1,73:1\n65#2,8:74\n*S KotlinDebug\n*F\n+ 1 LifeDispatcher.kt\ncom/altetix/weather/forecast/live/widget/base/LifeDispatcher$DispatchRunnable\n*L\n65#1:74,8\n*E\n")
   public static final class DispatchRunnable implements Runnable {
      @NotNull
      public final LifecycleRegistry registry;
      @NotNull
      public final Lifecycle.Event event;
      /**
       * Set only after handleLifecycleEvent returns, so a queued run after an early run does
       * nothing.
       */
      public boolean didDispatch;

      public DispatchRunnable(@NotNull LifecycleRegistry mRegistry, @NotNull Lifecycle.Event mEvent) {
         Intrinsics.checkNotNullParameter(mRegistry, "mRegistry");
         Intrinsics.checkNotNullParameter(mEvent, "mEvent");
         this.registry = mRegistry;
         this.event = mEvent;
      }

      @NotNull
      public final Lifecycle.Event getEvent() {
         return this.event;
      }

      @Override
      public void run() {
         if (!this.didDispatch) {
            try {
               this.registry.handleLifecycleEvent(this.event);
               this.didDispatch = true;
            } catch (Throwable e) {
               // A failed event leaves didDispatch false, so a later run of the same runnable
               // tries it again.
               e.printStackTrace();
            }
         }

      }
   }
}
