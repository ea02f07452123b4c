/*
 * Exposes an int size through its single getSize method.
 */
package unnamed;

public interface Sized {

    public abstract int getSize();

}
