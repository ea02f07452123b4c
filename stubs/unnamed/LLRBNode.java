// Stand-in for the renamed node type of the persistent red-black tree (LLRBNode).
package unnamed;

public interface LLRBNode {
}
