// Stand-in for the numbered value of the RegisteredType annotation (its tag), as the renamed registrars build it: the
// same as ConfigFactory.
package unnamed;

public final class TypeSelector extends ConfigFactory {
    public TypeSelector(int tag) {
        super(tag);
    }
}
