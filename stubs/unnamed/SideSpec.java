// Stand-in for the chips layout manager's layouter choice: which side a row grows from (kinds 0 to 5, set by
// the anchor providers). Only the kind is asked for.
package unnamed;

public final class SideSpec {
    public final byte kind;

    public SideSpec(byte kind) {
        this.kind = kind;
    }
}
