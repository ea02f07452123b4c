// Stand-in for a numbered value of the FieldTag annotation, as the renamed registrars build it.
package unnamed;

public final class FieldTagImpl extends FieldTag {
    public FieldTagImpl(int tag) {
        super(tag);
    }
}
