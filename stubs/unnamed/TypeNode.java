// Stand-in for the numbered value of the RegisteredType annotation (its tag), as the renamed registrars build it: the
// same as ConfigFactory.
package unnamed;

public final class TypeNode extends ConfigFactory {
    public TypeNode(int tag) {
        super(tag);
    }
}
