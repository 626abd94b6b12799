package app.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * A view holder with a lifecycle of its own, so that what it shows can observe LiveData while it
 * is on screen. LifeAdapter moves it through create, start/resume on attach, pause, stop on detach
 * and destroy; LifeDispatcher delivers each event in call order.
 */
public abstract class LifeHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
   @NotNull
   private final LifeDispatcher dispatcher = new LifeDispatcher(this);

   public LifeHolder(@NotNull View itemView) {
      super(itemView);
   }

   @NotNull
   @Override
   public Lifecycle getLifecycle() {
      return this.dispatcher.getLifecycle();
   }

   @NotNull
   public final Lifecycle.State getState() {
      return this.dispatcher.getLifecycle().getCurrentState();
   }

   public void create() {
      this.dispatcher.dispatchCreate();
   }

   public void start() {
      this.dispatcher.dispatchStart();
   }

   public void resume() {
      this.dispatcher.dispatchResume();
   }

   public void pause() {
      this.dispatcher.dispatchPause();
   }

   public void stop() {
      this.dispatcher.dispatchStop();
   }

   public void destroy() {
      this.dispatcher.dispatchDestroy();
   }
}
