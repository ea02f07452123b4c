/*
 * Base for sessions that forward to another SessionBase: session() and toString both read
 * delegate(), which subclasses supply, and toString shows it under the "delegate" label.
 */
package unnamed;

public abstract class ForwardingCallable extends SessionBase {
    @Override
    public SessionHandle session() {
        return delegate().session();
    }

    public abstract SessionBase delegate();

    @Override
    public final String toString() {
        StateHolder3 helper = ObjectsHelper.toStringHelper(this);
        helper.addNode(delegate(), "delegate");
        return helper.toString();
    }
}
