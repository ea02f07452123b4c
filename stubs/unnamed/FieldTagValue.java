// Stand-in for a numbered value of the FieldTag annotation, as the renamed registrars build it.
package unnamed;

public final class FieldTagValue extends FieldTag {
    public FieldTagValue(int tag) {
        super(tag);
    }
}
