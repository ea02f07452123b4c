/*
 * Adds no members; it only extends GameMarkerInterface under another type name.
 */
package unnamed;

public interface MarkerModel extends GameMarkerInterface {
}
