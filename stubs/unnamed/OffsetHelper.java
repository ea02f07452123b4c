// Stand-in for a renamed library class that MultiListener uses.
package unnamed;

public class OffsetHelper extends AlignmentBase {
    public OffsetHelper(Object p0, byte p1) {
    }
}
