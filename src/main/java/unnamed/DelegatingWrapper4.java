/*
 * Adds no behaviour; hands the given Delegate straight to ForwardingBase.
 */
package unnamed;

public final class DelegatingWrapper4 extends ForwardingBase {
    public DelegatingWrapper4(Delegate value) {
        super(value);
    }
}
