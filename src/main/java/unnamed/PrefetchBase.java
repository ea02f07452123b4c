/*
 * Adds no members to ForwardingBase; it only passes the delegate up.
 */
package unnamed;

public final class PrefetchBase extends ForwardingBase {
    public PrefetchBase(IExtensionDelegate delegate) {
        super(delegate);
    }
}
