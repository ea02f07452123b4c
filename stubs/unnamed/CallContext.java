// Stand-in for gRPC's Context (renamed): the context a call is made in; this build has only the root context.
package unnamed;

public class CallContext {
    public static final CallContext ROOT = new CallContext();

    // The context of the calling thread (the root one until another is attached).
    private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(() -> ROOT);

    public static CallContext current() {
        return CURRENT.get();
    }

    // Makes this the calling thread's context; gives the one it replaces, for detach.
    public CallContext attach() {
        CallContext previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public void detach(CallContext toRestore) {
        CURRENT.set(toRestore);
    }
}
