// Stand-in for a renamed library class that the code names PrimitiveConstructor.
package unnamed;

public class PrimitiveConstructor {
}
