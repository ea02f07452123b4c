/*
 * Holds one SharedState, created when the class is first initialized.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedState INSTANCE = new SharedState();
}
