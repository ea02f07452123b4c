// Stand-in for the numbered value of the RegisteredType annotation (its tag), as the renamed registrars build it: the
// same as ConfigFactory.
package unnamed;

public final class TypeHandler extends ConfigFactory {
    public TypeHandler(int tag) {
        super(tag);
    }
}
