// Stand-in for the numbered value of an annotation (RegisteredType): its tag, as the renamed registrars build it.
package unnamed;

public final class j09 implements RegisteredType {
    public final int tag;

    public j09(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "j09(tag=" + tag + ")";
    }
}
