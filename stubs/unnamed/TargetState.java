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
    public PipelineBase target;
    public int id;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public DocumentKey arg5;
    public Object arg6;
    public Object arg7;

    public TargetState(PipelineBase target, int id, Object arg2, Object arg3, Object arg4, DocumentKey arg5, Object arg6, Object arg7) {
        this.target = target;
        this.id = id;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
    }
    public TargetState withTargetId(Object a0) {
        return null;
    }
}
