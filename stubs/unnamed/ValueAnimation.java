// Stand-in for an animated value holder (a renamed library class): the value an animator updates and the
// listener told of each new value.
package unnamed;

public class ValueAnimation {
    public Object value;

    public ResultCallback4 listener;
}
