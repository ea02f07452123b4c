// Stand-in for the renamed library class MapProvider, with the members that its callers use.
package unnamed;

public interface MapProvider {
}
