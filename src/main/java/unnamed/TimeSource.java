/*
 * Supplies two readings in nanoseconds, an elapsed time and a wall time.
 */
package unnamed;

public interface TimeSource {
    long elapsedNanos();

    long wallTimeNanos();
}
