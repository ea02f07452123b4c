/*
 * Adds nothing to ForwardingBase; it only passes the delegate to the base constructor.
 */
package unnamed;

public final class ForwardingWrapper3 extends ForwardingBase {
    public ForwardingWrapper3(Delegate delegate) {
        super(delegate);
    }
}
