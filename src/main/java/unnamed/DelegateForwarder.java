/*
 * Wraps a Delegate by handing it to ForwardingBase, adding nothing.
 */
package unnamed;

public final class DelegateForwarder extends ForwardingBase {
    public DelegateForwarder(Delegate delegate) {
        super(delegate);
    }
}
