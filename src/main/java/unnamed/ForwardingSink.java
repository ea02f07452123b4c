/*
 * Adds nothing to KeyBuilder; passes the message to its constructor.
 */
package unnamed;

public final class ForwardingSink extends KeyBuilder {
    public ForwardingSink(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
