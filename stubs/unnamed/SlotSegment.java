// Stand-in for the channel library's segment (Segment, renamed): a block of cells in which senders and receivers wait.
package unnamed;

public class SlotSegment {
}
