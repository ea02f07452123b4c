// Stand-in for a renamed library class that CallbackAdapter3 uses.
package unnamed;

public class TimeListHeaderAction {
    public TimeListHeaderAction(ReviewTimeFragment p0, BaseActivity p1, int p2, byte p3) {
    }
}
