// Stand-in for a renamed Play services / Firebase internal (ListOpsHolder); only the members the code calls.
package unnamed;

public class ListOpsHolder {
    public Object getBound() {
        return null;
    }
    public boolean isAbsent() {
        return false;
    }
    public boolean isEmpty() {
        return false;
    }
    public InnerExpression result() {
        return null;
    }
    public Bound arg0;

    public ListOpsHolder(Bound arg0) {
        this.arg0 = arg0;
    }

    public ListOpsHolder() {
    }
}
