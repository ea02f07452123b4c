/*
 * One-method contract for stopping an operation the implementer owns.
 */
package unnamed;

public interface Cancelable {
    void cancel();
}
