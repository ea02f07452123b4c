// Stand-in for the renamed library class NodeContext, with the members that its callers use.
package unnamed;

public class NodeContext {
}
