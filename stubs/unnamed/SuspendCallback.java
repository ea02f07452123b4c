// Stand-in for a renamed library class that the code names SuspendCallback.
package unnamed;

public class SuspendCallback {
}
