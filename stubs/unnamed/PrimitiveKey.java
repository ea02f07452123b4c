// Stand-in for the renamed registry key of the crypto library: a key class and a primitive class.
package unnamed;

public class PrimitiveKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimitiveKey && ((PrimitiveKey) o).keyClass.equals(keyClass) && ((PrimitiveKey) o).primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return keyClass.hashCode() * 31 + primitiveClass.hashCode();
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type " + primitiveClass.getSimpleName();
    }
}
