// Stand-in for the regular expression library's match state: where a match starts and ends, how many
// groups it holds, and whether it matched and reached the end of the input. The empty state is all zero.
package unnamed;

public final class ResultState {
    public final int start;
    public final int end;
    public final int groupCount;
    public final boolean matched;
    public final boolean hitEnd;

    public ResultState(int start, int end, int groupCount, boolean matched, boolean hitEnd) {
        this.start = start;
        this.end = end;
        this.groupCount = groupCount;
        this.matched = matched;
        this.hitEnd = hitEnd;
    }
}
