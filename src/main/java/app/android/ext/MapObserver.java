/*
 * Observer that applies mapFunction to each received value and sets the output on the result
 * MediatorLiveData; a null output is set as null.
 */
package app.android.ext;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import androidx.arch.core.util.Function;

public final class MapObserver implements Observer<Object> {
   public final Function<Object, Object> mapFunction;
   public final MediatorLiveData<Object> result;

   public MapObserver(MediatorLiveData<Object> mediatorLiveData,Function<Object, Object> function){
      this.result=mediatorLiveData;
      this.mapFunction=function;
   }

   @Override
   public void onChanged(Object t){
      this.result.setValue(this.mapFunction.apply(t));
   }
}
