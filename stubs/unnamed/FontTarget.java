// Stand-in for a text view's pending font request (renamed): the typeface it waits for, and whether one was applied.
package unnamed;

import android.graphics.Typeface;

public class FontTarget {
    public Typeface wanted;
    public boolean applied;

    // Only the typeface this target asked for is taken (a null request takes any).
    public boolean shouldApply(Typeface typeface) {
        return wanted == null || wanted.equals(typeface);
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
