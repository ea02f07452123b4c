// Stand-in for the renamed primitive constructor of the crypto library built from a key function.
package unnamed;

public class KeyPrimitiveConstructor extends PrimitiveConstructor {
    public KeyPrimitiveConstructor(Class keyClass, Class primitiveClass, KeyFunction function) {
        super(keyClass, primitiveClass, function);
    }
}
