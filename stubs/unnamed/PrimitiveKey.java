// Stand-in for a renamed library class that the code names PrimitiveKey.
package unnamed;

public class PrimitiveKey {
}
