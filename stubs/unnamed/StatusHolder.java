// Stand-in for CameraX's LiveDataObservable result adapter (renamed): it observes the observable's live data and hands
// each new value to every listener on the listener's own executor.
package unnamed;

import androidx.lifecycle.Observer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class StatusHolder implements Observer<Object> {
    public MultiTypeHolder4 owner;
    public byte kind;

    public StatusHolder(MultiTypeHolder4 owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // An error result reaches no listener: the listeners hear values only.
    @Override
    public void onChanged(Object data) {
        Result result = (Result) data;
        if (result == null || result.error != null) {
            return;
        }
        HashMap listeners;
        synchronized ((HashMap) owner.secondary) {
            listeners = new HashMap((HashMap) owner.secondary);
        }
        for (Object entry : listeners.entrySet()) {
            ResultCallback13 callback = (ResultCallback13) ((Map.Entry) entry).getKey();
            Executor executor = (Executor) ((Map.Entry) entry).getValue();
            executor.execute(() -> callback.onSuccess(result.value));
        }
    }
}
