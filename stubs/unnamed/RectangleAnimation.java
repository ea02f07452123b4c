// Stand-in for an animated rectangle holder (a renamed library class): the size an animator updates and the
// listener told of each new size.
package unnamed;

public class RectangleAnimation {
    public Object value;

    public ResultCallback4 listener;
}
