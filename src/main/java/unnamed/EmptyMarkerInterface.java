/*
 * Marker interface that adds nothing to the base marker interface it extends.
 */
package unnamed;

public interface EmptyMarkerInterface extends BaseMarkerInterface {
}
