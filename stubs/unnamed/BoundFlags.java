// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags: how a child's edges lie against the parent's, tested
// against flags. Each 4-bit group compares one pair of edges: bit 1 greater than, bit 2 equal, bit 4 less than;
// the groups are child start vs parent start (shift 0), child start vs parent end (4), child end vs parent
// start (8) and child end vs parent end (12).
package unnamed;

public final class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    public boolean matches() {
        if ((flags & 7) != 0 && (flags & compare(childStart, parentStart)) == 0) {
            return false;
        }
        if ((flags & 0x70) != 0 && (flags & (compare(childStart, parentEnd) << 4)) == 0) {
            return false;
        }
        if ((flags & 0x700) != 0 && (flags & (compare(childEnd, parentStart) << 8)) == 0) {
            return false;
        }
        return (flags & 0x7000) == 0 || (flags & (compare(childEnd, parentEnd) << 12)) != 0;
    }
}
