// Stand-in for the support library's Insets (androidx.core.graphics.Insets) under its renamed name: four
// edges; e is the empty one.
package unnamed;

public class InsetsFactory {
    public static final InsetsFactory e = new InsetsFactory(0, 0, 0, 0);

    public final int left, top, right, bottom;

    public InsetsFactory(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * create always builds a new InsetsValues, even for four zero edges, where the library's
     * Insets.of returns its shared NONE instance, so compare results with equals rather than by
     * identity.
     */
    public static InsetsValues create(int left, int top, int right, int bottom) {
        return new InsetsValues(left, top, right, bottom);
    }

    public static InsetsValues of(android.graphics.Insets insets) {
        return create(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static InsetsValues of(androidx.core.graphics.Insets insets) {
        return create(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InsetsFactory)) {
            return false;
        }
        InsetsFactory other = (InsetsFactory) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
