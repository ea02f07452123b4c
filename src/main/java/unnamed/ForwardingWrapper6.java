/*
 * Final subclass that only hands its delegate to ForwardingBase, adding nothing.
 */
package unnamed;

public final class ForwardingWrapper6 extends ForwardingBase {
    public ForwardingWrapper6(Delegate delegate) {
        super(delegate);
    }
}
