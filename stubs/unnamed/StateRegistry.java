// Stand-in for the renamed library class StateRegistry, with the members that its callers use.
package unnamed;

public class StateRegistry {
}
