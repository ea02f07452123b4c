// Stand-in for the numbered value of an annotation (zy8): its tag, as the renamed registrars build it.
package unnamed;

public final class xx8 implements zy8 {
    public final int tag;

    public xx8(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "xx8(tag=" + tag + ")";
    }
}
