/*
 * Checked exception that carries only a message.
 */
package unnamed;

public final class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
