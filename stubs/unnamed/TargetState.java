// Stand-in for a renamed Play services / Firebase internal (TargetState); only the members the code calls.
package unnamed;

public class TargetState {
    public Object changes;
    public Object createTime;
    public Object expectedCount;
    public Object key;
    public Object purpose;
    public Object sequenceNumber;
    public int targetId;
    public DocumentKey updateTime;
}
