/*
 * A KeyBuilder subclass that only passes the given message to the superclass constructor.
 */
package unnamed;

public final class ProxySession extends KeyBuilder {
    public ProxySession(GeneratedMessageLite message) {
        super(message);
    }
}
