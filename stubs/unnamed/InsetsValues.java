// Stand-in for the support library's Insets (another name of InsetsFactory with nothing of its own).
package unnamed;

public class InsetsValues extends InsetsFactory {
    public InsetsValues(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
