// Stand-in for a renamed Play services / Firebase internal (PatchOperation); only the members the code calls.
package unnamed;

import java.util.List;

public class PatchOperation {
    public DocKey documentKey;
    public ObjectData updateData;
    public FieldMaskSet fieldMask;
    public WritePrecondition precondition;
    public List transforms;

    public PatchOperation(DocKey documentKey, ObjectData updateData, FieldMaskSet fieldMask, WritePrecondition precondition, List transforms) {
        this.documentKey = documentKey;
        this.updateData = updateData;
        this.fieldMask = fieldMask;
        this.precondition = precondition;
        this.transforms = transforms;
    }
}
