// Stand-in for gRPC's Context (renamed): the context a call is made in; this build has only the root context.
package unnamed;

public class CallContext {
    public static final CallContext ROOT = new CallContext();

    public static CallContext current() {
        return ROOT;
    }
}
