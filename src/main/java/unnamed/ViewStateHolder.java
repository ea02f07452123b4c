/*
 * Passes its delegate to the forwarding base and adds no behavior of its own.
 */
package unnamed;

public final class ViewStateHolder extends ForwardingBase {

    public ViewStateHolder(Delegate delegate) {
        super(delegate);
    }
}
