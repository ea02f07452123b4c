/*
 * ForwardingBase subclass that only passes a MessageBase delegate to its parent constructor.
 */
package unnamed;

public final class DelegatingWrapper2 extends ForwardingBase {
    public DelegatingWrapper2(MessageBase delegate) {
        super(delegate);
    }
}
