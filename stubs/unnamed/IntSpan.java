// Stand-in for Kotlin's IntRange under a second name.
package unnamed;

public class IntSpan extends IntStep {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
