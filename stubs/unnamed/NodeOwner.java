// Stand-in for the renamed owner of a lock-free list's nodes (kotlinx's segment list), a node's first previous link.
package unnamed;

public class NodeOwner {
}
