/*
 * Holds a range as a start and a length, plus a progress counter kept in an AtomicLong so it can
 * be read and updated across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class DownloadRange {
  public final long start;
  public final long length;
  public final AtomicLong current;

  public DownloadRange(long start, long length) {
    this(start, length, 0L);
  }

  public DownloadRange(long start, long length, long current) {
    // Start and current must be non-negative, and length must be non-negative or exactly -1; for
    // example, (0, -1) passes, while (0, -2) reaches the failure call.
    if (start < 0
        || ((length < 0) && (length != -1))
        || (current < 0)) {
      ArgumentChecks.fail();
    }
    this.start = start;
    this.length = length;
    this.current = new AtomicLong(current);
  }

  @Override
  public final String toString() {
    return "[" + start + ", " + (start + length - 1) + ")-current:"
        + current;
  }
}
