// Stand-in for a renamed library class that the code names Primitive.
package unnamed;

public class Primitive {
}
