// Stand-in for a renamed library class that the code names HybridDecryptPrimitive.
package unnamed;

public class HybridDecryptPrimitive {
}
