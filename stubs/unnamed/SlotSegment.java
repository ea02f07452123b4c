// Stand-in for the renamed library class SlotSegment, with the members that its callers use.
package unnamed;

public class SlotSegment {
}
