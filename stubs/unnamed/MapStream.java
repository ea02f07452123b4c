// Stand-in for the renamed library class MapStream, with the members that its callers use.
package unnamed;

public class MapStream {
}
