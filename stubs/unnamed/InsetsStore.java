// Stand-in for the implementation behind the support library's WindowInsetsCompat (WindowInsetsCompat.Impl):
// the insets of one kind mask (the WindowInsetsCompat.Type bits) of the insets it belongs to.
package unnamed;

public class InsetsStore {
    public final InsetsCompat insets;

    public InsetsStore(InsetsCompat insets) {
        this.insets = insets;
    }

    public InsetsValues getInsets(int typeMask) {
        return InsetsFactory.of(insets.getInsets(typeMask));
    }

    public InsetsValues getInsetsIgnoringVisibility(int typeMask) {
        // The IME has no insets that ignore visibility.
        return InsetsFactory.of(insets.getInsetsIgnoringVisibility(typeMask & ~8));
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public InsetsCompat consumeSystemWindowInsets() {
        return new InsetsCompat(insets.consumeSystemWindowInsets());
    }
}
