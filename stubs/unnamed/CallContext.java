// Stand-in for a renamed Play services / Firebase internal (CallContext); only the members the code calls.
package unnamed;

public class CallContext {
    public CallContext attach() {
        return null;
    }
    public void detach(CallContext a0) {
    }
    public Object channel;
}
