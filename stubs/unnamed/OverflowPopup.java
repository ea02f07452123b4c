// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class OverflowPopup {
    public boolean isShowing() {
        return false;
    }

    public android.view.View anchor;

    public void show(int p0, int p1, boolean p2, boolean p3) {
    }
}
