// Stand-in for the renamed string type constants of the serialization code.
package unnamed;

public final class TypeFactory {
    public static final StringType STRING = new StringType();

    private TypeFactory() {
    }
}
