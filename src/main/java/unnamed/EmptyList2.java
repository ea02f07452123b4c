/*
 * PlaybackTimeline with no items: both counts are zero, lookups find nothing and any payload
 * access throws.
 */
package unnamed;

public final class EmptyList2 extends PlaybackTimeline {
    @Override
    public final int getEstimatedIterationsNumber() {
        return 0;
    }
    @Override
    public final Object getPayload(int i) {
        // No index is valid when the item count is 0.
        throw new IndexOutOfBoundsException();
    }
    @Override
    public final int indexOf(Object obj) {
        return -1;
    }
    @Override
    public final int getItemCount() {
        return 0;
    }
}
