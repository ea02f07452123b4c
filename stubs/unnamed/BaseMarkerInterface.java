// Stand-in for the marker interface that EmptyMarkerInterface narrows.
package unnamed;

public interface BaseMarkerInterface {
}
