// Stand-in for the camera library's listener of a use case's target rotation: the rotation it started
// from, and whether device rotation counts the other way for it (a mirrored front camera).
package unnamed;

public final class OrientationTarget {
    public final int baseDegrees;
    public final boolean reversed;

    public OrientationTarget(int baseDegrees, boolean reversed) {
        this.baseDegrees = baseDegrees;
        this.reversed = reversed;
    }
}
