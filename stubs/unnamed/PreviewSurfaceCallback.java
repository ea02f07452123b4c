// Stand-in for the renamed callback that TutorialHelper.e hands to a surface request (kinds 18 and 19): it keeps
// what it was made with.
package unnamed;

public class PreviewSurfaceCallback {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final byte kind;

    public PreviewSurfaceCallback(Object owner, Object first, Object second, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
