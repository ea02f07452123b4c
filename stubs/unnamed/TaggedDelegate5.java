// Stand-in for the renamed library class TaggedDelegate5, with the members that its callers use.
package unnamed;

public class TaggedDelegate5 {
    public final byte kind;
    // What the holder keeps for its owner (the info dialog's dismiss listener, kind 26).
    public Object target;

    public TaggedDelegate5(byte kind) {
        this.kind = kind;
    }
}
