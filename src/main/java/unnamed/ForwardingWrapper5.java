package unnamed;

/**
 * Adds no behaviour of its own; everything comes from DelegatingWrapper around the target.
 */
public final class ForwardingWrapper5 extends DelegatingWrapper {

    public ForwardingWrapper5(WrappedTarget target) {
        super(target);
    }
}
