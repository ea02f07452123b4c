/*
 * Contract for a progress value that can be reset, read as a float and checked against a start
 * threshold.
 */
package unnamed;

public interface ProgressTracker {
     void reset();

     float getProgress();

     boolean shouldStart(float threshold);
}
