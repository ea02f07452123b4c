// Stand-in for a renamed serializer's writer of one field; kind 0 leaves the field out.
package unnamed;

public class FieldWriter {
    public final int kind;

    public FieldWriter(int kind) {
        this.kind = kind;
    }
}
