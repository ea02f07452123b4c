// Stand-in for the renamed library class BlockHandler, with the members that its callers use.
package unnamed;

public class BlockHandler {
}
