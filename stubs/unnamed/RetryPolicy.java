// Stand-in for a fragment of the regular expression library's compiler: the first instruction of
// the fragment (start) and its pending exits (end, an instruction index << 1 plus the field to patch).
package unnamed;

public class RetryPolicy {
    public int start;
    public int end;
    public final byte kind;

    public RetryPolicy(int start, int end, byte kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }
}
