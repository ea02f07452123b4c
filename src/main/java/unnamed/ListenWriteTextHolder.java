/*
 * A BaseWriter subclass that only passes its delegate to the parent.
 */
package unnamed;

public final class ListenWriteTextHolder extends BaseWriter {
    public ListenWriteTextHolder(Delegate delegate) {
        super(delegate);
    }
}
