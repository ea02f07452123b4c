// Stand-in for a renamed library class that AnimatorUpdateHandler uses.
package unnamed;

public class RectangleAnimation {
    public Object value;

    public Object listener;
}
