// Stand-in for a renamed library internal (ListenerHolder3); only the members the code calls.
package unnamed;

public class ListenerHolder3 {
    public boolean isSettling() {
        return false;
    }
    public android.view.animation.Interpolator interpolator;
}
