// Stand-in for a renamed Play services / Firebase internal (Mutation); only the members the code calls.
package unnamed;

public class Mutation {
    public Object applyToLocalView(ChangeSource a0, FieldMask a1, ChangeTimestamp a2) {
        return null;
    }
    public Object key;
}
