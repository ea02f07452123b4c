// Stand-in for Kotlin's IntProgression: first, last (the last value reached by step) and step.
package unnamed;

public class SteppedRange {
    public final int first;
    public final int last;
    public final int step;

    public SteppedRange(int first, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.step = step;
        if (step > 0) {
            this.last = first >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(first, step), step);
        } else {
            this.last = first <= end ? end : end + Math.floorMod(Math.floorMod(first, -step) - Math.floorMod(end, -step), -step);
        }
    }
}
