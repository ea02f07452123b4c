// Stand-in for a renamed library class that the code names KeyPrimitiveConstructor.
package unnamed;

public class KeyPrimitiveConstructor {
}
