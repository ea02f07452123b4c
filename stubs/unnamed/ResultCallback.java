// Stand-in for a renamed library internal (ResultCallback); only the members the code calls.
package unnamed;

public class ResultCallback {
    public void onResult(int a0) {
    }
}
