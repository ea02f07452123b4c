/*
 * Wraps a delegate by passing it to ForwardingBase and adds no behaviour of its own.
 */
package unnamed;

public final class WrapperAdapter2 extends ForwardingBase {
    public WrapperAdapter2(Delegate onBillingClientSetupFinishedListener) {
        super(onBillingClientSetupFinishedListener);
    }
}
