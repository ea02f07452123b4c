// Stand-in for the renamed library class TouchHandler, with the members that its callers use.
package unnamed;

public interface TouchHandler {
}
