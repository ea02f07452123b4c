// Stand-in for the field-tag annotation of the renamed encoders: used both as a numbered value of FieldMarker and as
// an annotation type whose values extend it.
package unnamed;

public class FieldTag implements FieldMarker {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(tag=" + tag + ")";
    }
}
