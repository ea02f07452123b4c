// Stand-in for a renamed library class that BottomSheetController uses.
package unnamed;

public class RtlOrientationStrategy extends OrientationStrategy {
    public RtlOrientationStrategy(byte p0) {
    }
}
