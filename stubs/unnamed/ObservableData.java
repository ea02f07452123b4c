// Stand-in for the lifecycle library's LiveData under its shrunk name: the real MutableLiveData, plus the
// post lock, pending value and main-thread runnable that the renamed postValue uses.
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class ObservableData extends MutableLiveData {
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    // Runs on the main thread: takes the pending value and sets it.
    public final Runnable postValueRunnable = () -> {
        Object value;
        synchronized (dataLock) {
            value = pendingData;
            pendingData = NOT_SET;
        }
        setValue(value);
    };

    public ObservableData() {
    }

    public ObservableData(Object value) {
        super(value);
    }
}
