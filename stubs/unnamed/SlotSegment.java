// Stand-in for SlotSegment (renamed library class).
package unnamed;

public class SlotSegment {
}
