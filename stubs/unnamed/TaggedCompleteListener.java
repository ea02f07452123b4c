// Stand-in for a renamed library class that MultiActionHandler2 uses.
package unnamed;

public class TaggedCompleteListener {
    public TaggedCompleteListener(MultiActionHandler2 p0, byte p1) {
    }
}
