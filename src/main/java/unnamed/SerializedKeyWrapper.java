/*
 * KeyBuilder subclass that only forwards a KeyMessage to its superclass constructor.
 */
package unnamed;

public final class SerializedKeyWrapper extends KeyBuilder {
    public SerializedKeyWrapper(KeyMessage keyMessage) {
        super(keyMessage);
    }
}
