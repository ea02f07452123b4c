// Stand-in for a result listener of the renamed library: told each message the service returns.
package unnamed;

public interface UpdateListener {
    void onUpdate(ResultMessage message);
}
