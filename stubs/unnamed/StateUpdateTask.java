// Stand-in for the renamed library class StateUpdateTask, with the members that its callers use.
package unnamed;

public class StateUpdateTask {
}
