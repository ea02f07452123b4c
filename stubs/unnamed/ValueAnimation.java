// Stand-in for a renamed library class that AnimatorUpdateHandler uses.
package unnamed;

public class ValueAnimation {
    public Object value;

    public Object listener;
}
