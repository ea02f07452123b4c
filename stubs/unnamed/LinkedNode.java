// Stand-in for the node of a renamed library's linked queue: QueueNode's prev and next link to it.
package unnamed;

public class LinkedNode {
}
