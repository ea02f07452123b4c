/*
 * Immutable pair of an int index and a long timestamp.
 */
package unnamed;

public final class IndexedTimestamp {
  public final int index;

  public final long timestamp;

  public IndexedTimestamp(int index, long timestampMs) {
    this.index = index;
    this.timestamp = timestampMs;
  }
}
