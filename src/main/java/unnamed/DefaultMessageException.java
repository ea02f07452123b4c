/*
 * An exception type with a no-message constructor and a message constructor, both passing through
 * to BaseMessageException.
 */
package unnamed;

public final class DefaultMessageException extends BaseMessageException {
    public DefaultMessageException() {
    }

    public DefaultMessageException(String str) {
        super(str);
    }
}
