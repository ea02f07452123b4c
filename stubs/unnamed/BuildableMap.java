// Stand-in for a renamed library class that the code names BuildableMap.
package unnamed;

public class BuildableMap {
}
