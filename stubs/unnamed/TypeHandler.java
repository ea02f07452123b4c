// Stand-in for the numbered value of an annotation (RegisteredType): its tag, as the renamed registrars build it.
package unnamed;

public final class TypeHandler implements RegisteredType {
    public final int tag;

    public TypeHandler(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "TypeHandler(tag=" + tag + ")";
    }
}
