// Stand-in for a renamed Play services / Firebase internal (StoreFactory); only the members the code calls.
package unnamed;

import android.content.Context;

public class StoreFactory {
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
}
