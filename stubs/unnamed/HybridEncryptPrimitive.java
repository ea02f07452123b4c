// Stand-in for a renamed library class that the code names HybridEncryptPrimitive.
package unnamed;

public class HybridEncryptPrimitive {
}
