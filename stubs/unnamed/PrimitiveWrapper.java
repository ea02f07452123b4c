// Stand-in for a renamed library class that the code names PrimitiveWrapper.
package unnamed;

public class PrimitiveWrapper {
}
