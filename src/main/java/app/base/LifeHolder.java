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
      onBind();
   }

   public void start() {
      this.dispatcher.dispatchStart();
      onAttached();
   }

   public void resume() {
      this.dispatcher.dispatchResume();
      setVisible(true);
      onResume();
      onVisible();
   }

   public void pause() {
      this.dispatcher.dispatchPause();
      setVisible(false);
      onPause();
   }

   public void stop() {
      this.dispatcher.dispatchStop();
      onDetached();
   }

   public void destroy() {
      this.dispatcher.dispatchDestroy();
      onDestroy();
      onViewRecycled();
      releaseView();
   }

   // Hooks of the weather cards built on this holder: attach/detach, resume (the card is on
   // screen: visible, then onVisible) and pause, destroy.
   public void setVisible(boolean visible) {
   }

   public void onAttached() {
   }

   public void onDetached() {
   }

   public void onResume() {
   }

   public void onVisible() {
   }

   public void onPause() {
   }

   public void onDestroy() {
   }

   public void onBind() {
   }

   public void onViewRecycled() {
   }

   public void releaseView() {
   }
}
