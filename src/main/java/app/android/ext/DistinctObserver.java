package app.android.ext;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DistinctObserver implements Observer<Object> {
   /**
    * Starts true so that the first value is always forwarded, even when it equals result's current
    * value.
    */
   public boolean initialized=true;
   public final MediatorLiveData<Object> result;

   public DistinctObserver(MediatorLiveData<Object> mediatorLiveData){
      this.result=mediatorLiveData;
   }

   public final boolean isInitialized(){
      return this.initialized;
   }

   @Override
   public void onChanged(Object t){
      Object current=this.result.getValue();
      // After the first value, null is forwarded only when current is non-null. A non-null value
      // is forwarded when current is null or Intrinsics.areEqual fails.
      if (this.initialized||(current==null&&t!=null)||(current!=null&&!Intrinsics.areEqual(current,t))){
         this.initialized=false;
         this.result.setValue(t);
      }
   }

   public final void setInitialized(boolean z){
      this.initialized=z;
   }
}
