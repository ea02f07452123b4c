// Stand-in for the lifecycle library's flow-to-live-data bridge: the latest value and the live
// data (made on first use) that it is posted to.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;

public class FlowHolder {
    public final Lazy liveData;
    public final AtomicReference current = new AtomicReference();

    public FlowHolder(Lazy liveData) {
        this.liveData = liveData;
    }
}
