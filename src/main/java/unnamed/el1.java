// A shrunk app helper bound to its host activity (a); nothing in the app creates one. t() and r(value) are the two
// ways its callers let it go on; it keeps the value and how often it was told.
package unnamed;

public class el1 {
    public HostActivity a;
    public Object value;
    public int steps;

    public void t() {
        steps++;
    }

    public void r(Object value) {
        this.value = value;
        steps++;
    }
}
