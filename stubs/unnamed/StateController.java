// Stand-in for a renamed library's state controller that a release press moves on: a pending request, its
// mode (0 idle, 2 settling) and whether it is active; update() applies the mode to what it controls.
package unnamed;

public class StateController {
    public boolean pending;
    public int mode;
    public boolean active;
    public int appliedMode;

    public boolean isActive() {
        return active;
    }

    public void update() {
        appliedMode = mode;
    }
}
