/*
 * Passes the message straight to KeyBuilder and adds nothing of its own.
 */
package unnamed;

public final class CryptoWrapper extends KeyBuilder {
    public CryptoWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
