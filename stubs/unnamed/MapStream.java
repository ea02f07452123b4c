// Stand-in for MapStream (renamed library class).
package unnamed;

public class MapStream {
}
