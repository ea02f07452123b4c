// Stand-in for a forwarding base (Guava's ForwardingObject, renamed): a wrapper that passes its calls to the delegate.
package unnamed;

public abstract class ForwardingObject {
    public final Object delegate;

    public ForwardingObject(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return String.valueOf(delegate);
    }
}
