/*
 * Contract for producing a record from a list position, releasing an id, and getting the range
 * between two bounds.
 */
package unnamed;

import java.util.ArrayList;

public interface RecordSource {
    public abstract Object produceRecord(ArrayList records, int position, Camera2Options options, int start, int end, int flags, CoroutineContinuation continuation);

    public abstract void release(int id);

    public abstract RecordRange getRange(int start, int end);
}
