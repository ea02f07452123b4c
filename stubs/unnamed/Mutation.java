// Stand-in for a renamed Play services / Firebase internal (Mutation); only the members the code calls.
package unnamed;

public class Mutation {
    // A mutation that touches no field leaves the mask as it was; PatchMutation adds its own fields.
    public FieldMask applyToLocalView(ChangeSource maybeDoc, FieldMask previousMask, ChangeTimestamp localWriteTime) {
        return previousMask;
    }
    public Object key;
}
