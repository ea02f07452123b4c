// Stand-in for a renamed result holder that a Play services task completes with; a is the value it carries.
package unnamed;

public final class TaskResultHolder {
    public Object a;

    public TaskResultHolder(Object a) {
        this.a = a;
    }
}
