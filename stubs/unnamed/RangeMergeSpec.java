// Stand-in for the renamed range merge of the database sync: an optional exclusive start, an optional inclusive end,
// and the snapshot to merge.
package unnamed;

public class RangeMergeSpec {
    public String optExclusiveStart;
    public String optInclusiveEnd;
    public Object snap;
}
