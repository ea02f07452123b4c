// Stand-in for the support library's WindowInsetsCompat builder for API 30-33 (another name of
// InsetsConsumerBase with nothing of its own).
package unnamed;

public class InsetsConsumerApi30 extends InsetsConsumerBase {
    public InsetsConsumerApi30(InsetsCompat insets) {
        super(insets);
    }
}
