/*
 * Abstract AbstractDelegate subclass holding another AbstractDelegate, set once in the
 * constructor.
 */
package unnamed;

public abstract class ForwardingWrapper extends AbstractDelegate {
    public final AbstractDelegate delegate;

    public ForwardingWrapper(AbstractDelegate delegate) {
        this.delegate = delegate;
    }
}
