// Stand-in for the numbered value of the RegisteredType annotation (its tag), as the renamed registrars build it.
package unnamed;

public final class TypeNode implements RegisteredType {
    public final int tag;

    public TypeNode(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "RegisteredType(tag=" + tag + ")";
    }
}
