/*
 * Marker interface that adds no members to Cancellable2.
 */
package unnamed;

public interface CancelableListener extends Cancellable2 {
}
