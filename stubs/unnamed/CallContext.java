// Stand-in for a renamed Play services / Firebase internal (CallContext); only the members the code calls.
package unnamed;

import android.content.Context;

public class CallContext {
    static final ThreadLocal<CallContext> CURRENT = new ThreadLocal<>();

    // Makes this the current context of the thread; returns the one it replaces.
    public CallContext attach() {
        CallContext previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }
    // Restores the context that attach replaced.
    public void detach(CallContext previous) {
        if (CURRENT.get() != this) {
            android.util.Log.w("CallContext", "Context was not attached when detaching");
        }
        CURRENT.set(previous);
    }
    public Object channel;
}
