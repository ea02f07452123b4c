// Stand-in for Firebase's heartbeat tasks: kind 0 gives the stored heartbeats as the header value for a request
// (their days joined by commas, "" when none) and clears them; kind 1 stores today's heartbeat.
package unnamed;

import java.util.concurrent.Callable;

public class HeartbeatCallable implements Callable<Object> {
    public HeartbeatController owner;
    public byte kind;

    public HeartbeatCallable(HeartbeatController owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        HeartbeatStorage storage = (HeartbeatStorage) owner.lazyStore.get();
        if (kind == 0) {
            return String.join(",", storage.takeStoredDays());
        }
        storage.update(new UpdateTask(storage, HeartbeatStorage.formatDate(System.currentTimeMillis())));
        return null;
    }
}
