// Stand-in for a renamed library class that the code names PrimitiveSerializer.
package unnamed;

public class PrimitiveSerializer {
}
