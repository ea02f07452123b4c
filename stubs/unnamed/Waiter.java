// Stand-in for the channel library's waiter: a suspended sender or receiver parked in a cell of a
// segment, told when that cell is cancelled.
package unnamed;

public interface Waiter {
    void invokeOnCancellation(SlotSegment segment, int index);
}
