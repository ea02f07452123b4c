// Stand-in for the chips layout manager's left-to-right row strategy.
package unnamed;

public class LtrOrientationStrategy extends OrientationStrategy {
    public final byte kind;

    public LtrOrientationStrategy(byte kind) {
        this.kind = kind;
    }
}
