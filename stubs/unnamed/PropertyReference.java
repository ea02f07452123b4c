// Stand-in for a renamed library class that the code names PropertyReference.
package unnamed;

public class PropertyReference {
}
