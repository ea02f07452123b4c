// Stand-in for a marker interface of a renamed library that a list item marker extends.
package unnamed;

public interface BaseMarker {
}
