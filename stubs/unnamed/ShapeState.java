// Stand-in for a renamed library class that AnimatorUpdateHandler uses.
package unnamed;

public class ShapeState {
    public boolean progress;
}
