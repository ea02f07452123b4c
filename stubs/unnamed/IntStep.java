// Stand-in for Kotlin's IntProgression/IntRange under another name: a SteppedRange that compares
// by its values, as Kotlin's ranges do (all empty ranges are equal).
package unnamed;

public class IntStep extends SteppedRange {
    public IntStep(int first, int end, int step) {
        super(first, end, step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntStep)) {
            return false;
        }
        IntStep other = (IntStep) o;
        return isEmpty() && other.isEmpty() || first == other.first && last == other.last && step == other.step;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
