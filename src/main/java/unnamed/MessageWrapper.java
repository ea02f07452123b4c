/*
 * Passes a MessagePayload straight to the KeyBuilder constructor and adds no state or behavior.
 */
package unnamed;

public final class MessageWrapper extends KeyBuilder {
    public MessageWrapper(MessagePayload message) {
        super(message);
    }
}
