// Stand-in for a renamed library class that the code names PropertyKey.
package unnamed;

public class PropertyKey {
}
