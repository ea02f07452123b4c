/*
 * Marker interface that adds no members to Cancellable2.
 */
package unnamed;

public interface CombinedNodeInterface extends Cancellable2 {
}
