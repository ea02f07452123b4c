// Stand-in for a renamed result holder that a Play services task completes with; a is the value it carries.
package unnamed;

public final class qu3 {
    public Object a;

    public qu3(Object a) {
        this.a = a;
    }
}
