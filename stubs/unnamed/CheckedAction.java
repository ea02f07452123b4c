// Stand-in for a renamed Play services / Firebase internal (CheckedAction); only the members the code calls.
package unnamed;

public class CheckedAction {
    public void run() {
    }
}
