// Stand-in for the support library's WindowInsetsCompat builder for API 34 and up (another name of
// InsetsConsumerBase with nothing of its own).
package unnamed;

public class InsetsConsumerApi34 extends InsetsConsumerBase {
    public InsetsConsumerApi34(InsetsCompat insets) {
        super(insets);
    }
}
