/*
 * Observer that copies each value it receives straight into the result MediatorLiveData, with no
 * filtering; SwitchMapObserver attaches one per inner source.
 */
package app.android.ext;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ForwardObserver implements Observer<Object> {
   public final MediatorLiveData<Object> result;

   public ForwardObserver(MediatorLiveData<Object> mediatorLiveData){
      this.result=mediatorLiveData;
   }

   @Override
   public void onChanged(Object t){
      this.result.setValue(t);
   }
}
