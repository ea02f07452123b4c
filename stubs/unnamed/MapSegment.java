// Stand-in for a segment of the map maker library's concurrent map: one lock-guarded part of the table.
package unnamed;

public abstract class MapSegment {
    public final ArrayMap2 map;
    public final int initialCapacity;

    public MapSegment(ArrayMap2 map, int initialCapacity) {
        this.map = map;
        this.initialCapacity = initialCapacity;
    }

    // Discards the references that the garbage collector queued.
    public abstract void drainQueue();

    // Removes the entries whose references were cleared.
    public abstract void processQueue();

    public abstract MapSegment asSegment();
}
