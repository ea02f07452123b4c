// Stand-in for the renamed library class SelectDispatcher, with the members that its callers use.
package unnamed;

public class SelectDispatcher {
}
