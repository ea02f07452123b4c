// Stand-in for Guava's map-based multimap (renamed) that owns a key set view.
package unnamed;

public class MapContainer {
}
