// Stand-in for the support library's text direction heuristics (TextDirectionHeuristicsCompat) under its shrunk name:
// DEFAULT is the heuristic with no algorithm, which answers left-to-right.
package unnamed;

public final class TextDirections {
    public static final ExamListener DEFAULT = new ExamListener((ClickAction) null, false);

    private TextDirections() {
    }
}
