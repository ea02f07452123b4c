// Stand-in for a renamed Play services / Firebase internal (MeasurementScheduler); only the members the code calls.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementScheduler {
    public boolean isWorkerThread() {
        return false;
    }
    public void runSynchronously(AtomicReference a0, long a1, String a2, ConditionalPropertiesTask a3) {
    }
    public void runSynchronously(AtomicReference a0, long a1, String a2, UserPropertiesQuery a3) {
    }
    public void runSynchronously(AtomicReference a0, long a1, String a2, UserPropertiesTask a3) {
    }
}
