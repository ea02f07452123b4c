// Stand-in for the numbered value of an annotation (Annotated, ErrorModel): its tag, as the renamed registrars build it.
package unnamed;

public final class ArgumentFactory implements Annotated, ErrorModel {
    public final int tag;

    public ArgumentFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "ArgumentFactory(tag=" + tag + ")";
    }
}
