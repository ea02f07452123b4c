// Stand-in for Crashlytics' settings request (kind 13 of its owner): the settings come from Firebase's server, which
// is not reachable here, so the call gives no settings (null) and the cached ones stay.
package unnamed;

import java.util.concurrent.Callable;

public class CallableAction implements Callable<Object> {
    public final Object owner;
    public final byte kind;

    public CallableAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
