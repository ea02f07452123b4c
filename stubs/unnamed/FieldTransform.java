// Stand-in for a renamed library internal (FieldTransform); only the members the code calls.
package unnamed;

public class FieldTransform {
    public FieldPath path;
    public ArrayUnionProcessor arg1;
    public ValueWrapper transform;

    public FieldTransform(FieldPath path, ArrayUnionProcessor arg1) {
        this.path = path;
        this.arg1 = arg1;
    }

    public FieldTransform(FieldPath path, ValueWrapper transform) {
        this.path = path;
        this.transform = transform;
    }
}
