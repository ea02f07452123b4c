// Stand-in for a data listener of the renamed library: told each producer whose data is ready.
package unnamed;

public interface DataHandler {
    void onData(ActionHandler producer);
}
