/*
 * A checked exception that only wraps a cause; Exception(Throwable) takes the detail message from
 * the cause's toString when the cause is not null.
 */
package unnamed;

public final class WrappedSecurityException extends Exception {
    public WrappedSecurityException(Throwable cause) {
        super(cause);
    }
}
