package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A true/false LiveData (KtxAppLifeObserver's foreground flag).
 */
public class ObservableValue extends MutableLiveData<Boolean> {
}
