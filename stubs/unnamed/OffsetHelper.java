// Stand-in for a renamed library class that MultiListener uses.
package unnamed;

public class OffsetHelper {
    public OffsetHelper(Object p0, byte p1) {
    }
}
