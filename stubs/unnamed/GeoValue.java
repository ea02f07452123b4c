// Stand-in for the value marker of the document database library, taken by its geo point.
package unnamed;

public interface GeoValue {
}
