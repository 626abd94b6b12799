/*
 * Keeps a MediatorLiveData fed from one inner LiveData at a time. Each outer value is mapped to an
 * inner source, the previous inner source is detached, and the new one is attached with a
 * ForwardObserver. currentSource remembers the attached inner source between calls.
 */
package app.android.ext;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class SwitchMapObserver implements Observer<Object> {
   @Nullable
   public LiveData<Object> currentSource;
   public final Function<Object, LiveData<Object>> switchMapFunction;
   public final MediatorLiveData<Object> result;

   public SwitchMapObserver(Function<Object, LiveData<Object>> function,MediatorLiveData<Object> mediatorLiveData){
      this.switchMapFunction=function;
      this.result=mediatorLiveData;
   }

   @Nullable
   public final LiveData<Object> getCurrentSource(){
      return this.currentSource;
   }

   @Override
   public void onChanged(Object t){
      LiveData<Object> liveData=(LiveData) this.switchMapFunction.apply(t);
      LiveData<Object> liveData2=this.currentSource;
      // The same instance keeps its existing subscription, so its value is not delivered again.
      if (liveData2==liveData){
         return;
      }
      // Detaching first stops the old source from writing into result once the new one is
      // attached.
      if (liveData2!=null){
         MediatorLiveData<Object> mediatorLiveData=this.result;
         Intrinsics.checkNotNull(liveData2);
         mediatorLiveData.removeSource(liveData2);
      }
      this.currentSource=liveData;
      // A null mapping leaves result with no inner source, and its last value stays until a later
      // mapping attaches one.
      if (liveData!=null){
         MediatorLiveData<Object> mediatorLiveData2=this.result;
         Intrinsics.checkNotNull(liveData);
         mediatorLiveData2.addSource(liveData,new ForwardObserver(mediatorLiveData2));
      }
   }

   /**
    * Only replaces the field; no MediatorLiveData source is added or removed here.
    */
   public final void setCurrentSource(@Nullable LiveData<Object> liveData){
      this.currentSource=liveData;
   }
}
