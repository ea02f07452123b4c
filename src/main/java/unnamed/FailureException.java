/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class FailureException extends Exception {
    public FailureException(String message) {
        super(message);
    }
}
