/*
 * Final subclass that passes its delegate to ForwardingBase unchanged.
 */
package unnamed;

public final class DelegatingWrapper extends ForwardingBase {

    public DelegatingWrapper(Delegate delegate) {
        super(delegate);
    }
}
