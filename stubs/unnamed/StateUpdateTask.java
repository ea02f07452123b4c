// Stand-in for StateUpdateTask (renamed library class).
package unnamed;

public class StateUpdateTask {
}
