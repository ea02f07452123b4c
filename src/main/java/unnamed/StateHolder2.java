/*
 * Adds no members of its own and only extends Cancellable2.
 */
package unnamed;

public interface StateHolder2 extends Cancellable2 {
}
