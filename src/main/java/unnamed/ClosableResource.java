/*
 * Combines Unwrappable with AutoCloseable, and narrows close so it declares no checked exception.
 */
package unnamed;

public interface ClosableResource extends Unwrappable, AutoCloseable {
    @Override
    public void close();
}
