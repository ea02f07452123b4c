/*
 * Non-instantiable holder exposing one shared DefaultProvider, created when the class is
 * initialized.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultProvider instance = new DefaultProvider();
}
