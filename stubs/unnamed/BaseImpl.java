// Stand-in for the renamed lifecycle-bound camera session part; withLifecycle closes what it holds.
package unnamed;

public class BaseImpl {
    public boolean closed;

    public void withLifecycle() {
        closed = true;
    }
}
