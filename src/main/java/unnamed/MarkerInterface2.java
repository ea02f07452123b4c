/*
 * Marker interface that adds no members to Unwrappable.
 */
package unnamed;

public interface MarkerInterface2 extends Unwrappable {
}
