// Stand-in for a renamed library callback interface; TaskListenerDispatcher implements it.
package unnamed;

public interface ListenerCallback {
    void dispatch(Object arg1, Object arg2);
}
