// Stand-in for a renamed Play services / Firebase internal (Statement); only the members the code calls.
package unnamed;

public class Statement {
    public void bindArgs(Object[] a0) {
    }
    public Object queryCursor() {
        return null;
    }
}
