/*
 * TypedHandler subclass that only passes its byte tag to the superclass constructor.
 */
package unnamed;

public final class ByteHolder extends TypedHandler {
    public ByteHolder(byte b) {
        super(b);
    }
}
