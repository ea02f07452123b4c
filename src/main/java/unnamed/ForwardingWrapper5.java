package unnamed;

/**
 * Adds no behaviour of its own; everything comes from ForwardingBase around the target.
 */
public final class ForwardingWrapper5 extends ForwardingBase {

    public ForwardingWrapper5(MessageBase target) {
        super(target);
    }
}
