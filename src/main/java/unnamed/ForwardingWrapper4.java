/*
 * Final ForwardingBase subclass that only passes its delegate to the superclass constructor.
 */
package unnamed;

public final class ForwardingWrapper4 extends ForwardingBase {

    public ForwardingWrapper4(Delegate extendedDelegate) {
        super(extendedDelegate);
    }
}
