/*
 * Declares a subtype of BaseMarker that adds no members.
 */
package unnamed;

public interface ListItemMarker extends BaseMarker {
}
