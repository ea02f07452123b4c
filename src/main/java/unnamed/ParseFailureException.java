/*
 * A checked exception that carries only a message saying why parsing failed.
 */
package unnamed;

public final class ParseFailureException extends Exception {
    public ParseFailureException(String message) {
        super(message);
    }
}
