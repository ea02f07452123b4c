// Stand-in for an observable on/off value of the renamed library and the listener told of changes.
package unnamed;

public final class ObservableFlag {
    public boolean value;
    public Object listener;
}
