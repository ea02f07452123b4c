/*
 * Adds nothing to ForwardingBase and only wraps the given Delegate.
 */
package unnamed;

public final class WrappedSchema extends ForwardingBase {
    public WrappedSchema(Delegate uni) {
        super(uni);
    }
}
