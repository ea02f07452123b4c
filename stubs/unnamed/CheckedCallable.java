// Stand-in for a renamed Play services / Firebase internal (CheckedCallable); only the members the code calls.
package unnamed;

public class CheckedCallable {
    public void call() {
    }
}
