// Stand-in for a renamed library class that the code names StoreSerializer.
package unnamed;

public class StoreSerializer {
}
