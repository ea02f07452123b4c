// Stand-in for the numbered value of the RegisteredType annotation (its tag), as the renamed registrars build it.
package unnamed;

public final class TypeSelector implements RegisteredType {
    public final int tag;

    public TypeSelector(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
