// Stand-in for the chips layout manager's right-to-left row strategy.
package unnamed;

public class RtlOrientationStrategy extends OrientationStrategy {
    public final byte kind;

    public RtlOrientationStrategy(byte kind) {
        this.kind = kind;
    }
}
