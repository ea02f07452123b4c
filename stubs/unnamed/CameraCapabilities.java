// Stand-in for the camera validator's record of which lenses the device declares (back, front).
package unnamed;

public final class CameraCapabilities {
    public final boolean hasBack;
    public final boolean hasFront;

    public CameraCapabilities(boolean hasBack, boolean hasFront) {
        this.hasBack = hasBack;
        this.hasFront = hasFront;
    }
}
