// Stand-in for a renamed Play services / Firebase internal (Offset); only the members the code calls.
package unnamed;

public class Offset {
    public boolean compareWith(Offset a0) {
        return false;
    }
    public static Offset fromDocument(ChangeSource a0) {
        return null;
    }
    public static OffsetOrdering COMPARATOR;
    public static Offset NONE;
    public Object documentKey;
    public Integer largestBatchId;
    public ReadTime readTime;
    // TODO class OffsetOrdering
    // TODO class ReadTime
}
