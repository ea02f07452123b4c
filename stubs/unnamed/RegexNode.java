// Stand-in for a node of the regular expression library's parse tree: its operator, the runes or
// rune ranges of a literal or class, the flags (0x20 non-greedy, 1 fold case), the capture index
// and the sub-expressions.
package unnamed;

public class RegexNode {
    public int op;
    public int[] values;
    public int flags;
    public int captureIndex;
    public RegexNode[] children;
}
