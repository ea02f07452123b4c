/*
 * Interface for objects that supply a Callback through getCallback.
 */
package unnamed;

public interface Provider6 {
    Callback getCallback();
}
