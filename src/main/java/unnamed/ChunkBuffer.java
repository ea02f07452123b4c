/*
 * Holds an item list with capacity, counts, sizes, an index and three time values; no behavior.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkBuffer {
    public ArrayList items;
    public int capacity;
    public int chunkCount;
    public int index;

    public long startTime;
    public long endTime;
    public long timestamp;
    
    public int chunkSize;
}
