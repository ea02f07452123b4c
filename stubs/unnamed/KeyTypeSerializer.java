// Stand-in for a renamed library class that the code names KeyTypeSerializer.
package unnamed;

public class KeyTypeSerializer {
}
