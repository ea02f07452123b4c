// Stand-in for a renamed Play services / Firebase internal (StoreFactory); only the members the code calls.
package unnamed;

import android.content.Context;

public class StoreFactory implements java.util.function.Supplier<Object> {
    public static ExecutorHolder create(DbHandle a0) {
        return null;
    }
    public Context context;
    public String appId;
    public byte kind;

    public StoreFactory(Context context, String appId, byte kind) {
        this.context = context;
        this.appId = appId;
        this.kind = kind;
    }

    // Kind 0: the heartbeat storage of the app (Firebase's heartbeat info store for this app id).
    @Override
    public Object get() {
        return new HeartbeatStorage();
    }
}
